// Stand-in for the Google Ad Manager request (com.google.android.gms.ads.admanager.AdManagerAdRequest), written for this app.
// It only holds the custom targeting pairs; no request is ever sent anywhere.
package com.google.android.gms.ads.admanager;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** An ad request with its custom targeting. */
public final class AdManagerAdRequest {

    private final Map<String, String> customTargeting;

    private AdManagerAdRequest(Map<String, String> customTargeting) {
        this.customTargeting = Collections.unmodifiableMap(new LinkedHashMap<>(customTargeting));
    }

    @NonNull
    @Override
    public String toString() {
        return "AdManagerAdRequest" + customTargeting;
    }

    /** Builds a request. */
    public static final class Builder {

        private final Map<String, String> customTargeting = new LinkedHashMap<>();

        public Builder() {
        }

        /** Adds (or replaces) one targeting key and its value. */
        @NonNull
        public Builder addCustomTargeting(@NonNull String key, @NonNull String value) {
            customTargeting.put(key, value);
            return this;
        }

        /** The request, with the targeting added so far. */
        @NonNull
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(customTargeting);
        }
    }
}
