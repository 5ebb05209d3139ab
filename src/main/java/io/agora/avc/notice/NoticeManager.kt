/*
 * Turns notice callbacks into NoticeEvent objects and posts them on the injected EventBus as
 * MessageEvents. These callbacks are plain codes, numbered actions, operation results and network
 * reminder actions. Almost every path ends in onEvent, which reads display text from the code's
 * string resource, wraps the event into a notification, dialog or toast MessageEvent based on its
 * type, and posts it. onNotifyResult first tries a mapper for the specific operation and falls
 * back to commonResult when that mapper returns null. A few actions post bus events directly and
 * skip onEvent entirely.
 */
package io.agora.avc.notice

import android.content.res.Resources
import android.os.Bundle
import androidx.core.os.bundleOf
import com.agora.valoran.Constants.PromptActionType
import io.agora.avc.MyApplication
import io.agora.avc.R
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.MeetingNotification
import io.agora.avc.bo.NoticeCode
import io.agora.avc.bo.NoticeCode.*
import io.agora.avc.bo.Room
import io.agora.avc.common.event.EventBus
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.utils.AppUtils
import io.agora.avc.utils.StringUtils
import io.agora.logger.Logger
import javax.inject.Inject

/**
 * Holds no state besides the bus, so callers can invoke any callback in any order; each call posts
 * zero, one or two bus events.
 */
class NoticeManager @Inject constructor(private val eventBus: EventBus) : NoticeCallback {
    private fun getLocalUser(): LocalUser? {
        val application = MyApplication.appContext
        return if (application is MyApplication) {
            application.appState.getLocalUser()
        } else null
    }

    private fun getRoom(): Room? {
        val application = MyApplication.appContext
        return if (application is MyApplication) {
            application.appState.getRoom()
        } else null
    }

    /**
     * Any success gives the agree notice, whatever the reason. On failure, reason 107 gives the
     * reject notice and 103 gives the no-respond notice. Any other reason returns null, which
     * sends onNotifyResult on to commonResult.
     */
    private fun muteAllNotice(success: Boolean, reason: Int): NoticeEvent? {
        return if (success) NoticeEvent(CODE_AVC_MUTE_ALL_AGREE_NOTIFY, 3, 103) else when (reason) {
            107 -> NoticeEvent(CODE_AVC_MUTE_ALL_REJECT_NOTIFY, 3, 103)
            103 -> NoticeEvent(CODE_AVC_MUTE_ALL_NO_RESPOND_NOTIFY, 3, 103)
            else -> null
        }
    }

    /**
     * Always null, so result code 67 is decided entirely by commonResult(reason).
     */
    private fun placeholderNotice(success: Boolean, code: Int): NoticeEvent? {
        return null
    }

    /**
     * On success, only code 201 gives a notice; other success codes return null and fall back to
     * commonResult. On failure a notice is always produced (103, 107, or the setting-apply failure
     * for anything else), so commonResult is never reached.
     */
    private fun assistantApplyNotice(success: Boolean, code: Int): NoticeEvent? {
        return if (success) {
            when (code) {
                201 -> NoticeEvent(CODE_AS_ROOM_APPLY_SUCCESS, 1, 8)
                else -> null
            }
        } else {
            when (code) {
                103 -> NoticeEvent(CODE_AS_ROOM_APPLY_TIME_OUT)
                107 -> NoticeEvent(CODE_AS_ROOM_APPLY_FAIL)
                else -> NoticeEvent(CODE_AS_SETTING_APPLY_FAIL)
            }
        }
    }

