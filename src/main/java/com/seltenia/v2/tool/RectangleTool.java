/*
 * Builds Android background drawables in code. Most helpers create a GradientDrawable with a solid
 * fill or a vertical gradient, a single corner radius or per-corner radii, and sometimes a stroke.
 * The int-radius overloads cast and forward to the float versions, and the top-rounded white
 * helpers forward to getTopRadiusWhiteBG. The two selector builders wrap three rounded rectangles
 * in a StateListDrawable, with the selected and pressed states sharing one colour. Every call
 * returns a newly built drawable, so changing one returned drawable never affects another.
 */
package com.seltenia.v2.tool;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import tw.com.ixvovia.olis_number.OlisNumber;

/**
 * 矩形背景建立的輔助類
 */

public class RectangleTool {
    /**
     * 取得矩形
     *
     * @param color 顏色int
     * @param radius R值
     * @return 圖片
     */
    public static Drawable getRectangleView(int color, int radius) {
        // The float cast is what selects the float overload. Without it, an int argument here
        // would resolve back to this same method and recurse without end.
        return getRectangleView(color, (float) radius);
    }

    public static Drawable getRectangleView(int color, float radius) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color);
        gd.setCornerRadius(radius);
        return gd;
    }

    /**
     * 取得矩形
     *
     * @param color 顏色int
     * @param radius 設定R值(四個角)
     * @return 圖片
     */
    public static Drawable getRectangleView(int color, float[] radius) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color);
        // setCornerRadii reads x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so the array must hold eight values.
        gd.setCornerRadii(radius);
        return gd;
    }

    /**
     * 取得有外框的矩形
     *
     * @param borderColor 顏色int
     * @param radius R值
     * @return 圖片
     */
    public static Drawable getBorder(int borderColor, int radius) {
        return getBorder(borderColor, (float) radius);
    }

    public static Drawable getBorder(int borderColor, float radius) {
        GradientDrawable gd = new GradientDrawable();
        // The fill colour's alpha byte is zero, so only the stroke is visible.
        gd.setColor(0x00ffffff);
        gd.setStroke(OlisNumber.getPX(1), borderColor);
        gd.setCornerRadius(radius);
        return gd;
    }

    /**
     * 取得有漸層的按鈕
     *
     * @param colors 顏色int
     * @param radius 圓角半徑
     * @return 圖片
     */
    public static Drawable getGradientRectangleView(int[] colors, float radius) {
        // TOP_BOTTOM spreads the colors array from the top edge to the bottom edge, so the first
        // array entry is the top colour.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gd.setCornerRadius(radius);
        return gd;
    }


    /* OCoin 熱銷標籤的背景，選取或按壓時變色
     */
    public static Drawable getOcoinHotTagBG() {
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first entry whose state set matches. The empty catch-all set
        // therefore has to come last; placed first, it would match every state and hide the
        // selected and pressed entries.
        drawable.addState(new int[]{android.R.attr.state_selected}, getRectangleView(0xffffea00, OlisNumber.getPX(16)));
        drawable.addState(new int[]{android.R.attr.state_pressed}, getRectangleView(0xffffea00, OlisNumber.getPX(16)));
        drawable.addState(new int[]{}, getRectangleView(0xfff5f5f5, OlisNumber.getPX(16)));
        return drawable;
    }

    /**
     * 取得右邊圓角的背景
     * @param color 矩形的顏色
     * @return 自訂義的背景
     */
    public static Drawable getRightBarBG(int color) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color);
        float r = OlisNumber.getPX(6);
        // Since the pairs run top-left, top-right, bottom-right, bottom-left, only the two
        // right-hand corners get radius r.
        gd.setCornerRadii(new float[]{0,0,r,r,r,r,0,0});
        return gd;
    }

    /**
     * 取得搜尋篩選的按鈕背景
     */
    public static Drawable getSearchFilterButton() {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, getRectangleView(0xffffea00, OlisNumber.getPX(12)));
        drawable.addState(new int[]{android.R.attr.state_pressed}, getRectangleView(0xffffea00, OlisNumber.getPX(12)));
        drawable.addState(new int[]{}, getRectangleView(0xfff5f5f5, OlisNumber.getPX(12)));
        return drawable;
    }
    /**
     * 取得TabBar的背景
     * @return 自訂義的背景
     */
    public static Drawable getTabBarBG() {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(0xfffefefe);
        gd.setStroke(OlisNumber.getPX(1),0x4c979797);
        float r = OlisNumber.getPX(10);
        // Only the top-left and top-right corners are rounded; the bottom edge stays square.
        gd.setCornerRadii(new float[]{r,r,r,r,0,0,0,0});
        return gd;
    }

    /**
     * 取得上圓角背景 (白色)
     */
    public static Drawable getTopRadius16WhiteBG() {
        return getTopRadiusWhiteBG(OlisNumber.getPX(16));
    }
    /**
     * 取得上圓角背景 (白色)
     */
    public static Drawable getTopRadius6WhiteBG() {
        return getTopRadiusWhiteBG(OlisNumber.getPX(6));
    }
    /**
     * 取得上圓角背景 (白色)
     */
    public static Drawable getTopRadiusWhiteBG(int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xffffffff);
        // The int radius is widened to float in the array. The first four entries round only the
        // two top corners.
        drawable.setCornerRadii(new float[]{radius,radius,radius,radius,0,0,0,0});
        return drawable;
    }

}
