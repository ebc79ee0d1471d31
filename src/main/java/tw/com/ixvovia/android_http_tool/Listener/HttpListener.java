/*
 * Callbacks reporting an HTTP result as a text or JSON body, or an error code and message, each
 * with a tag.
 */
package tw.com.ixvovia.android_http_tool.Listener;

import org.json.JSONObject;

public interface HttpListener {
    void onSuccess(String responseBody, String tag_flag);

    void onSuccess(JSONObject responseBody, String tag_flag);

    void onFailure(int errorCode, String errorMessage, String tag_flag);

    void onStart();

    void onFinished();

}
