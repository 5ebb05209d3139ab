/*
 * Reports whether notifications on one channel are allowed at above-default importance, and
 * supplies the status bar icon.
 */
package io.agora.avc.notification

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import io.agora.avc.R

open class NotificationHelper(private val channelId: String, context: Context) {

    /**
     * Built lazily from the application context.
     */
    val manager by lazy { NotificationManagerCompat.from(context.applicationContext) }

    /**
     * 通知栏是否打开和通知渠道的重要性是否高于默认
     */
    fun isNotificationEnabled(): Boolean {
        if (!manager.areNotificationsEnabled()) {
            return false
        }
        // On Android O and later, an existing channel decides the result. A missing channel, or an
        // older system, falls back to the app-wide importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.getNotificationChannel(channelId)?.let {
                // The comparison is strict, so a channel at IMPORTANCE_DEFAULT yields false.
                return it.importance > NotificationManagerCompat.IMPORTANCE_DEFAULT
            }
        }
        return manager.importance > NotificationManagerCompat.IMPORTANCE_DEFAULT
    }

    fun getSmallIcon(): Int {
        return R.drawable.avc_metroon_icon_status_bar
    }
}
