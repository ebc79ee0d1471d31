// Stand-in for the Firebase Realtime Database service (com.google.firebase.database), written for this app.
package com.google.firebase.database;

/** Why a listener was cancelled; the in-process stand-in never produces one. */
public class DatabaseError {
    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
