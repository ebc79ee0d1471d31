// Stand-in for the TedPermission 2.x library (com.gun0912.tedpermission), written for this app.
package com.gun0912.tedpermission;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Entry point: {@code TedPermission.with(context).setPermissionListener(l).setPermissions(p...).check()}. */
public class TedPermission extends TedPermissionBase {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private PermissionListener listener;
        private String[] permissions = new String[0];

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions == null ? new String[0] : permissions.clone();
            return this;
        }

        /**
         * Calls back granted at once when nothing is missing; otherwise opens the transparent
         * {@link PermissionRequestActivity}, which asks the framework for the missing permissions
         * and calls back when the user has answered.
         */
        public void check() {
            if (context == null) return;
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(context, permission) && !missing.contains(permission)) missing.add(permission);
            }
            if (missing.isEmpty()) {
                if (listener != null) listener.onPermissionGranted();
                return;
            }
            PermissionRequestActivity.start(context, missing.toArray(new String[0]), listener);
        }
    }
}
