// Stand-in for the Google Mobile Ads native ad options (com.google.android.gms.ads.nativead.NativeAdOptions), written for this app.
// It holds no options; AdLoader.Builder accepts it and ignores it.
package com.google.android.gms.ads.nativead;

import androidx.annotation.NonNull;

/** Options for native ad requests (none here). */
public final class NativeAdOptions {

    private NativeAdOptions() {
    }

    /** Builds the options. */
    public static final class Builder {

        public Builder() {
        }

        /** The (empty) options. */
        @NonNull
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
