// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics), written for this app.
// No crash reports are sent: the user id is only kept in memory.
package com.google.firebase.crashlytics;

import androidx.annotation.NonNull;

/** The process-wide crash reporter. */
public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile String userId;

    private FirebaseCrashlytics() {
    }

    /** The single instance of this process. */
    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Keeps the id in memory, replacing any earlier one. */
    public void setUserId(@NonNull String identifier) {
        userId = identifier;
    }
}
