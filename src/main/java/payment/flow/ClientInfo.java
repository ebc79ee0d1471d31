/*
 * Builds a client identifier by reading client id and client security from the encrypted
 * preferences, joining them as "id:security" and Base64-encoding the result; a missing value reads
 * as empty.
 */
package payment.flow;

import android.util.Base64;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;

public abstract class ClientInfo {

    public static String getId() {
        return new String(Base64.encode(credentials().getBytes(), Base64.DEFAULT));
    }

    public static String credentials() {
        LorsaTraUniversalSDK.getSdkInstance();
        PrefsEditor preferences = LorsaTraUniversalSDK.getPreferences();
        return String.format("%s:%s", preferences.getString("PREFS_CLIENT_ID"), preferences.getString("PREFS_CLIENT_SECURITY"));
    }
}
