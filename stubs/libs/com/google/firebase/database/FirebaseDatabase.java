// Stand-in for the Firebase Realtime Database service (com.google.firebase.database), written for this app.
// There is no server: values live in this process, keyed by path, and only setValue changes them.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The in-process store: a value and the registered listeners for each path. */
public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, List<ValueEventListener>> listeners = new HashMap<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /**
     * The reference for the url's path ("https://x.firebaseio.com/a/b" and "/a/b/" both give
     * "/a/b"); the host is not part of the key. A string that is not a URL counts as a path.
     */
    public DatabaseReference getReferenceFromUrl(String url) {
        String path = url;
        try {
            URI uri = new URI(url);
            if (uri.getScheme() != null) path = uri.getPath();
        } catch (Exception notAUrl) {
            // keep the string as the path
        }
        StringBuilder normalized = new StringBuilder();
        for (String segment : (path == null ? "" : path).split("/")) {
            if (!segment.isEmpty()) normalized.append('/').append(segment);
        }
        return new DatabaseReference(this, normalized.length() == 0 ? "/" : normalized.toString());
    }

    void addListener(String path, ValueEventListener listener) {
        synchronized (this) {
            listeners.computeIfAbsent(path, p -> new ArrayList<>()).add(listener);
        }
        deliver(path, listener);
    }

    synchronized void removeListener(String path, ValueEventListener listener) {
        List<ValueEventListener> list = listeners.get(path);
        if (list == null) return;
        while (list.remove(listener)) {
            // drop every registration of this listener
        }
        if (list.isEmpty()) listeners.remove(path);
    }

    void setValue(String path, Object value) {
        List<ValueEventListener> targets;
        synchronized (this) {
            if (value == null) values.remove(path);
            else values.put(path, value);
            targets = new ArrayList<>(listeners.getOrDefault(path, new ArrayList<>()));
        }
        for (ValueEventListener listener : targets) deliver(path, listener);
    }

    /** Posts the path's current value to the main thread, unless the listener is removed first. */
    private void deliver(String path, ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Object value;
            synchronized (this) {
                List<ValueEventListener> list = listeners.get(path);
                if (list == null || !list.contains(listener)) return;
                value = values.get(path);
            }
            listener.onDataChange(new DataSnapshot(value));
        });
    }
}
