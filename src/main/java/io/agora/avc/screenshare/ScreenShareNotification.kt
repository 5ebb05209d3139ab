/*
 * Builds the notification for the screen-share service. It first makes sure its channel exists,
 * then returns a builder with low priority, hidden timestamp, the app's primary color and a tap
 * action that opens the app's activity. Callers get the builder rather than a built notification,
 * so they can add to it first.
 */
package io.agora.avc.screenshare

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import io.agora.avc.R
import io.agora.avc.notice.NoticeChannels

object ScreenShareNotification {

    private const val ACTIVITY_CLASS = "io.agora.avc.AgoraActivity"

    private fun createContentIntent(context: Context): PendingIntent {
        // The string is used as the intent action, not a component name, so the target activity
        // must declare this action in an intent filter.
        val intent = Intent(ACTIVITY_CLASS)
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated builds reuse one PendingIntent
        // and update it.
        return PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun buildNotification(context: Context): NotificationCompat.Builder {
        // A fixed channel id, so calling createChannel on every build always targets the same
        // channel.
        val channelId = "io.agora.avc.screenshare.ScreenShareService"
        NoticeChannels.createChannel(
            context,
            channelId,
            R.string.avc_screen_share_notification_channel_name,
            R.string.avc_screen_share_notification_channel_des
        )
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(NoticeChannels.getNoticeIcon())
            .setColor(ContextCompat.getColor(context, R.color.avc_color_primary))
            .setContentTitle(context.getString(R.string.avc_screen_share_notification_title))
            .setContentText(context.getString(R.string.avc_screen_share_notification_content))
            .setWhen(System.currentTimeMillis())
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setShowWhen(false)
            .setContentIntent(createContentIntent(context))
    }
}
