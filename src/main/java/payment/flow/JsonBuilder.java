/*
 * Gathers device and partner identifiers into a registration JSON payload and derives key seeds
 * for CipherHelper. getResponseKey hashes the identifiers into the fingerprint that PrefsEditor
 * uses as its encryption seed. The three date stamps give 16-character daily seeds that
 * CipherHelper.decryptLegacy tries in turn. Several identifiers are fixed strings, so the
 * fingerprint varies only with the Android ID and the app id.
 */
package payment.flow;

import android.os.Build;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONObject;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;

public abstract class JsonBuilder {

    /**
     * Any exception while building, including one from the identifier getters, is printed and
     * yields an empty object rather than a partial one.
     */
    public static JSONObject build(String str) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("imei", getImei());
            jSONObject.put("wifi_mac_addr", getWifiMacAddress());
            jSONObject.put("bt_mac_addr", getBtMacAddress());
            jSONObject.put("os_id", getAndroidId());
            jSONObject.put("sim_card_serial", getSimCardSerial());
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("device_info", jSONObject);
            jSONObject2.put("mobile_model", getPlatformModel());
            jSONObject2.put("sim_card_serial", getSimCardSerial());
            jSONObject2.put("push_token", str);
            jSONObject2.put("push_key_version", "FCM");
            jSONObject2.put("partner_user_id", LorsaTraUniversalSDK.getAppId());
            jSONObject2.put("partner_key", LorsaTraUniversalSDK.getAppKey());
            return jSONObject2;
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    public static String getBtMacAddress() {
        return "MAC";
    }

    public static String getResponseKey() {
        // Fields are joined with "||" before hashing, so the result is 64 hex characters and the
        // same on every call for a given device and app.
        return CipherHelper.hashSha256(getImei() + "||" + getWifiMacAddress() + "||" + getBtMacAddress() + "||" + getAndroidId() + "||" + getSimCardSerial() + "||" + LorsaTraUniversalSDK.getAppId());
    }

    public static String getClientKey() {
        Calendar instance = Calendar.getInstance();
        // yyyyMMdd gives eight characters and the appended zeros make 16, exactly what
        // CipherHelper.initialize takes from a seed; the date follows the default time zone.
        return new SimpleDateFormat("yyyyMMdd").format(instance.getTime()) + "00000000";
    }

    public static String getTomorrowStamp() {
        Calendar instance = Calendar.getInstance();
        // Shifts by one calendar day, so text encrypted under a neighbouring day's stamp can still
        // be read.
        instance.add(Calendar.DATE, 1);
        return new SimpleDateFormat("yyyyMMdd").format(instance.getTime()) + "00000000";
    }

    public static String getYesterdayStamp() {
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.DATE, -1);
        return new SimpleDateFormat("yyyyMMdd").format(instance.getTime()) + "00000000";
    }

    public static String getImei() {
        return "nonimeiha";
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getPlatformModel() {
        String str = "android " + getModel();
        // Caps the value at 50 characters, so a 60-character result keeps only its first 50.
        return str.length() > 50 ? str.substring(0, 50) : str;
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(LorsaTraUniversalSDK.getAppContext().getContentResolver(), "android_id");
    }

    public static String getSimCardSerial() {
        return "NULL";
    }

    public static String getWifiMacAddress() {
        return "NULL";
    }
}
