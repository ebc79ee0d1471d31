/*
 * Implements every listener callback as an empty method, so subclasses override only the ones they
 * need; being abstract, it must be subclassed before use.
 */
package tw.com.ixvovia.android_http_tool.Listener;

import org.json.JSONObject;

public abstract class HttpListenerAdapter implements HttpListener {
    @Override
    public void onSuccess(String responseBody, String tag_flag) {

    }

    @Override
    public void onSuccess(JSONObject responseBody, String tag_flag) {

    }

    @Override
    public void onFailure(int errorCode, String errorMessage, String tag_flag) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinished() {

    }

}
