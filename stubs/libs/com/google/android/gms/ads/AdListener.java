// Stand-in for the Google Mobile Ads event listener (com.google.android.gms.ads.AdListener), written for this app.
// The stand-in only ever calls onAdFailedToLoad (no ad is filled); the other events never happen.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** Receives ad events; every method does nothing unless overridden. */
public abstract class AdListener {

    public AdListener() {
    }

    /** A click on the ad (never sent by the stand-in). */
    public void onAdClicked() {
    }

    /** The load ended without an ad; the stand-in sends this, on the main thread, for every load. */
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
    }

    /** An impression was recorded (never sent by the stand-in). */
    public void onAdImpression() {
    }

    /** An ad was loaded (never sent by the stand-in). */
    public void onAdLoaded() {
    }
}
