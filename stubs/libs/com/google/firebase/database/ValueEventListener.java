// Stand-in for the Firebase Realtime Database service (com.google.firebase.database), written for this app.
package com.google.firebase.database;

import androidx.annotation.NonNull;

/** Told, on the main thread, the value at a reference when registered and whenever it is set. */
public interface ValueEventListener {
    void onDataChange(@NonNull DataSnapshot snapshot);

    /** Never called by this stand-in, which has no server to refuse a listener. */
    void onCancelled(@NonNull DatabaseError error);
}
