/*
 * Checks whether a JSON object's "code" field equals a given number, with shortcuts for 305, 495
 * and 500.
 */
package tw.com.ixvovia.java_tool.Tool;

import org.json.JSONObject;

public class JsonTool {
    public static boolean isJsonCode(JSONObject jsonObject, int code) {
        // has is needed because optInt returns 0 for a missing field, so isJsonCode(obj, 0) would
        // otherwise match an object without "code".
        return null != jsonObject && jsonObject.has("code") && jsonObject.optInt("code") == code;
    }

    public static boolean isJsonCode305(JSONObject jsonObject) {
        return isJsonCode(jsonObject, 305);
    }

    public static boolean isJsonCode495(JSONObject jsonObject) {
        return isJsonCode(jsonObject, 495);
    }

    public static boolean isJsonCode500(JSONObject jsonObject) {
        return isJsonCode(jsonObject, 500);
    }
}
