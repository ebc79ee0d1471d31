/*
 * Reads and writes plain ints and strings in the "pi_sdk_normal" preferences file. The file is
 * opened when the object is built, so the SDK app context must be available then.
 */
package payment.flow;

import android.content.Context;
import android.content.SharedPreferences;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;

public class PointsStore {
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences = LorsaTraUniversalSDK.getAppContext().getSharedPreferences("pi_sdk_normal", Context.MODE_PRIVATE);

    public int getInt(String str, int i) {
        return this.preferences.getInt(str, i);
    }

    public void putInt(String str, int i) {
        ensureEditor();
        this.editor.putInt(str, i);
        this.editor.commit();
    }

    public String getString(String str, String str2) {
        return this.preferences.getString(str, str2);
    }

    /**
     * Creates one editor on first write and reuses it; each put then commits synchronously, so the
     * value is stored when the call returns.
     */
    public final void ensureEditor() {
        if (this.editor == null) {
            this.editor = this.preferences.edit();
        }
    }

    public void putString(String str, String str2) {
        ensureEditor();
        this.editor.putString(str, str2);
        this.editor.commit();
    }
}
