/*
 * Receives the result of the re-authentication that AuthRetryListener starts on code 305. It
 * resends the original request with the new token and hands the reply to RetryResponseListener.
 * auth_v2 calls onSuccess only for code 500, so other codes never resend.
 */
package com.seltenia.v2;

import android.content.Context;

import com.seltenia.Tool.RecordTool;

import org.json.JSONObject;

import tw.com.ixvovia.android_http_tool.HttpTool;
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter;

public class ReauthListener extends HttpListenerAdapter {
    public final AuthRetryListener retryListener;

    public ReauthListener(AuthRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    @Override
    public void onFailure(int statusCode, String error_msg, String response) {
        super.onFailure(statusCode, error_msg, response);
        if (retryListener.adapter != null) {
            retryListener.adapter.onFailure(statusCode, error_msg, response);
        }
    }

    @Override
    public void onFinished() {
        // auth_v2 calls this from its own onFinished, so the wrapped adapter's onFinished also
        // runs when the re-authentication ends.
        super.onFinished();
        if (retryListener.adapter != null) {
            retryListener.adapter.onFinished();
        }
    }

    @Override
    public void onSuccess(JSONObject response, String json) {
        if (retryListener.reference.get() == null) {
            return;
        }

        // auth_v2 has just stored the new token, so reading it back replaces the stale auth sent
        // the first time.
        retryListener.params.put("auth", RecordTool.getAuth((Context) retryListener.reference.get()));

        NewAPI.recordApi((Context) retryListener.reference.get(), retryListener.url, retryListener.params);
        HttpTool.post((Context) retryListener.reference.get(), retryListener.url, retryListener.params, new RetryResponseListener(this));
    }
}
