/*
 * Receives the outcome of a camera permission request. A grant runs the stored callback, if any. A
 * denial shows the stored message with a button that opens the app settings screen and a close
 * button that does nothing. PMTool.requestCAMERA builds one of these for each request.
 */
package com.seltenia.v2.tool;

import android.app.Activity;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermissionBase;
import com.seltenia.R;
import com.seltenia.v2.API;
import com.seltenia.v2.dialog.SelteniaAlertDialog;

import java.util.List;

public class CameraPermissionListener implements PermissionListener {

    private final API.OnToDoListener listener;
    private final Activity activity;
    private final String message;

    public CameraPermissionListener(API.OnToDoListener listener, Activity activity, String message) {
        this.listener = listener;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onPermissionGranted() {
        if (listener != null) {
            listener.onToDo();
        }
    }

    @Override
    public void onPermissionDenied(List<String> list) {
        SelteniaAlertDialog.Companion.showInstance(
                activity,
                message,
                activity.getString(R.string.pm_go),
                () -> {
                    TedPermissionBase.startSettingActivityForResult(activity, 999);
                    // The settings button also finishes the current activity right after starting
                    // the settings screen with request code 999.
                    activity.finish();
                    return null;
                },
                activity.getString(R.string.common_close),
                () -> null
        );
    }
}
