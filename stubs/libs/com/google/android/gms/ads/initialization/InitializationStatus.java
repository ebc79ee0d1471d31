// Stand-in for the Google Mobile Ads initialization status (com.google.android.gms.ads.initialization), written for this app.
// It holds nothing: there are no ad adapters to report on.
package com.google.android.gms.ads.initialization;

/** The (empty) result passed to OnInitializationCompleteListener. */
public final class InitializationStatus {

    public InitializationStatus() {
    }
}
