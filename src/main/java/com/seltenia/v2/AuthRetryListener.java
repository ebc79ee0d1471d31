/*
 * Wraps a caller's listener for authenticated posts. A response flagged 305 triggers auth_v2 and a
 * resend of the same request; any other response is handled here directly. The weak context, the
 * parameter map and the URL are kept so that ReauthListener can repost them. RetryResponseListener
 * sends the resent reply back into handleResponse.
 */
package com.seltenia.v2;

import android.app.Activity;
import android.content.Context;

import com.seltenia.v2.dialog.SelteniaAlertDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONObject;

import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter;
import tw.com.ixvovia.java_tool.Tool.JsonTool;

public class AuthRetryListener extends HttpListenerAdapter {
    /**
     * Held weakly so a pending request does not keep the screen alive; onSuccess drops the
     * response once it is collected.
     */
    public final WeakReference reference;
    /**
     * The map that was first sent; ReauthListener overwrites its auth entry before the resend.
     */
    public final HashMap params;
    public final String url;
    public final boolean showAlert;
    /**
     * The caller's listener; it may be null, and then the response is only checked for a 495
     * alert.
     */
    public final HttpListenerAdapter adapter;

    public AuthRetryListener(WeakReference reference,
                             HashMap params,
                             String url,
                             boolean showAlert,
                             HttpListenerAdapter adapter) {
        this.reference = reference;
        this.params = params;
        this.url = url;
        this.showAlert = showAlert;
        this.adapter = adapter;
    }

    /**
     * Entry point for RetryResponseListener, which handles the resent request's reply without
     * another 305 check.
     */
    public static void forwardResponse(AuthRetryListener listener, JSONObject response, String json, boolean showAlert) {
        listener.handleResponse(response, json, showAlert);
    }

    public final void handleResponse(JSONObject response, String json, boolean showAlert) {
        // The server's msg is shown only when the caller asked for alerts; confirming it on
        // NewMainActivity calls restartNotice. The adapter still gets the response either way.
        if (showAlert && JsonTool.isJsonCode495(response)) {
            SelteniaAlertDialog.Companion.showInstance((Activity) reference.get(), response.optString("msg"), () -> {
                if (reference.get() instanceof NewMainActivity) {
                    ((NewMainActivity) reference.get()).restartNotice();
                }
                return null;
            }, false);
        }
        if (adapter != null) {
            adapter.onSuccess(response, json);
        }
    }

    @Override
    public void onFailure(int statusCode, String error_msg, String response) {
        super.onFailure(statusCode, error_msg, response);
        if (adapter != null) {
            adapter.onFailure(statusCode, error_msg, response);
        }
    }

    @Override
    public void onFinished() {
        super.onFinished();
        if (adapter != null) {
            adapter.onFinished();
        }
    }

    @Override
    public void onSuccess(JSONObject response, String json) {
        if (reference.get() == null) {
            return;
        }

        // Code 305: authenticate again, then resend the request
        if (JsonTool.isJsonCode305(response)) {
            // ReauthListener resends on a successful re-authentication, so the adapter sees the
            // second reply instead of this one.
            NewAPI.auth_v2((Context) reference.get(), new ReauthListener(this));
        } else {
            handleResponse(response, json, showAlert);
        }
    }
}
