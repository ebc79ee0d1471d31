/*
 * Static helpers for the permission flow: opening the app's settings page, building styled
 * Snackbars, requesting permissions, and checking grant and rationale state through the AndroidX
 * compat classes.
 */
package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import tw.com.quavazo.android.pipayuniversalsdk.R;

public abstract class PermissionUtils {

    public static final String[] REQUIRED_PERMISSIONS = new String[] {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public static void openAppSettings(Activity _activity) {
        // The package: URI selects this app's details page in system settings; the toast reuses
        // the settings button label.
        Intent i = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");

        Uri uri = Uri.parse("package:" + _activity.getPackageName());
        i.setData(uri);
        _activity.startActivity(i);
        Toast.makeText(_activity, R.string.btn_enter_app_set, Toast.LENGTH_SHORT).show();
    }

    /**
     * The Snackbar is shown before it is returned, so callers need not show it. Its text is white,
     * and the action button is yellow when the layout has one. The action label is applied only
     * with a non-null callback, which is why callers pass 0 as the label when there is none.
     */
    public static Snackbar makeSnackbar(View _root, int _messageRes, int _length, int _actionRes, View.OnClickListener _callback) {
        Snackbar s = Snackbar.make(_root, _messageRes, _length);

        TextView textView = s.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);

        Button actionButton = s.getView().findViewById(R.id.snackbar_action);
        if (actionButton != null) {
            actionButton.setTextColor(Color.YELLOW);
        }

        if (_callback != null) {
            s.setAction(_actionRes, _callback);
        }

        s.show();
        return s;
    }

    public static void requestPermissions(Activity _activity, int _requestCode, String... _permissions) {
        ActivityCompat.requestPermissions(
            _activity,
            _permissions,
            _requestCode
        );
    }

    public static void showSnackbar(Activity _activity, Snackbar _setting) {
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        // With no activity no rationale is reported, so callers take their non-rationale path.
        if (activity == null) return false;

        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

}
