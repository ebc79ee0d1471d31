package tw.com.ixvovia.java_tool.Tool;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.DialogFragment;

import tw.com.ixvovia.java_tool.R;

/**
 * DialogFragment 視窗相關工具；Window 版本也供 {@link ActivityTool} 使用。
 */
public class DialogFragmentTool {
    /**
     * 全螢幕、透明背景、無標題的 dialog（R.style.FullScreenDialog）。
     * 須在 dialog 建立前呼叫，例如 onCreate。
     */
    public static void setFullScreen(DialogFragment dialogFragment) {
        if (dialogFragment == null) return;
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
    }

    /**
     * 與 {@link #setFullScreen(DialogFragment)} 相同，但視窗連 status bar 底下也佔滿
     * （R.style.FullWindowScreenDialog）。須在 dialog 建立前呼叫，例如 onCreate。
     */
    public static void setFullWindowScreen(DialogFragment dialogFragment) {
        if (dialogFragment == null) return;
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullWindowScreenDialog);
    }

    /**
     * 讓 dialog 的內容縮進 status bar 後面（status bar 全透明）。
     * 須在 dialog 建立後呼叫，例如 onCreateView；沒有 dialog 時不做事。
     */
    public static void setBehindStatusBar(DialogFragment dialogFragment) {
        setBehindStatusBar(getWindow(dialogFragment), 0);
    }

    /**
     * 設定 dialog 的 status bar 顏色，須在 dialog 建立後呼叫，例如 onCreateView。
     */
    public static void setStatusBarColor(DialogFragment dialogFragment, int color) {
        setStatusBarColor(getWindow(dialogFragment), color);
    }

    /**
     * 讓視窗內容縮進 status bar 後面
     *
     * @param window      視窗，null 時不做事
     * @param translucent status bar 底色（黑色）的不透明度 0~255，0 為全透明
     */
    public static void setBehindStatusBar(Window window, int translucent) {
        if (window == null) return;
        int alpha = Math.max(0, Math.min(255, translucent));
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // Only the status bar is given up: the layout still stops above the navigation bar.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
    }

    /**
     * 設定 status bar 顏色；淺色時 status bar 圖示改為深色，深色時改為淺色。
     *
     * @param window 視窗，null 時不做事
     * @param color  ARGB 顏色
     */
    public static void setStatusBarColor(Window window, int color) {
        if (window == null) return;
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // A mostly transparent color shows what lies behind it, so the icons are left as they are.
        if (Color.alpha(color) >= 0x80) {
            boolean isLight = ColorUtils.calculateLuminance(color | 0xFF000000) > 0.5;
            WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(isLight);
        }
    }

    private static Window getWindow(DialogFragment dialogFragment) {
        if (dialogFragment == null) return null;
        Dialog dialog = dialogFragment.getDialog();
        return dialog == null ? null : dialog.getWindow();
    }
}
