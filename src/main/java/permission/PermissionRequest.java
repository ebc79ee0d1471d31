/*
 * Drives a runtime permission request and the Snackbar messages around it. The Builder fills one
 * instance, and build throws PermissionProcessException unless isReady finds every required
 * setting. requestPermissions runs the callback at once when all permissions are already granted;
 * otherwise navigate picks a path from the rationale flags and stored results. handleResult takes
 * the system's grant results, stores them, and either runs a callback or shows the denied message.
 */
package permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import payment.flow.PointsStore;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.R;
import tw.com.quavazo.android.pipayuniversalsdk.permission.PermissionProcessException;

public class PermissionRequest extends PermissionRequestBase {

    protected int grantMessageRes;
    protected int settingsMessageRes;
    protected int deniedMessageRes;
    protected int rejectedMessageRes;
    protected int hintRes;

    /**
     * When set, handleResult runs this instead of callback.
     */
    protected PermissionCallback grantedCallback;

    /**
     * These are the default action labels, and the Builder offers no way to change them.
     */
    protected int grantActionRes = R.string.tips_sel_to_granded;
    protected int settingsActionRes = R.string.btn_enter_app_set;

    /**
     * Set by startRequest; when true, a callback run is preceded by the hint Snackbar.
     */
    protected boolean showHint = true;

    public void setDeniedMessageRes(int _deniedMessageRes) {
        this.deniedMessageRes = _deniedMessageRes;
    }

    public void setRejectedMessageRes(int _rejectedMessageRes) {
        this.rejectedMessageRes = _rejectedMessageRes;
    }

    public void setGrantMessageRes(int _grantMessageRes) { this.grantMessageRes = _grantMessageRes; }

    public void requestPermissions() {
        startRequest(true);
    }

    // True when a rationale should be shown for at least one of the permissions.
    public final boolean hasAnyPermission() {
        int len = permissions.length;
        boolean isAny = false;
        for (int i = 0; i < len; i++) {
            String n = permissions[i];
            if (PermissionUtils.shouldShowRationale(activity, n)) {
                isAny = true;
                break;
            }
        }
        return isAny;
    }

