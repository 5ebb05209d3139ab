/*
 * Handles the user's answer to a peer's camera or microphone request, delivered as an intent whose
 * action picks the media type and whose ACTION_CONFIRM extra picks accept or refuse. For each type
 * it answers the request through the room manager, cancels the request notification and reports a
 * hidden notice event with the matching receive code. IntentService runs each intent on a worker
 * thread, one at a time.
 */
package io.agora.avc.service

import android.app.IntentService
import android.content.Intent
import android.os.IBinder
import com.agora.valoran.Constants.RequestType
import dagger.android.AndroidInjection
import io.agora.avc.bo.NoticeCode
import io.agora.avc.common.RoomManager
import io.agora.avc.notice.NoticeCallback
import io.agora.avc.notice.NoticeEvent
import io.agora.avc.receiver.MediaRequestReceiver
import javax.inject.Inject

/**
 * receive media invited action, and deal with it
 */
class RequestService : IntentService("request_service") {
    @Inject
    lateinit var appController: RoomManager

    @Inject
    lateinit var noticeManager: NoticeCallback

    override fun onCreate() {
        super.onCreate()
        AndroidInjection.inject(this)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onHandleIntent(intent: Intent?) {
        val context = applicationContext
        // A missing extra or a null intent counts as a refusal; a null intent then matches no
        // action, so nothing is done.
        val confirm = intent?.getBooleanExtra("ACTION_CONFIRM", false) ?: false
        when (intent?.action) {
            "io.agora.avc.MEETING_EVENT_VIDEO" -> {
                // A confirmed request is accepted, any other answer refuses it.
                if (confirm) {
                    appController.acceptRequest(RequestType.getValue(RequestType.VIDEO))
                } else {
                    appController.refuseRequest(RequestType.getValue(RequestType.VIDEO))
                }
                // The boolean passed is false in this camera branch and true in the microphone
                // branch below.
                context?.let { MediaRequestReceiver.cancelNotification(it, false) }
                // show = false reports the handled request without displaying a notice.
                noticeManager.onEvent(NoticeEvent(
                    NoticeCode.CODE_PEER_INVITE_CAMERA_RECEIVE,
                    2,
                    6,
                    show = false
                ))
            }
            "io.agora.avc.MEETING_EVENT_AUDIO" -> {
                if (confirm) {
                    appController.acceptRequest(RequestType.getValue(RequestType.AUDIO))
                } else {
                    appController.refuseRequest(RequestType.getValue(RequestType.AUDIO))
                }
                context?.let { MediaRequestReceiver.cancelNotification(it, true) }
                noticeManager.onEvent(NoticeEvent(
                    NoticeCode.CODE_PEER_INVITE_MICROPHONE_RECEIVE,
                    2,
                    2,
                    show = false
                ))
            }
        }
    }
}
