// Stand-in for the Google Mobile Ads initialization callback (com.google.android.gms.ads.initialization), written for this app.
// MobileAds.initialize calls it on the main thread at once, as nothing is set up.
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

/** Told when MobileAds.initialize has finished. */
public interface OnInitializationCompleteListener {

    /** Called once, on the main thread. */
    void onInitializationComplete(@NonNull InitializationStatus initializationStatus);
}
