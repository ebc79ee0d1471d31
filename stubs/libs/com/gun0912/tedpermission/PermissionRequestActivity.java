// Stand-in for the TedPermission 2.x library (com.gun0912.tedpermission), written for this app.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Invisible activity (translucent theme, no content view) that asks the framework for the
 * permissions in its intent, finishes, and reports to the listener handed to {@link #start}.
 * Needs a manifest entry with a translucent theme such as
 * {@code @android:style/Theme.Translucent.NoTitleBar}.
 */
public class PermissionRequestActivity extends Activity {

    private static final String EXTRA_PERMISSIONS = "com.gun0912.tedpermission.PERMISSIONS";
    private static final String EXTRA_KEY = "com.gun0912.tedpermission.KEY";
    private static final int REQUEST_CODE = 10;

    /** Listeners can't travel in an Intent; they wait here under the key the intent carries. */
    private static final Map<Integer, PermissionListener> LISTENERS = new HashMap<>();
    private static int lastKey;

    private boolean reported;

    static void start(Context context, String[] permissions, PermissionListener listener) {
        int key;
        synchronized (LISTENERS) {
            key = ++lastKey;
            LISTENERS.put(key, listener);
        }
        Intent intent = new Intent(context, PermissionRequestActivity.class)
                .putExtra(EXTRA_PERMISSIONS, permissions)
                .putExtra(EXTRA_KEY, key);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) ((Activity) context).overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a configuration change the request already on screen answers this new instance.
        if (savedInstanceState != null) return;
        String[] permissions = permissions();
        if (permissions.length == 0) {
            report();
            return;
        }
        TedPermissionBase.markRequested(this, permissions);
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) report();
    }

    @Override
    protected void onDestroy() {
        // Finished some other way (e.g. the task was cleared): the request counts as unanswered.
        if (isFinishing() && !reported) report();
        super.onDestroy();
    }

    private String[] permissions() {
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        return permissions == null ? new String[0] : permissions;
    }

    /** Reads the current grant state (grantResults is empty when the dialog was interrupted). */
    private void report() {
        if (reported) return;
        reported = true;
        List<String> denied = new ArrayList<>();
        for (String permission : permissions()) {
            if (!TedPermissionBase.isGranted(this, permission)) denied.add(permission);
        }
        PermissionListener listener;
        synchronized (LISTENERS) {
            listener = LISTENERS.remove(getIntent().getIntExtra(EXTRA_KEY, 0));
        }
        if (!isFinishing()) {
            finish();
            overridePendingTransition(0, 0);
        }
        if (listener == null) return; // the process was recreated since check(): nobody to tell
        if (denied.isEmpty()) listener.onPermissionGranted();
        else listener.onPermissionDenied(denied);
    }
}
