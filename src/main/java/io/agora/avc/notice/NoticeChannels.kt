/*
 * Registers Android notification channels on API 26 and later, and does nothing on older versions
 * or when a channel with the given id already exists. The channel's importance and alerts depend
 * on its id. The meeting-event channel gets high importance. The two service ids get default
 * importance with sound, lights and vibration turned off. Every other id gets default importance
 * with the system's usual alerts.
 */
package io.agora.avc.notice

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import io.agora.avc.R

object NoticeChannels {
    // Notification channel ids.
    const val NOTICE_CHANNEL = "NOTICE_CHANNEL_ID"

    // Channel for in-meeting events, created with high importance.
    const val MEETING_EVENT_CHANNEL = "MEETING_EVENT_CHANNEL_ID"

    // Service channels are created silent.
    const val DAEMON_SERVICE = "io.agora.avc.service.DaemonService"
    const val SCREEN_SHARE_SERVICE = "io.agora.avc.screenshare.ScreenShareService"

    fun getNoticeIcon(): Int = R.drawable.avc_ic_logo

    fun createChannel(context: Context, channelId: String, @StringRes channelNameStr: Int, @StringRes channelDescriptionStr: Int) {
        // When no NotificationManager is available, the lookup throws a NullPointerException
        // instead of skipping channel creation.
        val channelNotificationManager =
            ContextCompat.getSystemService(context, NotificationManager::class.java)
                ?: throw NullPointerException(
                    "null cannot be cast to non-null type android.app.NotificationManager"
                )
        // Create the NotificationChannel for oreo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = channelNotificationManager.getNotificationChannel(channelId)
            // A channel is built only when it is missing, so its first creation fixes its
            // importance and sound settings. Calling this again with other name or description
            // strings leaves the channel unchanged.
            if (channel == null) {
                var priority = NotificationManager.IMPORTANCE_DEFAULT
                if (channelId == MEETING_EVENT_CHANNEL) {
                    priority = NotificationManager.IMPORTANCE_HIGH
                }
                val notificationChannel = NotificationChannel(
                    channelId,
                    context.getString(channelNameStr),
                    priority
                )
                if (channelId == SCREEN_SHARE_SERVICE || channelId == DAEMON_SERVICE) {
                    notificationChannel.setSound(null, null)
                    notificationChannel.enableLights(false)
                    notificationChannel.enableVibration(false)
                }
                notificationChannel.description = context.getString(channelDescriptionStr)
                channelNotificationManager.createNotificationChannel(notificationChannel)
            }
        }
    }
}