    /**
     * Results are stored under prefKeys before anything else. Granted means every entry equals
     * PERMISSION_GRANTED, so an empty array counts as granted and runs a callback. A denial only
     * shows the short denied message and does not ask again.
     */
    public void handleResult(int[] results) {
        saveResults(results);

        if (!allGranted(results)) {
            PermissionUtils.makeSnackbar(
                    this.view,
                    this.deniedMessageRes,
                    Snackbar.LENGTH_SHORT,
                    0,
                    null
            );
        } else {
            if (grantedCallback != null) {
                runGrantedCallback();
            } else {
                runCallback();
            }
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        public PermissionRequest request;

        public Builder() {
            request = new PermissionRequest();
        }

        public Builder permissions(String... permissions) {
            request.setPermissions(permissions);
            return this;
        }

        public Builder prefKeys(String... keys) {
            request.setPrefKeys(keys);
            return this;
        }

        public Builder requestCode(int requestCode) {
            request.setRequestCode(requestCode);
            return this;
        }

        public Builder hintRes(int hintRes) {
            request.setHintRes(hintRes);
            return this;
        }

        public Builder view(View view) {
            request.setView(view);
            return this;
        }

        public Builder activity(Activity activity) {
            request.setActivity(activity);
            return this;
        }

        public Builder callback(PermissionCallback callback) {
            request.setCallback(callback);
            return this;
        }

        public Builder grantMessageRes(int res) {
            request.setGrantMessageRes(res);
            return this;
        }

        public Builder settingsMessageRes(int res) {
            request.setSettingsMessageRes(res);
            return this;
        }

        public Builder deniedMessageRes(int res) {
            request.setDeniedMessageRes(res);
            return this;
        }

        public Builder rejectedMessageRes(int res) {
            request.setRejectedMessageRes(res);
            return this;
        }

        /**
         * Returns the same instance the Builder has been filling, so calling Builder setters after
         * build still changes the returned request.
         */
        public PermissionRequest build() {
            if (!PermissionRequest.isReady(request)) {
                throw new PermissionProcessException("set process not complete!!");
            }

            return request;
        }

    }

    /**
     * With all permissions already granted, the callback runs without any prompt; the flag only
     * controls the hint shown before it.
     */
    public void startRequest(boolean _s) {
        showHint = _s;

        if (!hasPermissions()) {
            navigate();
        } else {
            runCallback();
        }
    }

    public void setHintRes(int _h) {
        hintRes = _h;
    }

    public void setSettingsMessageRes(int _s) {
        settingsMessageRes = _s;
    }

    /**
     * Looks up each permission name as a key in the points store, defaulting to -2, so a
     * permission with no stored entry never counts. The result is true as soon as one stored value
     * equals PERMISSION_DENIED (-1).
     */
    public final boolean isPermanentlyDenied() {
        boolean isPD = false;

        PointsStore pointsStore = LorsaTraUniversalSDK.getSdkInstance().createPointsStore();
        int len = permissions.length;

        for (int i = 0; i < len; i++) {
            String n = permissions[i];
            int r = pointsStore.getInt(n, -2);
            if (r == PackageManager.PERMISSION_DENIED) {
                isPD = true;
                break;
            }
        }

        return isPD;
    }

    public static boolean isReady(PermissionRequest r) {
        return r.isReady();
    }

    /**
     * A requestCode or resource id of 0 counts as unset. hintRes is not required, because
     * showHintMessage skips a zero id.
     */
    public final boolean isReady() {
        if (permissions == null) return false;
        if (this.view == null) return false;
        if (prefKeys == null) return false;
        if (this.activity == null) return false;
        if (this.callback == null) return false;
        if (this.requestCode == 0) return false;
        if (this.grantMessageRes == 0) return false;
        if (this.settingsMessageRes == 0) return false;
        if (this.rejectedMessageRes == 0) return false;
        return this.deniedMessageRes != 0;
    }

    public final void navigate() {
        LorsaTraUniversalSDK.getSdkInstance().createPointsStore();

        // The order of checks decides the path. A rationale case gets an indefinite Snackbar whose
        // action asks again. A stored denial without rationale gets an indefinite Snackbar whose
        // action opens the app settings. Otherwise the short rejected message is shown and the
        // system request starts at once.
        if (hasAnyPermission()) {
            Snackbar s = PermissionUtils.makeSnackbar(
                    this.view,
                    this.grantMessageRes,
                    Snackbar.LENGTH_INDEFINITE,
                    this.grantActionRes,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PermissionUtils.requestPermissions(activity, requestCode, permissions);
                        }
                    }
            );
            PermissionUtils.showSnackbar(activity, s);
        } else if (isPermanentlyDenied()) {
            Snackbar s = PermissionUtils.makeSnackbar(
                this.view,
                this.settingsMessageRes,
                Snackbar.LENGTH_INDEFINITE,
                this.settingsActionRes,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionUtils.openAppSettings(activity);
                    }
                }
            );
            PermissionUtils.showSnackbar(activity, s);
        } else {
            PermissionUtils.makeSnackbar(
                    this.view,
                    this.rejectedMessageRes,
                    Snackbar.LENGTH_SHORT,
                    0,
                    null
            );
            PermissionUtils.requestPermissions(activity, requestCode, permissions);
        }
    }

    /**
     * Does nothing without a callback; otherwise the optional hint comes first.
     */
    public void runCallback() {
        if (callback != null) {
            if (showHint) showHintMessage();
            callback.run();
        }
    }

    public final void runGrantedCallback() {
        if (grantedCallback != null) {
            if (showHint) showHintMessage();
            grantedCallback.run();
        }
    }

    public final void showHintMessage() {
        if (this.hintRes == 0) return;

        PermissionUtils.makeSnackbar(
                this.view,
                this.hintRes,
                Snackbar.LENGTH_SHORT,
                0,
                null
        );
    }

}
