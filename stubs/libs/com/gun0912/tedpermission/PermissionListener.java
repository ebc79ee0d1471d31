// Stand-in for the TedPermission 2.x library (com.gun0912.tedpermission), written for this app.
package com.gun0912.tedpermission;

import java.util.List;

/** Result of {@link TedPermission.Builder#check()}. */
public interface PermissionListener {

    /** Every asked permission is granted. */
    void onPermissionGranted();

    /** At least one asked permission is still not granted; the list holds those. */
    void onPermissionDenied(List<String> deniedPermissions);
}
