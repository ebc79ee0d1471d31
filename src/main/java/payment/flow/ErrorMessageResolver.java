/*
 * Turns server error responses into user-facing text held in one lazily created shared instance.
 * withResponse stores a message taken from a response and returns the instance for chaining.
 * getMessage returns fixed text for known codes and otherwise the last stored message or a generic
 * fallback.
 */
package payment.flow;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;

public class ErrorMessageResolver {
    public static ErrorMessageResolver instance = null;
    public String message = "";

    public static ErrorMessageResolver getInstance() {
        if (instance == null) {
            instance = new ErrorMessageResolver();
        }
        return instance;
    }

    public ErrorMessageResolver withResponse(JSONObject jSONObject) {
        String resolved;
        try {
            // When LorsaTraUniversalSDK.isEnabled() is true, the debug_message field is used,
            // otherwise err_message; a missing field or a JSON error gives the generic fallback
            // text.
            if (LorsaTraUniversalSDK.isEnabled()) {
                resolved = jSONObject.has("debug_message") ? jSONObject.getString("debug_message") : "資料處理錯誤，請重新操作。";
            } else {
                resolved = jSONObject.has("err_message") ? jSONObject.getString("err_message") : "資料處理錯誤，請重新操作。";
            }
        } catch (JSONException e) {
            e.printStackTrace();
            resolved = "資料處理錯誤，請重新操作。";
        }
        this.message = resolved;
        return this;
    }

    public String getMessage(String str) {
        String str2 = this.message;
        if (str2 == null || str2.equals("")) {
            str2 = "資料處理錯誤，請重新操作。";
        }
        // Known codes override the stored message; a null code makes the string switch throw
        // NullPointerException.
        switch (str) {
            case "601":
            case "819":
                return "手機號碼或身分證/居留證號有誤，請確認資料是否正確或洽客服為您處理。";
            case "607":
                return "信用卡綁卡張數已達上限";
            case "609":
                return "信用卡編輯次數已達本日上限，請隔日再試。";
            case "610":
                return "您尚無 Pi 信用卡，請確認是否已核卡或洽玉山客服處理。";
            case "612":
                return "銀行系統忙碌中請稍候再試";
            case "613":
                return "您的 Pi 拍錢包信用卡已綁定過，請勿重複綁卡，如有疑問請洽客服處理。";
            case "614":
                return "身分證/居留證號或手機驗證多次失敗，請明日再試，如有疑問請洽客服處理。";
            default:
                return str2;
        }
    }

    public static boolean isPaymentCodeError(String str) {
        return str.equals("821");
    }
}
