/*
 * Null-checks an Activity and hands its Window to DialogFragmentTool, so activities share the
 * window-level status bar helpers.
 */
package tw.com.ixvovia.java_tool.Tool;

import android.app.Activity;
import android.view.Window;

public class ActivityTool {
    public static void setBehindStatusBar(Activity activity) {
        // Uses 0 as the default translucent value.
        setBehindStatusBar(activity, 0);
    }

    /**
     * 讓內容縮進status bar後面
     */
    public static void setBehindStatusBar(Activity activity, int translucent) {
        if (activity == null) return;
        Window window = activity.getWindow();
        DialogFragmentTool.setBehindStatusBar(window, translucent);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) return;
        // A null activity returns before getWindow is reached.
        Window window = activity.getWindow();
        DialogFragmentTool.setStatusBarColor(window, color);
    }
}
