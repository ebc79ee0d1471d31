// Stand-in for the Firebase Realtime Database service (com.google.firebase.database), written for this app.
package com.google.firebase.database;

/** A path in the in-process store of {@link FirebaseDatabase}. */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** Registers the listener; it gets the current value (null if never set) on the main thread. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        return listener;
    }

    /** Unregisters the listener from this path; pending deliveries to it are dropped. */
    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    /**
     * Stores the value (null clears it) and tells this path's listeners on the main thread. Maps
     * of String to values read back as objects through {@link DataSnapshot#getValue(Class)}.
     */
    public void setValue(Object value) {
        database.setValue(path, value);
    }
}
