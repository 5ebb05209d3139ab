/*
 * Records analytics events and passes them as JSON to the application's controller. recordPath
 * turns a full request path into an event code and a shortened path, then calls recordEvent.
 * recordEvent drops repeat failures of four tracked kinds using four flags that stay set for the
 * life of the instance. Each event that passes is built into a BIData carrying a GUID stored on
 * first use. It is sent only when the application is a MyApplication.
 */
package io.agora.avc.report

import android.app.Application
import android.os.Build
import io.agora.avc.MyApplication
import io.agora.avc.bo.BIData
import io.agora.avc.bo.LocalUser
import io.agora.avc.prefs.SpLiteProxy
import io.agora.avc.utils.AppUtils
import io.agora.avc.utils.DeviceInfo
import io.agora.avc.utils.JsonUtils
import io.agora.avc.utils.NetworkUtils
import java.util.UUID
import javax.inject.Inject

internal class BiRecorder @Inject constructor(val application: Application) : BiReporter {
    /**
     * Each flag is set by the first failure of its kind and is never cleared, so later failures of
     * that kind are dropped.
     */
    private var tokenFailureRecorded = false
    private var rtmTokenFailureRecorded = false
    private var sessionFailureRecorded = false
    private var linkIdFailureRecorded = false

    // True only for a repeat failure of a tracked kind; such events are not recorded.
    private fun isBlocked(success: Boolean, path: String?, eventCode: Int): Boolean {
        // For example, once tokenFailureRecorded is set, a failed call with TOKEN_PATH returns
        // true. A successful call never blocks.
        return (!success && path == TOKEN_PATH && tokenFailureRecorded
                || !success && path == RTM_TOKEN_PATH && rtmTokenFailureRecorded
                || !success && eventCode == EVENT_CODE_5 && sessionFailureRecorded
                || !success && eventCode == EVENT_CODE_6 && linkIdFailureRecorded)
    }

    private fun buildBiData(
        eventCode: Int,
        path: String?,
        code: Int,
        isSuccess: Boolean,
        elapsedTime: Long,
        user: LocalUser?
    ): BIData {
        val guid: String
        // The GUID is generated once and persisted, so every later event from this install reuses
        // the same value.
        if (SpLiteProxy.AppEnvironment.getAvcGuid().isEmpty()) {
            guid = UUID.randomUUID().toString()
            SpLiteProxy.AppEnvironment.setAvcGuid(guid)
        } else {
            guid = SpLiteProxy.AppEnvironment.getAvcGuid()
        }
        val localUid = user?.uid ?: ""
        return BIData(
            eventCode,
            path,
            isSuccess,
            code,
            elapsedTime.toInt(),
            guid,
            localUid,
            BIData.Index(guid, localUid),
            NetworkUtils.NetworkType.NETWORK_UNKNOWN.ordinal,
            "${DeviceInfo.brand} ${Build.MODEL}",
            1,
            DeviceInfo.sdkInt.toString(),
            "${AppUtils.getPackageName()}.${AppUtils.getVersionName()}",
            System.currentTimeMillis(),
            null
        )
    }

    /**
     * Unlisted paths give event code 0. This never returns 5 or 6, so the session and linkId flags
     * change only through direct recordEvent calls.
     */
    private fun eventCodeForPath(path: String) = when (path) {
        "usrservice/v1/account/linkId",
        "usrservice/v1/account/update",
        "usrservice/v1/account/getToken",
        "avcservice/v1/account/getRtmToken",
        "avcservice/v1/rtmnode",
        "usrservice/v1/account/verifySession",
        "usrservice/v1/account/innerSession",
        "avcservice/v1/config",
        "usrservice/v1/account/innerMeetingInfo" -> EVENT_CODE_4

        "usrservice/v1/account/generalLog", "feedback/uploadFeedback" -> EVENT_CODE_1
        "usrservice/v1/account/portrait" -> EVENT_CODE_2
        else -> 0
    }

