// Stand-in for the Google Mobile Ads request configuration (com.google.android.gms.ads.RequestConfiguration), written for this app.
// It carries no settings: the app only copies it through toBuilder().build() and sets it back.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** An empty, immutable request configuration. */
public final class RequestConfiguration {

    private RequestConfiguration() {
    }

    /** A builder starting from this configuration. */
    @NonNull
    public Builder toBuilder() {
        return new Builder();
    }

    /** Builds a configuration. */
    public static final class Builder {

        public Builder() {
        }

        /** A new configuration. */
        @NonNull
        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
