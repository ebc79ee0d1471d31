/*
 * Wraps Firebase Analytics in a singleton. init must run first, because every send method uses the
 * stored instance and does nothing while it is null. Events go out either as a category with
 * optional action and label parameters, or as a named event with an optional bundle. The
 * session-start event is sent at most once per init unless it is marked as a deep link.
 */
package com.seltenia.v2.tool

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.seltenia.Tool.RecordTool
import tw.com.ixvovia.java_tool.Tool.JAVATool
import tw.com.ixvovia.jjlog.JJLog

object GATool {
    private var analytics: FirebaseAnalytics? = null
    private var sessionStarted = false
    @JvmStatic
    fun init(context: Context) {
        sessionStarted = false
        analytics = FirebaseAnalytics.getInstance(context)
        analytics?.setAnalyticsCollectionEnabled(true)
    }

    @JvmStatic
    fun sendEvent(category: String?, action: String?, labelStr: String) {
        if (category == null) return
        // "a,null,b" becomes "a,,b", and "a, null" becomes "a,".
        val cleanedLabel = labelStr.replace("null,", ",").replace(", null", ",")

        analytics?.let {
            val params = Bundle().apply {
                // Action and label are left out of the bundle when JAVATool.isStringEmpty reports
                // them empty.
                if (!JAVATool.isStringEmpty(action)) putString(
                    "action",
                    action
                )
                if (!JAVATool.isStringEmpty(cleanedLabel)) putString(
                    "label",
                    cleanedLabel
                )
            }
            JJLog.e("ggg", "event category $category, action $action, label $cleanedLabel")
            it.logEvent(category, params)
        }
    }

    @JvmStatic
    fun sendEventG4(event: String?, bundle: Bundle? = null) {
        if (event == null || event == "") return

        if ("session_start_name" == event) {
            // && binds tighter than ||, so a later start passes only with a bundle that holds
            // isDeeplink; that key is removed before logging.
            if (!sessionStarted || bundle != null && bundle.containsKey("isDeeplink")) {
                sessionStarted = true
                bundle?.remove("isDeeplink")
            } else {
                return
            }
        }
        JJLog.e("ggg", "event $event, bundle $bundle")
        analytics?.logEvent(event, bundle)
    }

    @JvmStatic
    fun sendEventG4Screen(screenName: String?) {
        if (screenName == null || screenName == "") return
        JJLog.e("ggg", "screenName $screenName")
        analytics?.let {
            val params = Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName) }
            it.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
        }
    }

    @JvmStatic
    fun sendView(SCREEN_NAME: String) {
        // Unlike sendEventG4Screen, this does not skip an empty screen name.
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, SCREEN_NAME)
        analytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    @JvmStatic
    fun setUserId(context: Context) {
        // Does nothing until init has created the instance.
        analytics?.setUserId(RecordTool.getUidx(context))
    }
}
