/*
 * Static helpers for the clipboard, a private preferences file, the app version name and string
 * emptiness. getRecord and getRecordEditor share the same file named "record", so values written
 * through the editor are read back through getRecord.
 */
package tw.com.ixvovia.java_tool.Tool;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

public class JAVATool {
    /**
     * 複製文字
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static void copyText(final Activity activity, String clip_name, String content, String toast) {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(clip_name, content);
        // If no clipboard service is returned, nothing is copied, but the toast is still shown.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
        }
        Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * 取得紀錄的SharedPreferences
     *
     * @param context Context
     */
    public static SharedPreferences getRecord(Context context) {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences("record", Context.MODE_PRIVATE);
    }

    /**
     * @param context Context
     */
    public static SharedPreferences.Editor getRecordEditor(Context context) {
        // The caller must apply or commit the editor for changes to be saved.
        return getRecord(context).edit();
    }

    /**
     * @param context Context
     * @return 取得版本
     */
    public static String getVersionName(Context context) {
        // A null context or a failed package lookup both return "".
        if (context != null) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 檢查字串是否為空
     */
    public static boolean isStringEmpty(String s) {
        // The literal text "null" also counts as empty: "null" gives true, but " " gives false.
        return s == null || "".equals(s) || "null".equals(s);
    }
}
