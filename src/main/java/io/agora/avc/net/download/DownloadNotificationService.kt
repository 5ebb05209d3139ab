/*
 * Shows download progress as a foreground notification, driven entirely by intents sent through
 * the companion's start and stop helpers. Each start intent carries a percentage that
 * onStartCommand stores in progress and writes into the lazily created notification builder. It
 * then republishes the notification through startForeground under one fixed notification id, so
 * repeated calls update the same notification. Any other intent, including a null one, removes the
 * notification and stops the service. The builder's first use creates the notification channel on
 * Android O and later.
 */
package io.agora.avc.net.download

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import io.agora.avc.R
import io.agora.avc.app.master.AgoraActivity

class DownloadNotificationService : Service() {
    private var progress = 0

    companion object ServiceLauncher {
        private const val TAG = "[Service][Download]"
        private const val CHANNEL_ID = "io.agora.avc.notification.DownloadApkNotification"
        private const val START_ACTION = "ACTION_START_FOREGROUND_SERVICE"
        private const val STOP_ACTION = "ACTION_STOP_FOREGROUND_SERVICE"
        private const val NOTIFICATION_ID = 200
        private const val EXTRA_PROGRESS = "key_process"

        fun startForegroundService(
            context: Context,
            progress: Int
        ) {
            // startService can throw when the app may not start services, such as from the
            // background on newer Android. The exception is printed and swallowed, so callers
            // never see a failure.
            try {
                val intent = Intent(
                    context,
                    DownloadNotificationService::class.java
                )
                intent.action = START_ACTION
                val bundle = Bundle()
                bundle.putInt(EXTRA_PROGRESS, progress)
                intent.putExtras(bundle)
                context.startService(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun stopForegroundService(context: Context) {
            try {
                val intent = Intent(
                    context,
                    DownloadNotificationService::class.java
                )
                intent.action = STOP_ACTION
                // Stopping also goes through startService, so the stop intent reaches
                // onStartCommand and the service stops itself there.
                context.startService(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val maxProgress = 100
    /**
     * Created on first access, which also creates the channel before any notification is built.
     */
    private val builder: NotificationCompat.Builder by lazy { createBuilder() }
    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(
            applicationContext
        )
    }

    private fun updateProgress() {
        val content = getString(
            R.string.avc_notification_content_download_apk, "$progress%"
        )
        // The maximum is 100, so progress is treated as a percent; false makes the bar
        // determinate.
        builder.setProgress(maxProgress, progress, false).setContentText(content)
    }

    private fun showForeground() {
        // Called on every start intent; reusing NOTIFICATION_ID replaces the shown notification
        // rather than adding another one.
        startForeground(NOTIFICATION_ID, builder.build())
    }

    private fun stopForegroundService() {
        // Passing true removes the notification as the service leaves foreground state.
        stopForeground(true)
        stopSelf()
    }

    private fun createChannel() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channelName = getString(R.string.avc_notification_name_download_apk)
            val channelDescription = getString(R.string.avc_notification_des_download_apk)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(CHANNEL_ID, channelName, importance)
            channel.description = channelDescription
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun createBuilder(): NotificationCompat.Builder {
        createChannel()
        // setOnlyAlertOnce keeps the frequent progress updates from alerting again after the first
        // showing.
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.avc_metroon_icon_status_bar)
            .setColor(ContextCompat.getColor(this, R.color.avc_color_primary))
            .setContentTitle(getString(R.string.avc_notification_title_download_apk))
            .setContentIntent(createContentIntent(this))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOnlyAlertOnce(true)
            .setAutoCancel(true)
        return builder
    }

    private fun createContentIntent(context: Context): PendingIntent {
        val intent = Intent(context, AgoraActivity::class.java)
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing extra gives 0, as with stop intents, which carry no bundle.
        progress = intent?.extras?.getInt(EXTRA_PROGRESS) ?: 0
        return if (intent?.action == START_ACTION) {
            updateProgress()
            showForeground()
            // If the service is killed, the last start intent is delivered again, which restores
            // the last progress.
            START_REDELIVER_INTENT
        } else {
            stopForegroundService()
            START_NOT_STICKY
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
