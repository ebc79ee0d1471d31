/*
 * Holds the state shared by permission requests: the activity, request code, permission names,
 * storage keys, callback and anchor view. It also provides helpers that store grant results and
 * check whether permissions are granted.
 */
package permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import payment.flow.PointsStore;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;

public abstract class PermissionRequestBase {

    protected Activity activity;
    protected int requestCode;
    protected String[] permissions;
    protected String[] prefKeys;
    protected PermissionCallback callback;
    protected View view;

    public void setPermissions(String... _format) {
        permissions = _format;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int _code) {
        requestCode = _code;
    }

    public void setPrefKeys(String... _p) {
        prefKeys = _p;
    }

    public void setView(View _v) {
        view = _v;
    }

    /**
     * Pairs prefKeys[i] with the i-th result up to the shorter array. For example, 3 keys and 2
     * results store 2 entries, and an empty side stores nothing.
     */
    public void saveResults(int[] _r) {
        PointsStore pointsStore = LorsaTraUniversalSDK.getSdkInstance().createPointsStore();
        int c = Math.min(prefKeys.length, _r.length);
        if (c == 0 || _r.length == 0) return;

        for (int i = 0; i < c; i++) {
            pointsStore.putInt(prefKeys[i], _r[i]);
        }
    }

    /**
     * An empty array yields true, since no entry differs from PERMISSION_GRANTED.
     */
    public boolean allGranted(int[]results) {
        boolean isAllGrant = true;

        for (int result : results) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                isAllGrant = false;
                break;
            }
        }

        return isAllGrant;
    }

    public void setActivity(Activity a) {
        activity = a;
    }

    public void setCallback(PermissionCallback c) {
        callback = c;
    }

    /**
     * Asks the system about each permission and stops at the first one not granted; an empty
     * permissions array counts as all granted.
     */
    public boolean hasPermissions() {
        boolean isAll = true;
        int len = permissions.length;
        for (int i = 0; i < len; i++) {
            String n = permissions[i];
            if (!PermissionUtils.isPermissionGranted(activity, n)) {
                isAll = false;
                break;
            }
        }
        return isAll;
    }

}
