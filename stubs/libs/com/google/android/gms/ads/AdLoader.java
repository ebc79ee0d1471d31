// Stand-in for the Google Mobile Ads native ad loader (com.google.android.gms.ads.AdLoader), written for this app.
// No ad network can be reached: every loadAd ends, on the main thread, in the listener's onAdFailedToLoad with
// code 3 "No fill.", and the native-ad callback is never called.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Loads native ads for one ad unit; here every load fails with "no fill". */
public final class AdLoader {

    private final String adUnitId;
    private final AdListener adListener;

    private AdLoader(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    /** Posts onAdFailedToLoad(code 3, "No fill.") to the main thread for the listener, if one was given. */
    public void loadAd(@NonNull AdManagerAdRequest request) {
        final AdListener listener = adListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(
                        new LoadAdError(3, "No fill.", "com.google.android.gms.ads", null, null));
            }
        });
    }

    /** Collects the loader's callbacks and options. */
    public static final class Builder {

        private final String adUnitId;
        private AdListener adListener;

        /** A builder for the given ad unit. */
        public Builder(@NonNull Context context, @NonNull String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /** Accepts the native-ad callback; it is never called, as no ad is filled. */
        @NonNull
        public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        /** Keeps the listener that is told of each load's outcome. */
        @NonNull
        public Builder withAdListener(@NonNull AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /** Accepts the options; they change nothing. */
        @NonNull
        public Builder withNativeAdOptions(@NonNull NativeAdOptions options) {
            return this;
        }

        /** The loader. */
        @NonNull
        public AdLoader build() {
            return new AdLoader(adUnitId, adListener);
        }
    }
}
