// Stand-in for the Firebase Cloud Messaging message (com.google.firebase.messaging.RemoteMessage), written for this app.
// No push server exists here: a message is built from its data map (by a test) and handed to the service.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A push message carrying a data payload. */
public final class RemoteMessage {

    private final Map<String, String> data;

    /** A message whose data is a copy of the given map (null means empty). */
    public RemoteMessage(Map<String, String> data) {
        this.data = data == null
                ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<>(data));
    }

    /** The data payload, never null (read-only). */
    @NonNull
    public Map<String, String> getData() {
        return data;
    }

    @NonNull
    @Override
    public String toString() {
        return "RemoteMessage" + data;
    }
}
