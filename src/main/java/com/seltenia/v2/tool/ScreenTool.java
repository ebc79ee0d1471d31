/*
 * Two window helpers for an Activity. One copies the decor view's drawing cache into a bitmap
 * cropped to the display size; the other overrides the window's brightness.
 */
package com.seltenia.v2.tool;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

public class ScreenTool {
    /**
     * 取得顯示器的靜態圖片
     * @param activity 要取得的頁面
     * @return 靜態影像
     */
    public static Bitmap getScreenShot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Point size = new Point();
        // The crop size comes from the default display, and the crop starts at the decor view's
        // top-left corner.
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        int width = size.x;
        int height = size.y;
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, width, height);
        // The cache is released only after createBitmap has read from it.
        view.destroyDrawingCache();
        return bitmap;
    }

    /**
     * 設定整個螢幕的亮度
     * @param activity 要設定的頁面
     * @param brightness 亮度 (0 - 1.0)
     */
    public static void setScreenBrightness(Activity activity, float brightness) {
        if (activity != null) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.screenBrightness = brightness;
            // Writing the params back is what applies the new brightness, and only to this
            // activity's window.
            activity.getWindow().setAttributes(lp);
        }
    }

}
