// Stand-in for the Facebook SDK's result callback (com.facebook.FacebookCallback), written for this app.
// The login stand-in calls onSuccess for a test user a run has set, otherwise onCancel, on the main thread.
package com.facebook;

/** Receives the outcome of a Facebook operation. */
public interface FacebookCallback<RESULT> {

    /** The operation succeeded. */
    void onSuccess(RESULT result);

    /** The user cancelled (the stand-in's answer when no test user is set). */
    void onCancel();

    /** The operation failed (never sent by the stand-in). */
    void onError(FacebookException error);
}
