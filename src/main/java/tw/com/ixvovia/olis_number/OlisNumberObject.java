package tw.com.ixvovia.olis_number;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 一個螢幕的尺寸: the measures that design sizes are converted with. Design sizes are given for a
 * screen DESIGN_WIDTH wide, so a size takes the same share of any screen's width.
 */
public class OlisNumberObject {
    static final float DESIGN_WIDTH = 375f;

    final int screenWidth;
    final int screenHeight;
    final int statusBarHeight;
    final float density;

    OlisNumberObject(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** A design size in pixels of this screen, not rounded. */
    float toPX(float size) {
        return size * screenWidth / DESIGN_WIDTH;
    }
}
