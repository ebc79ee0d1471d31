/*
 * Hides or shows the status bar by setting or clearing FLAG_FULLSCREEN on a window. The window is
 * either an Activity's or the one owned by a framework DialogFragment's dialog. The dialog
 * versions do nothing when the dialog has no window.
 */
package tw.com.ixvovia.java_tool.Tool;

import android.app.Activity;
import android.app.DialogFragment;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarTool {
    /**
     * 隱藏狀態欄
     */
    public static void hideStatusBar(Activity activity) {
        Window myWindow = activity.getWindow();
        // Passing FLAG_FULLSCREEN as both value and mask sets only that bit and leaves the other
        // window flags unchanged.
        myWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 顯示狀態欄
     */
    public static void showStatusBar(Activity activity) {
        Window myWindow = activity.getWindow();
        // Clears only the fullscreen bit, undoing hideStatusBar.
        myWindow.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 隱藏狀態欄
     */
    public static void hideStatusBar(DialogFragment dialogFragment) {
        // The dialog's window is checked first, and a null window leaves the flags as they were.
        if (dialogFragment.getDialog().getWindow() != null) {
            Window myWindow = dialogFragment.getDialog().getWindow();
            myWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 顯示狀態欄
     */
    public static void showStatusBar(DialogFragment dialogFragment) {
        if (dialogFragment.getDialog().getWindow() != null) {
            Window myWindow = dialogFragment.getDialog().getWindow();
            myWindow.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
