// Stand-in for the Google Mobile Ads SDK entry point (com.google.android.gms.ads.MobileAds), written for this app.
// There is no ad network here: initialize only reports completion, and the request configuration is kept in memory.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Process-wide settings of the ads stand-in. */
public final class MobileAds {

    private static volatile RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    /**
     * Does no set-up; if a listener is given, it is called once on the main thread with an
     * initialization status.
     */
    public static void initialize(@NonNull Context context, @Nullable final OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus());
            }
        });
    }

    /** The configuration last set, or an empty one. */
    @NonNull
    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    /** Keeps the configuration for later getRequestConfiguration calls; it changes nothing else. */
    public static void setRequestConfiguration(@NonNull RequestConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("configuration is null");
        }
        requestConfiguration = configuration;
    }
}
