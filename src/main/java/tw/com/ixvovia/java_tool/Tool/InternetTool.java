/*
 * Wraps a Context and reports whether ConnectivityManager has an active network that is connected.
 */
package tw.com.ixvovia.java_tool.Tool;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.RequiresPermission;

/**
 * 檢查網路狀態
 */
public class InternetTool {
    public Context context;

    /**
     * Marks that callers need ACCESS_NETWORK_STATE, which the later lookup in isInternetConnection
     * uses.
     */
    @RequiresPermission(allOf = {Manifest.permission.ACCESS_NETWORK_STATE})
    public InternetTool(Context context) {
        this.context = context;
    }

    public boolean isInternetConnection() {
        boolean networkCheck = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo gives null and the result stays false.
        if (activeNetwork != null) {
            if (activeNetwork.isConnected()) {
                networkCheck = activeNetwork.isConnected();
            }
        }
        return networkCheck;
    }
}
