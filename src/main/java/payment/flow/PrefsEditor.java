/*
 * Stores string settings in the "pi_sdk_setting" preferences file. Keys are hashed by
 * CipherHelper.hashSha256, and values are encrypted by a CipherHelper seeded with the device
 * fingerprint from JsonBuilder.getResponseKey. putString only stages changes in a shared editor,
 * and apply or putAndCommit writes them. If the helper cannot be built, the instance is disabled:
 * writes are dropped and reads return empty strings.
 */
package payment.flow;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsEditor {
    public boolean disabled = false;
    public CipherHelper helper;
    public SharedPreferences.Editor prefsEditor = null;
    public SharedPreferences prefsStore;

    public String getString(String str) {
        return getString(str, "");
    }

    public PrefsEditor(Context context) {
        String deviceFingerprint = JsonBuilder.getResponseKey();
        this.prefsStore = context.getSharedPreferences("pi_sdk_setting", Context.MODE_PRIVATE);
        try {
            this.helper = new CipherHelper(deviceFingerprint);
        } catch (Exception e) {
            this.disabled = true;
            e.printStackTrace();
        }
    }

    public void apply() {
        SharedPreferences.Editor editor = this.prefsEditor;
        if (editor != null) {
            editor.commit();
        }
    }

    public PrefsEditor putString(String str, String str2) {
        if (!this.disabled) {
            if (this.prefsEditor == null) {
                this.prefsEditor = this.prefsStore.edit();
            }
            try {
                // An encryption failure drops the value silently; a null or empty value is stored
                // as an empty string, which getString then treats as missing.
                this.prefsEditor.putString(CipherHelper.hashSha256(str), this.helper.encrypt(str2));
            } catch (Exception unused) {
            }
        }
        return this;
    }

    public void putAndCommit(String str, String str2) {
        putString(str, str2);
        apply();
    }

    public String getString(String str, String str2) {
        if (this.disabled) {
            // Returns an empty string here rather than the given default.
            return "";
        }
        try {
            String string = this.prefsStore.getString(CipherHelper.hashSha256(str), "");
            if (!string.equals("") && !string.isEmpty() && string.length() != 0) {
                String decrypt = this.helper.decrypt(string);
                if (decrypt.equals("") || decrypt.isEmpty() || decrypt.length() == 0) {
                    return str2;
                }
                return decrypt;
            }
            return str2;
        } catch (Exception unused) {
            return str2;
        }
    }
}
