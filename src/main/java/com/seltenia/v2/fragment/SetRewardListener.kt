/*
 * Handles a successful reward change. It reloads the fragment's settings first, then shows the
 * response's msg with NoOpCallback if the activity captured at request time is still reachable.
 */
package com.seltenia.v2.fragment

import android.app.Activity
import com.seltenia.v2.dialog.SelteniaAlertDialog
import java.lang.ref.WeakReference
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter

class SetRewardListener(
    private val fragment: RewordSettingFragment,
    private val reference: WeakReference<Activity?>
) : HttpListenerAdapter() {

    override fun onSuccess(data: JSONObject, log: String) {
        super.onSuccess(data, log)
        fragment.fetchRewardSettings()
        // The weak reference does not keep the activity alive; once it has been cleared, no dialog
        // appears.
        if (reference.get() != null) {
            SelteniaAlertDialog.showInstance(
                reference.get(),
                data.optString("msg"),
                NoOpCallback,
                false
            )
        }
    }
}
