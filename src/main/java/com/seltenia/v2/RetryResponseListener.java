/*
 * Passes the resent request's reply back through AuthRetryListener.handleResponse. The 495 alert
 * and the caller's adapter then behave as on a first try, but with no second 305 check.
 */
package com.seltenia.v2;

import org.json.JSONObject;

import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter;

public class RetryResponseListener extends HttpListenerAdapter {
    public final ReauthListener reauthListener;

    public RetryResponseListener(ReauthListener reauthListener) {
        this.reauthListener = reauthListener;
    }

    @Override
    public void onSuccess(JSONObject response, String jsonString) {
        if (reauthListener.retryListener.reference.get() == null) {
            return;
        }
        AuthRetryListener.forwardResponse(reauthListener.retryListener, response, jsonString, reauthListener.retryListener.showAlert);
    }
}
