// Stand-in for the TedPermission 2.x library (com.gun0912.tedpermission), written for this app.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/**
 * Static permission helpers. The framework can't tell "never asked" from "denied for good" (both
 * give shouldShowRequestPermissionRationale false), so the permissions this stand-in has asked for
 * are remembered in a SharedPreferences file.
 */
public class TedPermissionBase {

    private static final String PREFS = "com.gun0912.tedpermission.requested";

    public static boolean isGranted(Context context, String permission) {
        return context != null && permission != null
                && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when asking for each permission would still show the system dialog: it is granted,
     * it has never been asked for, or the framework wants a rationale (denied once, not for good).
     */
    public static boolean canRequestPermission(Activity activity, String... permissions) {
        if (activity == null) return false;
        SharedPreferences prefs = prefs(activity);
        for (String permission : permissions) {
            if (isGranted(activity, permission)) continue;
            if (!prefs.getBoolean(permission, false)) continue;
            if (activity.shouldShowRequestPermissionRationale(permission)) continue;
            return false;
        }
        return true;
    }

    public static void startSettingActivityForResult(Activity activity, int requestCode) {
        if (activity == null) return;
        activity.startActivityForResult(settingsIntent(activity), requestCode);
    }

    public static void startSettingActivityForResult(Fragment fragment, int requestCode) {
        if (fragment == null || fragment.getContext() == null) return;
        fragment.startActivityForResult(settingsIntent(fragment.getContext()), requestCode);
    }

    static void markRequested(Context context, String[] permissions) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (String permission : permissions) editor.putBoolean(permission, true);
        editor.apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Intent settingsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }
}
