package io.agora.avc.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.agora.valoran.bean.IncomingData
import io.agora.avc.R
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.notification.NotificationHelper

// 来电通知工具类
class CallingNotifier(private val ctx: Context) :
    NotificationHelper(CHANNEL_ID, ctx) {

    /**
     * The builder is created once and reused for every call; each showIncoming overwrites title,
     * text and content intent, so only the most recent data is carried.
     */
    private val builder: NotificationCompat.Builder by lazy { createBuilder() }

    // 创建 Android 8 以上的通知管道
    private fun createChannel() {
        // Notification channels exist only on API 26 and later; below that, sound and priority
        // come from the builder alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The user-visible name of the channel.
            val name = ctx.getString(R.string.avc_notification_name_calling)
            // The user-visible description of the channel.
            val description = ctx.getString(R.string.avc_notification_des_calling)
            // High importance lets the call notification pop up as a heads-up banner even though
            // the channel's sound and vibration are turned off.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(CHANNEL_ID, name, importance)
            // Configure the notification channel.
            channel.description = description
            // 仅由当前应用处理，不激发其他提示音
            channel.setSound(null, null)
            // 关闭频道的振动
            channel.enableVibration(false)
            // 关闭频道的指示灯
            channel.enableLights(false)
            // 注册通知管道
            manager.createNotificationChannel(channel)
        }
    }

    private fun populateContent(data: IncomingData) {
        val title = data.inviterName
        // The invite text is built from the room id; inviterName can be any string, and an empty
        // one leaves the title blank.
        val text = ctx.getString(R.string.avc_invite_in_avc, data.rid)
        builder.setContentTitle(title)
        builder.setContentText(text)
        builder.setContentIntent(createContentIntent(ctx, data))
    }

    // 创建通知 Builder
    private fun createBuilder(): NotificationCompat.Builder {
        // 创建通知管道
        createChannel()
        // Creating the builder first registers the channel, so the channel always exists before
        // the first notify.
        return NotificationCompat
            .Builder(ctx, CHANNEL_ID)
            // 设置小图标
            .setSmallIcon(getSmallIcon())
            // 设置通知栏下颜色
            .setColor(ContextCompat.getColor(ctx, R.color.avc_color_primary))
            // 自定义视图
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            // 不使用默认提示音
            .setSound(null)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOnlyAlertOnce(false)
            .setAutoCancel(true)
            .setLocalOnly(true)
    }

    /**
     * The extras are read on the activity side under these "opts." keys; renaming a key here
     * breaks joining from the notification.
     */
    private fun createContentIntent(context: Context, data: IncomingData): PendingIntent {
        val intent = Intent(context, AgoraActivity::class.java)
        intent.action = "io.agora.vcall.push"
        val args = bundleOf(
            "opts.rid" to data.rid,
            "opts.pwd" to data.pwd,
            "opts.requestId" to data.requestId,
            "opts.ticket" to data.ticket,
            "opts.inviter" to data.inviterName,
            "opts.avatar" to data.inviterAvatar,
        )
        intent.putExtras(args)
        // The request code is derived from the call's room and request id, so each incoming call
        // resolves to its own PendingIntent and keeps its own extras. On API 31 and later,
        // creating a PendingIntent requires FLAG_IMMUTABLE or FLAG_MUTABLE.
        return PendingIntent.getActivity(
            context,
            "${data.rid}:${data.requestId}".hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun createLaunchIntent(context: Context): PendingIntent {
        val intent = Intent(context, AgoraActivity::class.java)
        return PendingIntent.getActivity(
            context,
            REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun createDismissIntent(context: Context): PendingIntent {
        val intent = Intent(context, AgoraActivity::class.java)
        return PendingIntent.getActivity(
            context,
            REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Reusing an id replaces the visible notification; a different id shows a second one with its
     * own content PendingIntent.
     */
    fun showIncoming(id:Int, data: IncomingData) {
        populateContent(data)
        manager.notify(id, builder.build())
    }

    fun cancelNotification(id:Int) {
        manager.cancel(id)
    }

    /**
     * 响铃策略: the app plays the ring itself (the channel is silent), so it follows the phone's
     * ringer mode and keeps quiet when the phone is silenced or set to vibrate.
     */
    fun shouldRing(): Boolean {
        val audioManager = ContextCompat.getSystemService(ctx, AudioManager::class.java) ?: return true
        return audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL
    }

    companion object {
        private const val TAG = "CallingNotification"

        const val CHANNEL_ID = "io.agora.avc.push.notification.CallingNotification"

        private const val ACTION_PREFIX = "io.agora.vcall"

        /**
         * REQUEST_CODE is 65536 (64 * 1024).
         */
        private var REQUEST_CODE = 64 * 1024

        private const val TIMEOUT_MS = 1000L
    }
}
