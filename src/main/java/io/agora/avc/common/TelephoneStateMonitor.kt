/*
 * Pauses the local user's meeting media while a phone call is active and restores it when the call
 * ends. The listener compares each reported call state with the previous one. Leaving IDLE marks
 * the room client as temporarily left and turns off whichever of audio and video were on,
 * recording that in audioMuted and videoMuted. Returning to IDLE clears the temporary leave and
 * turns back on only what was turned off. User and room client are read from the application's
 * state on each use and are null when context is not MyApplication. startListening must run before
 * any state arrives.
 */
package io.agora.avc.common

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import io.agora.avc.MyApplication
import io.agora.avc.bo.LocalUser
import io.agora.avc.utils.BaseMonitor
import io.agora.logger.Logger

class TelephoneStateMonitor(val context: Context) : BaseMonitor() {
    /**
     * Starts as IDLE, so the first non-idle report after registration counts as a call starting.
     */
    private var previousState = TelephonyManager.CALL_STATE_IDLE
    private var callState = TelephonyManager.CALL_STATE_IDLE

    //Used to record the state of video and audio
    private var audioMuted = false
    private var videoMuted = false

    /**
     * Re-read on every access rather than cached, so it follows whatever local user the app state
     * holds now.
     */
    private val localUser: LocalUser?
        get() {
            return if (context is MyApplication) {
                (context as MyApplication).appState.localUser
            } else null
        }

    private val roomController: RoomManager?
        get() {
            return if (context is MyApplication) {
                (context as MyApplication).appState.roomManager
            } else null
        }

    private val phoneStateListener = object : PhoneStateListener() {
        private fun muteMedia() {
            val roomClient = roomController
            roomClient?.setTemporaryLeave(true)
            val user = localUser
            // With media off there is nothing to mute, but setTemporaryLeave(true) has already run.
            if (user != null && !user.isMediaOn()) {
                return
            }
            // Only media that was on gets switched off and flagged, so restoreMedia won't turn on
            // a microphone or camera the user had off.
            if (user != null && user.audioState) {
                audioMuted = true
                roomClient?.setLocalAudio(false)
            }
            if (user != null && user.videoState) {
                videoMuted = true
                roomClient?.setLocalVideo(false)
            }
        }

        private fun restoreMedia() {
            val roomClient = roomController
            roomClient?.setTemporaryLeave(false)

            // setTemporaryLeave(false) runs before this check, so the in-call flag is cleared even
            // when nothing was muted.
            if (!audioMuted && !videoMuted) {
                return
            }
            if (audioMuted) {
                audioMuted = false
                Logger.i(TAG, "When the call ends, restore the audio state")
                roomClient?.setLocalAudio(true)
            }
            if (videoMuted) {
                videoMuted = false
                Logger.i(TAG, "When the call ends, restore the video state")
                roomClient?.setLocalVideo(true)
            }
        }

        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            super.onCallStateChanged(state, phoneNumber)

            Logger.i(TAG, "telephone state changed,new state:$state")

            callState = state

            // Only transitions matter. For example, IDLE→RINGING mutes, RINGING→OFFHOOK does
            // nothing since both are non-idle, and OFFHOOK→IDLE restores, so each call mutes once.
            if (previousState == TelephonyManager.CALL_STATE_IDLE && callState != TelephonyManager.CALL_STATE_IDLE) {
                muteMedia()
            } else if (previousState != TelephonyManager.CALL_STATE_IDLE && callState == TelephonyManager.CALL_STATE_IDLE) {
                restoreMedia()
            }
            // Must follow the comparison; otherwise every report would be compared with itself and
            // no transition would be seen.
            previousState = callState
        }
    }

    fun startListening() {
        Logger.i(TAG, "register telephone state watcher")
        super.registerListener(phoneStateListener)
    }

    /**
     * The muted flags are not reset here, so media turned off during a call stays off if listening
     * stops before the call ends.
     */
    override fun stopListening() {
        super.stopListening()
        Logger.i(TAG, "unregister telephone state watcher")
    }

    companion object {
        private const val TAG = "[Comm][Telephone]"
    }
}
