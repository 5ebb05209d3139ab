/*
 * Shows a high-priority notification when a remote participant asks the local user to unmute the
 * microphone or camera, and routes the user's answer back into the app. showRequestNotification
 * builds the notification. Tapping its body opens AgoraActivity, and it has a refuse button and a
 * confirm button whose intents come from the private helpers. Refuse, and confirm for audio,
 * broadcast back to this receiver, and onReceive forwards them to RequestService; confirm for
 * video opens AgoraActivity instead. Audio and video requests use separate notification ids, so
 * each can be shown or cancelled on its own.
 */
package io.agora.avc.receiver

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import io.agora.avc.R
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.bo.MeetingNotification
import io.agora.avc.bo.NoticeCode
import io.agora.avc.notice.NoticeChannels
import io.agora.avc.service.RequestService
import io.agora.logger.Logger

/**
 * remote audio/video unmute request
 */
class MediaRequestReceiver : BroadcastReceiver() {

    companion object {
        private const val TAG = "[BroadCast][MediaRequest]"

        private const val EXTRA_USER_NAME = "USER_NAME"
        private const val EXTRA_USER_REQUEST = "USER_REQUEST"

        /**
         * Extra key carrying the boolean answer: true from the confirm button and false from
         * refuse; onReceive copies it to RequestService unchanged.
         */
        const val ACTION_CONFIRM = "ACTION_CONFIRM"
        /**
         * These actions tag the button intents by media type, and they also keep audio and video
         * PendingIntents distinct where their request codes match.
         */
        const val ACTION_AUDIO_EVENT = "io.agora.avc.MEETING_EVENT_AUDIO"
        const val ACTION_VIDEO_EVENT = "io.agora.avc.MEETING_EVENT_VIDEO"

        private const val EXTRA_DATA_NAME = "DATA_NAME"
        private const val EXTRA_DATA_MESSAGE = "DATA_MESSAGE"

        private const val ACTION_MEETING_EVENT_OPEN = "MEETING_EVENT_OPEN"

        /**
         * Notification ids passed to notify and cancel; a newer request of the same type replaces
         * the one shown instead of stacking beside it.
         */
        private const val REQUEST_CODE_AUDIO = 150
        private const val REQUEST_CODE_VIDEO = 151

        /**
         * Android treats two PendingIntents as the same when request code, action and target
         * component match, ignoring extras, so with FLAG_UPDATE_CURRENT a clash would overwrite
         * the other's ACTION_CONFIRM value.
         */
        private const val PENDING_REQUEST_CODE_OPEN = 0
        private const val PENDING_REQUEST_CODE_AUDIO = 1
        private const val PENDING_REQUEST_CODE_VIDEO = 2

        /**
         * Milliseconds until the system removes an unanswered request notification; 10000 means a
         * request expires after 10 seconds.
         */
        private var timeoutMillis: Long = 10000

        /**
         * click notification will open app
         * @param context
         */
        private fun createOpenAppIntent(context: Context): PendingIntent {
            // Shares request code 0 with the video confirm action, but its action
            // MEETING_EVENT_OPEN keeps the two PendingIntents apart.
            return PendingIntent
                .getActivity(
                    context,
                    PENDING_REQUEST_CODE_OPEN,
                    Intent(context, AgoraActivity::class.java).setAction(ACTION_MEETING_EVENT_OPEN),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
        }

        /**
         * refuse request
         * @param context
         * @param isAudio
         */
        private fun createRefuseAction(context: Context, isAudio: Boolean): NotificationCompat.Action {
            // Code 1 serves both media types; refuse audio and refuse video still differ by
            // action.
            val pendingRequestCode = PENDING_REQUEST_CODE_AUDIO
            val intent = Intent(context, MediaRequestReceiver::class.java)
            if (isAudio) {
                intent.action = ACTION_AUDIO_EVENT
            } else {
                intent.action = ACTION_VIDEO_EVENT
            }
            intent.putExtra(ACTION_CONFIRM, false)
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                pendingRequestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            return NotificationCompat.Action(
                0,
                context.getString(R.string.avc_pop_cancel_refuse),
                pendingIntent
            )
        }

        /**
         * accept video request will open app
         * accept audio request will trigger @MediaRequestReceiver.onReceive
         * @param context
         * @param isAudio
         */
        private fun createConfirmAction(context: Context, isAudio: Boolean): NotificationCompat.Action {
            val pendingIntent: PendingIntent
            if (isAudio) {
                val intent = Intent(context, MediaRequestReceiver::class.java)
                intent.action = ACTION_AUDIO_EVENT
                intent.putExtra(ACTION_CONFIRM, true)
                // Refuse audio has the same action and target as this intent, so code 2 here is
                // what keeps the true and false ACTION_CONFIRM extras from overwriting each other.
                pendingIntent = PendingIntent
                    .getBroadcast(
                        context,
                        PENDING_REQUEST_CODE_VIDEO,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
            } else {
                // Video confirm starts AgoraActivity directly with ACTION_VIDEO_EVENT and carries
                // no ACTION_CONFIRM extra, so the activity handles the acceptance rather than
                // RequestService.
                val intent = Intent(context, AgoraActivity::class.java).setAction(ACTION_VIDEO_EVENT)
                pendingIntent = PendingIntent
                    .getActivity(
                        context,
                        PENDING_REQUEST_CODE_OPEN,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
            }
            return NotificationCompat.Action(
                0,
                context.getString(R.string.avc_pop_confirm_open),
                pendingIntent
            )
        }


        /**
         * get NotificationManager system service
         * @param context
         */
        private fun getNotificationManager(context: Context): NotificationManager {
            return ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager
        }

        /**
         * get REQUEST_CODE with request type,
         * so audio and video requests are shown as separate notifications
         */
        private fun getRequestCode(isAudio: Boolean): Int {
            return if (isAudio)
                REQUEST_CODE_AUDIO
            else
                REQUEST_CODE_VIDEO
        }


        /**
         * show notification for unmute request
         * @param context
         * @param event request notification, its title is shown as content text
         */
        fun showRequestNotification(
            context: Context,
            event: MeetingNotification
        ) {
            // Only the microphone invite code counts as audio; any other event code is shown and
            // answered as a video request.
            val isAudio = event.code == NoticeCode.CODE_PEER_INVITE_MICROPHONE_RECEIVE

            // The event title becomes the body text under the fixed unmute-request heading.
            val data = event.title
            Logger.i(TAG, "notify remote request,isAudio:$isAudio data:$data")

            // The channel id string here and the one given to the builder below must stay
            // identical, or the notification targets a channel not set up here.
            NoticeChannels.createChannel(
                context,
                "MEETING_EVENT_CHANNEL_ID",
                R.string.avc_meeting_event_notification_channel_name,
                R.string.avc_meeting_event_notification_channel_des
            )

            val pendingIntent = createOpenAppIntent(context)
            val actionCancel = createRefuseAction(context, isAudio)
            val actionConfirm = createConfirmAction(context, isAudio)
            // Auto-cancel removes the notification when the body is tapped, and only-alert-once
            // keeps a replacement with the same id from alerting again. The timeout removes it if
            // it is left unanswered.
            val builder = NotificationCompat.Builder(context, "MEETING_EVENT_CHANNEL_ID")
                    .setSmallIcon(NoticeChannels.getNoticeIcon())
                    .setColor(ContextCompat.getColor(context, R.color.avc_color_primary))
                    .setContentTitle(context.getText(R.string.avc_remote_unmute_request))
                    .setContentText(data)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setTimeoutAfter(timeoutMillis)
                    .setOnlyAlertOnce(true)
                    .addAction(actionCancel)
                    .addAction(actionConfirm)

            val requestCode = getRequestCode(isAudio)
            val notificationManager = NotificationManagerCompat.from(context)
            // Posted without a tag, so cancelNotification can remove it by id alone.
            notificationManager.notify(requestCode, builder.build())
        }

        /**
         * cancel request notification
         * @param context
         * @param isAudio
         */
        fun cancelNotification(context: Context, isAudio: Boolean) {
            val requestCode = getRequestCode(isAudio)
            // Cancels through the platform manager with the same id and no tag, as notify used;
            // cancelling an id that is not showing has no effect.
            getNotificationManager(context).cancel(requestCode)
        }

        /**
         * cancel all requests
         * @param context
         */
        fun cancelNotification(context: Context) {
            // Clears both request types, that is, ids 150 and 151.
            cancelNotification(context, true)
            cancelNotification(context, false)
        }
    }


    /**
     * forward request notification actions to RequestService
     * @param context
     * @param intent
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // Copies the clicked intent's action and every extra, including ACTION_CONFIRM, into a
        // RequestService intent; a null intent yields a service intent with no action or extras.
        val serviceIntent = Intent(context, RequestService::class.java)
        serviceIntent.action = intent?.action
        if (intent != null) {
            serviceIntent.putExtras(intent)
        }
        context?.startService(serviceIntent)
    }

}
