/*
 * Sets an Activity's requested screen orientation using fixed ActivityInfo constants, and each
 * call replaces the previous request.
 */
package tw.com.ixvovia.java_tool.Tool;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public class OrientationTool {
    public static void setOrientationAuto(Activity activity) {
        // SCREEN_ORIENTATION_USER follows the user's rotation preference.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    public static void setOrientationLeftLandscape(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public static void setOrientationPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void setOrientationRightLandscape(Activity activity) {
        // Reverse landscape is turned 180 degrees from the landscape set by
        // setOrientationLeftLandscape.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
    }
}
