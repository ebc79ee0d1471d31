// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), written for this app.
// Nothing is sent anywhere: each logged event is written to android.util.Log under the tag "FirebaseAnalytics".
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.TreeSet;

/** The process-wide analytics logger. */
public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private volatile boolean collectionEnabled = true;
    private volatile String userId;

    private FirebaseAnalytics() {
    }

    /** The single instance of this process. */
    @NonNull
    public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Writes "name {key=value, ...}" to the log (tag FirebaseAnalytics) while collection is enabled. */
    @SuppressWarnings("deprecation")
    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        if (!collectionEnabled) {
            return;
        }
        StringBuilder line = new StringBuilder("logEvent ").append(name).append(" {");
        if (params != null) {
            String separator = "";
            for (String key : new TreeSet<>(params.keySet())) {
                line.append(separator).append(key).append('=').append(params.get(key));
                separator = ", ";
            }
        }
        line.append('}');
        if (userId != null) {
            line.append(" userId=").append(userId);
        }
        Log.i(TAG, line.toString());
    }

    /** Turns the logging of events on or off (on by default). */
    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /** Keeps the user id, which later log lines carry; null clears it. */
    public void setUserId(@Nullable String id) {
        userId = id;
    }

    /** Event names. */
    public static class Event {
        public static final String SCREEN_VIEW = "screen_view";

        protected Event() {
        }
    }

    /** Parameter names. */
    public static class Param {
        public static final String SCREEN_NAME = "screen_name";

        protected Param() {
        }
    }
}