    /**
     * Only 122 and 123 produce the alert; note that inviteNotice also maps 123 to the same alert.
     */
    private fun inviteAlertNotice(code: Int): NoticeEvent? {
        return when (code) {
            122, 123 -> {
                NoticeEvent(CODE_INVITE_ALERT)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Only logs and returns null, so result code 60 always falls through to commonResult; the room
     * audio and video mappers below behave the same way.
     */
    private fun applyHostResult(code: Int): NoticeEvent? {
        Logger.w(TAG, "get apply host operation result, code:$code")
        return null
    }

    /**
     * Only reason 110 yields a notice here; every other reason is left to commonResult.
     */
    private fun giveUpHostResult(code: Int): NoticeEvent? {
        Logger.w(TAG, "get give up host operation result, code:$code")
        return when (code) {
            110 -> NoticeEvent(CODE_ROOM_RTM_DISCONNECTED)
            else -> null
        }
    }

    private fun roomAudioResult(code: Int): NoticeEvent? {
        Logger.w(TAG, "get room audio operation result, code:$code")
        return null
    }

    private fun roomVideoResult(code: Int): NoticeEvent? {
        Logger.w(TAG, "get room video operation result, code:$code")
        return null
    }

    /**
     * This is the last step for every result code. For example, 104 and 105 both give the
     * invite-host notice, and 100 and 106 both give the default-room-setting failure. Any other
     * reason returns null, and nothing is posted.
     */
    private fun commonResult(code: Int): NoticeEvent? {
        Logger.w(TAG, "get common operation result, code:$code")
        return when (code) {
            100 -> NoticeEvent(CODE_SETTING_DEFAULT_ROOM_SETTING_FAIL)
            104 -> NoticeEvent(CODE_INVITE_HOST)
            105 -> NoticeEvent(CODE_INVITE_HOST)
            106 -> NoticeEvent(CODE_SETTING_DEFAULT_ROOM_SETTING_FAIL)
            else -> null
        }
    }

    /**
     * Reasons 110, 111 and 114 map here; for example, start-recording with reason 104 gets null
     * here and then the invite-host notice from commonResult.
     */
    private fun startRecordingResult(code: Int): NoticeEvent? {
        Logger.w(TAG, "get start recording operation result, code:$code")
        return when (code) {
            110 ->  NoticeEvent(CODE_CLOUD_RECORDING_HOST)
            111 ->  NoticeEvent(CODE_CLOUD_RECORDING_EXIST)
            114 ->  NoticeEvent(CODE_CLOUD_RECORDING_START_FAIL)
            else ->  null
        }
    }
    /**
     * Only 112 and 113 map here; other stop-recording reasons reach commonResult.
     */
    private fun stopRecordingResult(code: Int): NoticeEvent? {
        Logger.w(TAG, "get stop recording operation result, code:$code")
        return when (code) {
            112 ->  NoticeEvent(CODE_CLOUD_RECORDING_SHORT)
            113 ->  NoticeEvent(CODE_CLOUD_RECORDING_FILE_FAIL)
            else ->  null
        }
    }

    /**
     * 120 marks the invite as invalid; 121, 123 and 124 all give the same alert.
     */
    private fun inviteNotice(code: Int): NoticeEvent? {
        return when (code) {
            121 -> {
                NoticeEvent(CODE_INVITE_ALERT)
            }
            120 -> {
                NoticeEvent(CODE_INVITE_INVALID)
            }
            123, 124 -> {
                NoticeEvent(CODE_INVITE_ALERT)
            }
            else ->  null

        }
    }

    /**
     * Text is resolved before wrapping because the toast branch of wrapBusEvent stores it into the
     * event.
     */
    private fun toBusEvent(event: NoticeEvent): MessageEvent {
        val text: String = getEventText(event)
        val messageEvent: MessageEvent = wrapBusEvent(event, text)
        return messageEvent
    }

    private fun wrapBusEvent(event: NoticeEvent, text: String): MessageEvent {
        // Types 1, 2 and 3 require a non-null notificationType, or the !! throws before anything
        // is posted.
        val messageEvent: MessageEvent = when (event.type) {
            // notification carrying extra params and the link flag
            1 -> {
                // The resolved text becomes the title, while obj, through toString, becomes the
                // content. isLink comes from data and falls back to false when data is null or
                // lacks the key.
                val notification = MeetingNotification(
                    event.code,
                    event.type,
                    event.notificationType!!,
                    title = text,
                    content = event.obj?.toString(),
                    contentIsLink = event.data?.getBoolean("isLink", false)?: false,
                    show = event.show,
                    data = event.data
                )
                MessageEvent(EventType.NOTIFY_EVENT.ordinal, notification)
            }
            // obj is not passed as content here; it only takes part as the format argument of the
            // title.
            2, 3 -> {
                val notification = MeetingNotification(
                    event.code,
                    event.type,
                    event.notificationType!!,
                    title = text,
                    show = event.show,
                    data = event.data
                )
                MessageEvent(EventType.NOTIFY_EVENT.ordinal, notification)
            }
            // The dialog receives the raw NoticeEvent, so the resolved text is dropped.
            4 -> {
                MessageEvent(EventType.DIALOG_EVENT.ordinal, event)
            }
            else -> {
               // Any other type, 0 included, replaces the caller's obj with the formatted text, so
               // the original argument cannot be read after this.
               event.obj = text
                MessageEvent(EventType.TOAST_EVENT.ordinal, event)
            }
        }
        return messageEvent
    }

    /**
     * Formats the code's string resource with obj as its only argument. A null stringsId, or any
     * exception during formatting such as a format/argument mismatch, falls back to the
     * unknown-toast string.
     */
    private fun getEventText(event: NoticeEvent): String {
        val resources: Resources = MyApplication.appContext.resources
        return try {
            val stringId = event.code.stringsId
            val string = if (stringId != null) {
                val converted = resources.getString(stringId, event.obj)
                Logger.i(TAG, "convert code to string:{string:$converted}")
                converted
            } else null
            string ?: resources.getString(R.string.avc_unknown_toast)
        } catch (e: Exception) {
            // The catch logs the unformatted template next to the raw argument, for comparison.
            val stringId = event.code.stringsId
            if (stringId != null) {
                Logger.i(
                    TAG, "convert code to string exception:{string:" +
                            resources.getString(stringId) + ", arg:" + event.obj + "}"
                )
            }
            resources.getString(R.string.avc_unknown_toast)
        }
    }

    private fun getUserName(resources: Resources, arg: Any?): String {
        return (arg as? String) ?: resources.getString(R.string.avc_unknown_user)
    }

    private fun String?.orEmpty(): String {
        return this ?: ""
    }

    /**
     * Text and wrapping happen first. Only the two peer-invite receive codes then have their bus
     * type changed while the app is in the background; the payload stays the same.
     */
    override fun onEvent(event: NoticeEvent) {
        val busEvent: MessageEvent = toBusEvent(event)
        if ((event.code == CODE_PEER_INVITE_MICROPHONE_RECEIVE || event.code == CODE_PEER_INVITE_CAMERA_RECEIVE) && !AppUtils.isAppForeground() ) {
            // app is not in the foreground: deliver as a background notification
            busEvent.type = EventType.NOTIFY_EVENT_APP_IN_BACKGROUND.ordinal
        }
        eventBus.post(busEvent)
    }

    /**
     * Wraps the bare code using the default type and fields of NoticeEvent.
     */
    override fun onCode(code: NoticeCode) {
        onEvent(NoticeEvent(code))
    }

    /**
     * Actions 1, 2, 14 and 25 use arg1; actions 30 to 35 use arg2. Any action number not listed is
     * ignored without a log.
     */
    override fun onAction(action: Int, arg1: String?, arg2: String?) {
        when (action) {
            1 -> onEvent(
                NoticeEvent(
                    CODE_INVITE_MICROPHONE_CLOSE,
                    3,
                    2,
                    arg1
                )
            )
            2 -> onEvent(
                NoticeEvent(
                    CODE_INVITE_CAMERA_CLOSE,
                    3,
                    2,
                    arg1
                )
            )
            // Actions 3 to 5 skip onEvent, so no text is resolved; the popup payload is the
            // NoticeCode itself.
            3 -> eventBus.post(MessageEvent(EventType.POPUP_EVENT.ordinal, CODE_DEFAULT_BOTH))
            4 -> eventBus.post(MessageEvent(EventType.POPUP_EVENT.ordinal, CODE_DEFAULT_MICROPHONE))
            5 -> eventBus.post(MessageEvent(EventType.POPUP_EVENT.ordinal, CODE_DEFAULT_CAMERA))
            // Type 0 takes the toast branch of wrapBusEvent.
            7 -> onEvent(
                NoticeEvent(
                    CODE_NETWORK_CAMERA_DONE,
                    0
                )
            )
            8 -> onEvent(
                NoticeEvent(
                    CODE_ROOM_RTM_DISCONNECTED_PREVIEW,
                    2,
                    5
                )
            )
            // Same notice as action 8 but with show = false.
            9 -> onEvent(
                NoticeEvent(
                    CODE_ROOM_RTM_DISCONNECTED_PREVIEW,
                    2,
                    5,
                    show = false
                )
            )
            // Actions 12 and 13 build the same notice and differ only in the show flag, the same
            // way actions 8 and 9 differ.
            12 -> onEvent(
                NoticeEvent(
                    CODE_ROOM_RTC_DISCONNECTED,
                    1,
                    1
                )
            )
            13 -> onEvent(
                NoticeEvent(
                    CODE_ROOM_RTC_DISCONNECTED,
                    1,
                    1,
                    show = false
                )
            )
            14 -> onEvent(
                NoticeEvent(
                    CODE_ROOM_LEFT_TOAST,
                    3,
                    4,
                    arg1
                )
            )
            // Actions 25 and 27 share a code; 25 formats with arg1, while 27 formats with the
            // assistant name resource.
            25 -> onEvent(
                NoticeEvent(
                    CODE_JOIN_ROOM_REMOVE,
                    4,
                    obj = arg1
                )
            )
            26 -> onEvent(
                NoticeEvent(
                    CODE_JOIN_FAIL_SEVER_KICK_OUT,
                    4
                )
            )
            27 -> onEvent(
                NoticeEvent(
                    CODE_JOIN_ROOM_REMOVE,
                    4,
                    obj = StringUtils.getString(R.string.avc_as_name)
                )
            )
            30 -> onEvent(
                NoticeEvent(
                    CODE_INVITE_MICROPHONE_REJECT,
                    3,
                    2,
                    arg2
                )
            )
            31 -> onEvent(
                NoticeEvent(
                    CODE_INVITE_CAMERA_REJECT,
                    3,
                    2,
                    arg2
                )
            )
            32 -> onEvent(
                NoticeEvent(
                    CODE_PEER_INVITE_MICROPHONE_RECEIVE_RESPOND,
                    3,
                    2,
                    arg2
                )
            )
            33 -> onEvent(
                NoticeEvent(
                    CODE_PEER_INVITE_CAMERA_RECEIVE_RESPOND,
                    3,
                    2,
                    arg2
                )
            )
            34 -> onEvent(
                NoticeEvent(
                    CODE_PEER_INVITE_NETWORK_OFF_MICROPHONE,
                    3,
                    2,
                    arg2
                )
            )
            35 -> onEvent(
                NoticeEvent(
                    CODE_PEER_INVITE_NETWORK_OFF_CAMERA,
                    3,
                    2,
                    arg2
                )
            )
            44 -> {
                onEvent(
                    NoticeEvent(
                        CODE_MUTE_ALL_MUTE_NOTIFY,
                        3,
                        5
                    )
                )
            }
            45 -> {
                onEvent(
                    NoticeEvent(
                        CODE_MUTE_ALL_UNMUTE_NOTIFY,
                        3,
                        5
                    )
                )
            }
            // Actions 50 and 53 post identical notices.
            50 -> onEvent(
                NoticeEvent(
                    CODE_AS_ROOM_BACK,
                    1,
                    8
                )
            )
            // The notice is posted before the assistant-changed event, so subscribers see them in
            // that order.
            51 -> {
                onEvent(
                    NoticeEvent(
                        CODE_AS_ROOM_LEAVE_OUT,
                        1,
                        8
                    )
                )
                // the room assistant changed
                eventBus.post(MessageEvent(EventType.ROOM_ASSISTANT_CHANGED.ordinal))
            }
            52 -> {
                onEvent(
                    NoticeEvent(
                        CODE_AS_ROOM_LEAVE_TEMP,
                        1,
                        8
                    )
                )
            }
            53 -> {
                onEvent(
                    NoticeEvent(
                        CODE_AS_ROOM_BACK,
                        1,
                        8
                    )
                )
            }
            else -> {
            }
        }
    }

    /**
     * The variable is typed Any? so that Unit can mean handled with nothing to post, which is
     * different from null. For example, code 61 with reason 110 gives the RTM-disconnected notice,
     * and code 99 with reason 100 reaches commonResult and gives the room-setting failure.
     */
    override fun onNotifyResult(code: Int, success: Boolean, reason: Int, state: Int) {
        var event: Any? = null
        when (code) {
            60 -> event = applyHostResult(reason)
            61 -> event = giveUpHostResult(reason)
            62 -> event = roomAudioResult(reason)
            63 -> event = roomVideoResult(reason)
            64 -> event = startRecordingResult(reason)
            65 -> event = stopRecordingResult(reason)
            66 -> event = assistantApplyNotice(success, reason)
            67 -> event =
                placeholderNotice(success, reason)
            68 -> event = inviteAlertNotice(reason)
            69 -> event = inviteNotice(reason)
            // no notice, and no fallback to the common result
            70 -> event = Unit
            72 -> event = muteAllNotice(success, reason)
            else -> {
            }
        }

        // Null from a mapper, or an unlisted code, falls back to the shared reason table.
        if (event == null) {
            event = commonResult(reason)
        }
        // This type check drops both a remaining null and the Unit marker.
        if (event is NoticeEvent) {
            onEvent(event)
        }
    }

    /**
     * Picks the reminder text from the prompt action. Only the resolution and close-video
     * reminders set the link flag, and any unmatched action sends an empty text.
     */
    override fun onCodeAction(code: NoticeCode, reminderAction: Int, resName: String?) {
        val resources = MyApplication.appContext.resources
        var bundle:Bundle? = null
        val eventText = when (reminderAction) {
            // The branches are checked in order and the first equal value wins, so duplicate
            // values returned by getValue would hide the later branches.
            PromptActionType.getValue(PromptActionType.ACTION_CHECK_LOCAL) -> resources.getString(
                R.string.avc_network_local_reminder
            )
            PromptActionType.getValue(PromptActionType.ACTION_CHECK_REMOTE) -> resources.getString(
                R.string.avc_network_peer_reminder
            )
            PromptActionType.getValue(PromptActionType.ACTION_WAIT_REMOTE) -> resources.getString(
                R.string.avc_network_peer_wait
            )
            // resName fills the format argument of the resolution reminder; a null resName is
            // still passed through to getString.
            PromptActionType.getValue(PromptActionType.ACTION_TURN_DOWN_RESOLUTION) -> {
                bundle = bundleOf("isLink" to true)
                resources.getString(R.string.avc_network_resolution_reminder, resName)
            }
            PromptActionType.getValue(PromptActionType.ACTION_CLOSE_LOCAL_VIDEO) -> {
                bundle = bundleOf("isLink" to true)
                resources.getString(R.string.avc_network_camera_reminder)
            }
            else -> ""
        }

        // Always type 1 with notificationType 1, so the built text reaches MeetingNotification as
        // its content via obj.toString().
        onEvent(NoticeEvent(code, 1, 1, eventText, bundle))
    }

    companion object {
        /**
         * Prefix that every Logger call in this class uses.
         */
        private const val TAG = "[Comm][NoticeManager]"
    }
}
