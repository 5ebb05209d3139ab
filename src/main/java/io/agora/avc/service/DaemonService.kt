/*
 * Runs a foreground service that keeps a low-priority notification naming the current room, and
 * tears the meeting down when the app's task is swiped away. Callers use the companion's start and
 * stop, which send intents whose action selects the branch in onStartCommand; a process-wide
 * started flag drops repeated starts and stops. A start reads the room name, creates the
 * notification channel and promotes the service; any other action removes the notification and
 * stops the service. On task removal it leaves the room, destroys the room manager, kills the
 * app's other listed processes and clears the flag.
 */
package io.agora.avc.service

import android.app.ActivityManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import dagger.android.AndroidInjection
import io.agora.avc.R
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.bo.Room
import io.agora.avc.common.RoomManager
import io.agora.avc.notice.NoticeChannels
import io.agora.logger.Logger
import javax.inject.Inject

class DaemonService : Service() {
    @Inject
    lateinit var appController: RoomManager
    private var roomName: String? = null
    /**
     * Kills every process in the running-process list except the current one; a null list is
     * skipped.
     */
    private fun killChildProcesses() {
        Logger.i(TAG, "call kill child process")
        val mActivityManager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val pids = mActivityManager.runningAppProcesses
        if (pids != null) {
            for (info in pids) {
                if (info.pid != Process.myPid()) {
                    Logger.i(TAG, "kill process:" + info.processName)
                    Process.killProcess(info.pid)
                }
            }
        }
    }

    private fun startForegroundNotification() {
        Logger.i(TAG, "start daemon service")
        // The channel id is the class name and must match the builder's channel id below; the
        // channel is created first so the notification has a channel to post to.
        NoticeChannels.createChannel(applicationContext,
                DaemonService::class.java.name,
                R.string.avc_daemon_notification_channel_name,
                R.string.avc_daemon_notification_channel_des)
        val notification = NotificationCompat.Builder(this, DaemonService::class.java.name)
            .setSmallIcon(NoticeChannels.getNoticeIcon())
            .setColor(ContextCompat.getColor(this, R.color.avc_color_primary))
            .setContentTitle(getString(R.string.avc_daemon_notification_title))
            .setContentText(getString(R.string.avc_daemon_notification_content, roomName))
            .setWhen(System.currentTimeMillis())
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentIntent(createContentIntent())
            .setShowWhen(false)
            .build()
        // A fixed id means a later promotion replaces the same notification instead of adding
        // another.
        startForeground(NOTIFICATION_ID, notification)
    }

    private fun createContentIntent(): PendingIntent {
        val openUI = Intent(this, AgoraActivity::class.java)
            .setAction(OPEN_ACTION)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and refreshes its
        // extras; a tap opens AgoraActivity with OPEN_ACTION.
        return PendingIntent.getActivity(
                this,
                0, openUI,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun stopDaemon() {
        Logger.i(TAG, "stop daemon service")
        stopForeground(true)
        stopSelf()
    }

    override fun onCreate() {
        super.onCreate()
        AndroidInjection.inject(this)
    }


    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // This is read on every command, so a stop intent without extras resets roomName to null.
        roomName = intent?.extras?.getString(ROOM_NAME_KEY)
        // A null intent or any action other than the start action, including the stop action, goes
        // to the stop branch.
        return if (intent?.action == START_FOREGROUND_ACTION) {
            startForegroundNotification()
            START_NOT_STICKY
        } else {
            stopDaemon()
            START_NOT_STICKY or START_FLAG_RETRY
        }
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        Logger.i(TAG, "Received onTaskRemoved callback")
        appController.leaveRoom()
        appController.destroy()
        killChildProcesses()
        stopDaemon()
        // The flag is reset here so a later start call is not dropped by the guard in start.
        started = false
    }

    companion object {
        private const val TAG = "[Service][Daemon]"
        const val START_FOREGROUND_ACTION = "ACTION_START_FOREGROUND_SERVICE"
        private const val STOP_FOREGROUND_ACTION = "ACTION_STOP_FOREGROUND_SERVICE"
        const val ROOM_NAME_KEY = "key_room_name"
        const val NOTIFICATION_ID = 123
        private var started = false


        fun stop(context: Context) {
            // started is cleared only after startService returns; if startService throws, the flag
            // stays true and the exception is only printed.
            if (!started) return
            try {
                val intent = Intent(context, DaemonService::class.java)
                intent.action = STOP_FOREGROUND_ACTION
                context.startService(intent)
                started = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun start(context: Context, room: Room?) {
            if (started) return
            try {
                val intent = Intent(context, DaemonService::class.java)
                intent.action = START_FOREGROUND_ACTION
                val extras = Bundle()
                extras.putString(ROOM_NAME_KEY, room?.name)
                intent.putExtras(extras)
                context.startService(intent)
                // This is set only after startService returns, so a start that threw can be tried
                // again.
                started = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
