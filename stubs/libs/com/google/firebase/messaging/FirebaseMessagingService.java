// Stand-in for the Firebase Cloud Messaging service base (com.google.firebase.messaging.FirebaseMessagingService), written for this app.
// No push server exists here, so nothing calls it by itself: a test starts the subclass and calls
// onMessageReceived with a RemoteMessage it builds.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

/** Base of the app's push service; its callbacks do nothing unless overridden. */
public abstract class FirebaseMessagingService extends Service {

    public FirebaseMessagingService() {
    }

    /** A push message arrived (only when a test calls it). */
    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    /** A new registration token was made (never called by the stand-in). */
    public void onNewToken(@NonNull String token) {
    }

    /** Not bindable: returns null. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
