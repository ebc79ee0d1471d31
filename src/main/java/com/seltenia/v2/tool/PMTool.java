/*
 * Checks and requests camera or fine-location permission through TedPermission, then runs the
 * caller's callback once access is held. Both methods take three branches. When
 * canRequestPermission is true and the permission is granted, the callback runs at once. When it
 * is true but not granted, a dialog offers to start the system request, whose result goes to
 * CameraPermissionListener or LocationPermissionListener. When it is false, a dialog offers the
 * app settings screen and finishes the activity on that choice.
 */
package com.seltenia.v2.tool;

import android.Manifest;
import android.app.Activity;

import com.gun0912.tedpermission.TedPermission;
import com.gun0912.tedpermission.TedPermissionBase;
import com.seltenia.R;
import com.seltenia.v2.API;
import com.seltenia.v2.dialog.SelteniaAlertDialog;

public class PMTool {

    /**
     * message appears in both dialogs and is handed to CameraPermissionListener, so a denial shows
     * it again. A null listener makes a grant do nothing.
     */
    public static void requestCAMERA(Activity activity, String message, API.OnToDoListener listener) {
        if (TedPermissionBase.canRequestPermission(activity, Manifest.permission.CAMERA)) { // 可以 request
            if (TedPermissionBase.isGranted(activity, Manifest.permission.CAMERA)) {
                if (listener != null) {
                    listener.onToDo();
                }
            } else {
                SelteniaAlertDialog.Companion.showInstance(
                        activity,
                        message,
                        activity.getString(R.string.pm_ok),
                        () -> {
                            // The system request starts only when the user taps the OK button; the
                            // pm_later button closes the dialog, and the callback does not run for
                            // this call.
                            TedPermission.with(activity)
                                    .setPermissionListener(new CameraPermissionListener(listener, activity, message))
                                    .setPermissions(Manifest.permission.CAMERA)
                                    .check();
                            return null;
                        },
                        activity.getString(R.string.pm_later),
                        () -> null
                );
            }
        } else {
            SelteniaAlertDialog.Companion.showInstance(
                    activity,
                    message,
                    activity.getString(R.string.pm_go),
                    () -> {
                        TedPermissionBase.startSettingActivityForResult(activity, 999);
                        // finish() ends the calling activity once the settings screen is started
                        // with request code 999.
                        activity.finish();
                        return null;
                    },
                    activity.getString(R.string.common_close),
                    () -> null
            );
        }
    }

    /**
     * Follows the same flow as requestCAMERA, with the fixed pm_map text in place of a caller
     * message. OcoinClickTool's STORE_MAP case opens its map through this callback.
     */
    public static void requestGPS(Activity activity, API.OnToDoListener listener) {
        if (TedPermissionBase.canRequestPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) { // 可以 request
            if (TedPermissionBase.isGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (listener != null) {
                    listener.onToDo();
                }
            } else {
                SelteniaAlertDialog.Companion.showInstance(
                        activity,
                        activity.getString(R.string.pm_map),
                        activity.getString(R.string.pm_ok),
                        () -> {
                            TedPermission.with(activity)
                                    .setPermissionListener(new LocationPermissionListener(listener, activity))
                                    .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                                    .check();
                            return null;
                        },
                        activity.getString(R.string.pm_later),
                        () -> null
                );
            }
        } else {
            SelteniaAlertDialog.Companion.showInstance(
                    activity,
                    activity.getString(R.string.pm_map),
                    activity.getString(R.string.pm_go),
                    () -> {
                        TedPermissionBase.startSettingActivityForResult(activity, 999);
                        activity.finish();
                        return null;
                    },
                    activity.getString(R.string.common_close),
                    () -> null
            );
        }
    }
}
