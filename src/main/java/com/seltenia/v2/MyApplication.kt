package com.seltenia.v2

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.core.content.ContextCompat
import com.orm.SugarContext
import com.seltenia.Tool.RecordTool
import com.seltenia.room.RDBubbleService
import com.seltenia.v2.tool.KRecordTool
import java.lang.ref.WeakReference

/**
 * The application class (manifest name `.v2.MyApplication`).
 *
 * - Loads the stored API environment once per process (RecordTool.initEnv), so the endpoint URLs
 *   point at the host chosen in the RD environment picker ("ae" record) and not always at prod.
 * - Keeps the last resumed activity weakly, for code that has to show UI on whatever screen is on
 *   top (KAPI shows the payment error on it while the payment SDK's activities are open).
 * - In RD mode, starts the floating API-log bubble (RDBubbleService) once the overlay permission
 *   has been granted (My page, long press on RDTool opens that setting).
 */
class MyApplication : Application() {

    /**
     * The activity most recently resumed; cleared when that activity is destroyed. Held weakly so
     * that the application never keeps a finished screen alive.
     */
    var lastActivity: WeakReference<Activity>? = null
        private set

    /** The bubble is started at most once per process; closing it stops it until the next start. */
    private var bubbleStarted = false

    override fun onCreate() {
        super.onCreate()
        // API_ENV_MEM is "" until initEnv runs, and NewAPI builds its URLs from it.
        RecordTool.initEnv(this)
        // Sugar ORM keeps the search history (SearchRecord); it must be set up before any query.
        SugarContext.init(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                lastActivity = WeakReference(activity)
                // Checked on every resume, so returning from the overlay permission screen starts
                // the bubble; the app is in the foreground here, as a foreground service needs.
                startRDBubbleIfAllowed()
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                if (lastActivity?.get() === activity) {
                    lastActivity = null
                }
            }
        })
    }

    private fun startRDBubbleIfAllowed() {
        if (bubbleStarted) return
        if (!KRecordTool.getRD(this) || !Settings.canDrawOverlays(this)) return
        bubbleStarted = true
        try {
            ContextCompat.startForegroundService(this, Intent(this, RDBubbleService::class.java))
        } catch (e: RuntimeException) {
            // A debug tool only: a refused start (background start limits, missing permission)
            // must not break the app.
            Log.e("MyApplication", "RDBubbleService not started", e)
        }
    }
}
