/*
 * Converts dp to pixels with the system display density and sorts screens into tablet or not by
 * diagonal size; the other static sizes start at 0 and are not set here.
 */
package payment.flow;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public abstract class DensityUtil {
    public static float density = Resources.getSystem().getDisplayMetrics().density;
    public static int screenWidth;
    public static int screenHeight;
    public static int itemWidth;
    public static int offsetY;
    public static int wideWidth;
    public static int narrowWidth;
    public static int halfWidth;

    public static int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, so
        // 28.
        return (int) (dp * density + 0.5f);
    }

    public static float scale(float value) {
        return value * density;
    }

    public static boolean isTablet(DisplayMetrics dm) {
        // Each side in inches is pixels over that axis's dpi; a 6-inch or longer diagonal counts
        // as a tablet.
        double inches = Math.sqrt(Math.pow(dm.widthPixels / dm.xdpi, 2) + Math.pow(dm.heightPixels / dm.ydpi, 2));
        return inches >= 6;
    }
}
