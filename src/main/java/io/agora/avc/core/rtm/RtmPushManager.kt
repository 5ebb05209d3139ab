/*
 * Receives incoming-call invitations over the messaging SDK and hands them to the shared push
 * handling in BasePushManager. init reads the local user's uid, creates the client with the
 * listener below and logs in with the stored token. release logs out and drops the client. The
 * listener parses each peer text message as IncomingData; when it carries both a requestId and an
 * rid, it goes through dispatchCall to onIncomingCall, and anything else is logged and ignored.
 * rtmClient is the only state: init sets it and release clears it.
 */
package io.agora.avc.core.rtm

import com.agora.valoran.bean.IncomingData
import io.agora.avc.MyApplication
import io.agora.avc.common.event.EventBus
import io.agora.avc.common.media.MediaPlayApi as PlayerControl
import io.agora.avc.config.APP_ID
import io.agora.avc.manager.upgrade.AppUpgradeManager
import io.agora.avc.prefs.SpLiteProxy
import io.agora.avc.push.BasePushManager
import io.agora.avc.push.PushDataSource
import io.agora.avc.utils.JsonUtils
import io.agora.logger.Logger
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMediaOperationProgress
import io.agora.rtm.RtmMessage

/**
 * Push through the messaging SDK, for devices without a vendor push service: the client logs in
 * as the local user and a peer message carrying an incoming call (IncomingData as JSON) is
 * dispatched like a vendor push.
 */
class RtmPushManager(
    dataRepository: PushDataSource,
    appEventBus: EventBus,
    mediaPlayer: PlayerControl,
    appUpgradeManager: AppUpgradeManager
) : BasePushManager(dataRepository, appEventBus, mediaPlayer, appUpgradeManager) {

    override val channel = PROVIDER_NAME

    private var rtmClient: RtmClient? = null

    private val listener = object : RtmClientListener {
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            Logger.i(TAG, "rtm connection state:$state, reason:$reason")
        }

        override fun onMessageReceived(rtmMessage: RtmMessage?, peerId: String?) {
            // Other peer messages, JSON or not, are not calls.
            val data: IncomingData? = runCatching {
                // runCatching turns any exception from parsing, such as plain text or malformed
                // JSON, into null, so one bad message cannot throw out of the listener.
                JsonUtils.fromJson(rtmMessage?.text, IncomingData::class.java)
            }.getOrNull()
            // A call needs both ids. For example, a message {"rid":"r1"} with no requestId is
            // dropped here.
            if (data == null || data.requestId.isNullOrEmpty() || data.rid.isNullOrEmpty()) {
                Logger.w(TAG, "ignore message from $peerId")
                return
            }
            dispatchCall(data)
        }

        override fun onImageMessageReceivedFromPeer(rtmImageMessage: RtmImageMessage?, peerId: String?) {}

        override fun onFileMessageReceivedFromPeer(rtmFileMessage: RtmFileMessage?, peerId: String?) {}

        override fun onMediaUploadingProgress(progress: RtmMediaOperationProgress?, requestId: Long) {}

        override fun onMediaDownloadingProgress(progress: RtmMediaOperationProgress?, requestId: Long) {}

        override fun onTokenExpired() {
            Logger.w(TAG, "rtm token expired")
        }

        override fun onPeersOnlineStatusChanged(peersStatus: MutableMap<String, Int>?) {}
    }

    /**
     * Creating the client loads the SDK's native service; where it cannot be had, the failure is
     * logged and the channel stays closed.
     */
    override fun init() {
        // The as? cast means that a context which is not MyApplication, or a missing local user,
        // ends init before any client exists. rtmClient then stays null and release does nothing.
        val uid = (context as? MyApplication)?.appState?.localUser()?.uid
        if (uid.isNullOrEmpty()) {
            Logger.w(TAG, "no local user, rtm push not started")
            return
        }
        val client = try {
            RtmClient.createInstance(context, APP_ID, listener)
        } catch (e: Throwable) {
            Logger.e(TAG, "failed to create rtm client", e)
            return
        }
        // Stored before login, so release can log out and free the client even if login fails or
        // has not yet answered.
        rtmClient = client
        client.login(SpLiteProxy.getRtmToken(), uid, object : ResultCallback<Void> {
            override fun onSuccess(result: Void?) {
                Logger.i(TAG, "rtm login success")
            }

            override fun onFailure(errorInfo: ErrorInfo?) {
                Logger.e(TAG, "rtm login failed:${errorInfo?.errorCode}")
            }
        })
    }

    override fun release() {
        rtmClient?.logout(null)
        rtmClient?.release()
        // Cleared after release, so a second release call does nothing.
        rtmClient = null
    }

    override fun dispatchCall(incomingData: IncomingData) {
        onIncomingCall(incomingData)
    }

    companion object {
        private const val TAG = "RtmPushManager"

        private const val PROVIDER_NAME = "rtm"
    }
}
