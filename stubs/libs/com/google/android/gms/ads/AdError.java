// Stand-in for the Google Mobile Ads error type (com.google.android.gms.ads.AdError), written for this app.
// A plain value holding a code, a message, a domain and an optional cause.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** An ad error. */
public class AdError {

    private final int code;
    private final String message;
    private final String domain;
    private final AdError cause;

    /** Keeps the given values. */
    public AdError(int code, @NonNull String message, @NonNull String domain, @Nullable AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    /** The error code (3 means no ad was filled). */
    public int getCode() {
        return code;
    }

    /** The error message. */
    @NonNull
    public String getMessage() {
        return message;
    }

    /** The error domain. */
    @NonNull
    public String getDomain() {
        return domain;
    }

    /** The cause, or null. */
    @Nullable
    public AdError getCause() {
        return cause;
    }

    @NonNull
    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + domain
                + (cause == null ? "" : ", Cause: " + cause) + " }";
    }
}
