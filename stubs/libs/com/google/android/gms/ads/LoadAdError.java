// Stand-in for the Google Mobile Ads load error (com.google.android.gms.ads.LoadAdError), written for this app.
// Every load of the stand-in ends with one of these: code 3, "No fill.", as no ad network can be reached.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The error passed to AdListener.onAdFailedToLoad. */
public final class LoadAdError extends AdError {

    private final ResponseInfo responseInfo;

    /** Keeps the given values; cause and response info may be null. */
    public LoadAdError(int code, @NonNull String message, @NonNull String domain,
            @Nullable AdError cause, @Nullable ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }
}