    /**
     * Shortens a full request path to the key compared in isBlocked. For example,
     * "usrservice/v1/account/getToken" becomes TOKEN_PATH, so its repeat failures are dropped.
     * Unlisted paths become null.
     */
    private fun toAccountPath(path: String) = when (path) {
        "usrservice/v1/account/linkId" -> LINK_ID_PATH
        "usrservice/v1/account/update" -> UPDATE_PATH
        "usrservice/v1/account/getToken" -> TOKEN_PATH
        "avcservice/v1/account/getRtmToken" -> RTM_TOKEN_PATH
        "usrservice/v1/account/verifySession" -> VERIFY_SESSION_PATH
        "usrservice/v1/account/innerSession" -> INNER_SESSION_PATH
        "avcservice/v1/config" -> CONFIG_PATH
        "avcservice/v1/rtmnode" -> RTM_NODE_PATH
        "usrservice/v1/account/innerMeetingInfo" -> MEETING_INFO_PATH
        else -> null
    }

    /**
     * An event that isBlocked returns true for does not get past this check. Repeat failures of
     * a tracked kind return here.
     */
    override fun recordEvent(eventCode: Int, path: String?, success: Boolean, errCode: Int, elapsedTime: Long) {
        if (isBlocked(success, path, eventCode)) {
            return
        }
        // Flags are set only after the check, so the first failure of each kind is still recorded.
        // The else-if chain sets at most one flag per call.
        if (path == TOKEN_PATH && !success) {
            tokenFailureRecorded = true
        } else if (path == RTM_TOKEN_PATH && !success) {
            rtmTokenFailureRecorded = true
        } else if (eventCode == EVENT_CODE_5 && !success) {
            sessionFailureRecorded = true
        } else if (eventCode == EVENT_CODE_6 && !success) {
            linkIdFailureRecorded = true
        }

        // When the application is not a MyApplication, the flag update above still happens but
        // nothing is sent.
        if (application is MyApplication) {
            val data = buildBiData(eventCode, path, errCode, success, elapsedTime, application.appState.localUser)
            // Replaces the unknown network type set in buildBiData with the current one before
            // serialising.
            data.netType = NetworkUtils.getNetworkType().ordinal
            val params = JsonUtils.toJson(data)
            // The whole BIData is sent as JSON in params. Success becomes 1 or 0, and elapsedTime
            // is truncated to Int.
            application.appState?.appController?.biRecord(
                0,
                if (success) 1 else 0, errCode, elapsedTime.toInt(), params
            )
        }
    }

    override fun recordPath(path: String, success: Boolean, errCode: Int, elapsedTime: Long) {
        // Paths such as portrait or generalLog map to a null path and code 1 or 2, so isBlocked
        // never drops them.
        recordEvent(eventCodeForPath(path), toAccountPath(path), success, errCode, elapsedTime)
    }

    override fun reportExit() {
        // Exit is recorded as a success with no path, so it is never blocked.
        recordEvent(EVENT_CODE_11, null, true, 0, 0)
    }

    companion object {
        private const val TAG = "[Comm][BiRecord]"

        private const val EVENT_CODE_1 = 1
        private const val EVENT_CODE_2 = 2
        private const val EVENT_CODE_3 = 3
        private const val EVENT_CODE_4 = 4
        private const val EVENT_CODE_5 = 5
        private const val EVENT_CODE_6 = 6
        private const val EVENT_CODE_7 = 7
        private const val EVENT_CODE_8 = 8
        private const val EVENT_CODE_9 = 9
        private const val EVENT_CODE_10 = 10
        private const val EVENT_CODE_11 = 11

        /**
         * These are the shortened keys produced by toAccountPath. Only TOKEN_PATH and
         * RTM_TOKEN_PATH take part in blocking.
         */
        private const val CONFIG_PATH: String = "v1/config"
        private const val TOKEN_PATH: String = "account/getToken"
        private const val RTM_TOKEN_PATH: String = "v1/account/getRtmToken"
        private const val UPDATE_PATH: String = "account/update"
        private const val RTM_NODE_PATH: String = "v1/rtmnode"

        private const val MEETING_INFO_PATH: String = "account/innerMeetingInfo"
        private const val INNER_SESSION_PATH: String = "account/innerSession"
        private const val LINK_ID_PATH: String = "account/linkId"
        private const val VERIFY_SESSION_PATH: String = "account/verifySession"
    }
}
