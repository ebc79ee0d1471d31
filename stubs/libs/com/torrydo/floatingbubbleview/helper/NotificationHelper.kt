// Stand-in for the FloatingBubbleView library (com.torrydo.floatingbubbleview), written for this app.
// Kotlin rather than Java: its caller passes named arguments, which Kotlin allows only for Kotlin code.
package com.torrydo.floatingbubbleview.helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/** The notification channel and id for a bubble service's foreground notification. */
class NotificationHelper(
    private val context: Context,
    private val channelId: String,
    private val channelName: String,
) {

    /** Creates (or updates) the channel, at minimum importance; nothing to do before Android 8. */
    fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        manager.createNotificationChannel(
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_MIN)
        )
    }

    /** The id to post the foreground notification under. */
    fun getNotificationId(): Int = NOTIFICATION_ID

    private companion object {
        const val NOTIFICATION_ID = 101
    }
}
