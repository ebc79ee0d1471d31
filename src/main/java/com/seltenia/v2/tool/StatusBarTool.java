package com.seltenia.v2.tool;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Colour of the status bar's icons and text. The screens draw behind a transparent status bar
 * (ActivityTool.setBehindStatusBar), so only the icons change here, not the bar colour. The name
 * gives the colour of the icons: setStatusBarLight for a dark header (light icons), setStatusBarDark
 * for a light header (dark icons), as WebViewActivity's dark and light themes and
 * MerchantsGiftFragment's ic_back / ic_back_white choice use them.
 */
public class StatusBarTool {

    /**
     * 淺色狀態列圖示（白色），用在深色背景上。
     * @param activity 頁面，null 或沒有視窗時不做事
     */
    public static void setStatusBarLight(Activity activity) {
        setLightIcons(activity, true);
    }

    /**
     * 深色狀態列圖示（黑色），用在淺色背景上。
     * @param activity 頁面，null 或沒有視窗時不做事
     */
    public static void setStatusBarDark(Activity activity) {
        setLightIcons(activity, false);
    }

    private static void setLightIcons(Activity activity, boolean lightIcons) {
        if (activity == null) return;
        Window window = activity.getWindow();
        if (window == null) return;
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        // "Appearance light" means a light bar, that is dark icons.
        controller.setAppearanceLightStatusBars(!lightIcons);
    }
}
