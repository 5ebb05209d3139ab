/*
 * Gates and sends conversation-quality reports. start() fixes a start time, detectUsers scans the
 * room's users to set two flags, prohibitReport clears permission, and canReport checks all of
 * these against the developer switch. reportConversationQuality then turns a ConversationQuality
 * into a parameter map and uploads it. The upload runs on the io scheduler, and its result is
 * logged on the Android main thread. Within one instance the two detection flags only ever change
 * from false to true, and permitReport only changes from true to false. That means each gate, once
 * passed or closed, stays that way.
 */
package io.agora.avc.quality

import io.agora.avc.bo.ConversationQuality
import io.agora.avc.bo.LocalUser
import io.agora.avc.convert.isLocalUser
import io.agora.avc.convert.isRelatedStream
import io.agora.avc.core.DeveloperSettings
import io.agora.avc.core.RoomRepository
import io.agora.avc.net.ApiCallback
import io.agora.avc.net.api.ApiService
import io.agora.avc.net.response.ApiResponse
import io.agora.avc.utils.TimeUtils2
import io.agora.frame.data.IDataRepository
import io.agora.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import javax.inject.Inject

/* A quality report is allowed once the developer switch is on, at least REPORT_INTERVAL_MS
 * passed since start(), a remote publisher and a remote user were detected and the user
 * did not prohibit reports.
 */
class QualityManager @Inject constructor(private val dataRepository: IDataRepository,
                                         private val roomRepository: RoomRepository,
                                         private val developerRepository: DeveloperSettings) : QualityReporter {

    /**
     * Zero means start() has not run yet. While it is zero, elapsedMillis equals the raw
     * TimeUtils2.elapsedRealtime reading, so the interval is measured from the clock's origin and
     * not from a start() call.
     */
    private var startTimeElapsedMills: Long = 0L
    private val elapsedMillis: Long
        get() = TimeUtils2.elapsedRealtime - startTimeElapsedMills

    /**
     * Example: if start() ran at clock 10_000, the check is false at 69_999 (elapsed 59_999) and
     * true from 70_000 (elapsed 60_000).
     */
    private val isReportIntervalReached: Boolean
        get() = elapsedMillis >= REPORT_INTERVAL_MS

    /**
     * Set to true only by detectUsers and never reset here, so publisher detection happens once
     * per instance.
     */
    @Volatile
    private var existPublisher: Boolean = false
    @Volatile
    private var existRemoteUser: Boolean = false
    /**
     * Cleared by prohibitReport and never set back, so a single prohibition blocks canReport for
     * the rest of this instance's life.
     */
    @Volatile
    private var permitReport = true

    private fun buildReportRequest(conversationQuality: ConversationQuality,
                                      appVersion: String): Observable<ApiResponse> {
        // A null label array is sent as an empty IntArray and a null callId as an empty string.
        // Ratings are sent as Int values.
        val paramsMap = HashMap<String, Any>().apply {
            set("audio_rating", conversationQuality.audioRating.toInt())
            set("audio_label", conversationQuality.audioLabel ?: IntArray(0))
            set("audio_remark", conversationQuality.audioRemark)
            set("channel_name", conversationQuality.channelName)
            set("name", conversationQuality.name)
            set("stream_id", conversationQuality.reportStreamId)
            set("uid", conversationQuality.reportId)
            set("video_rating", conversationQuality.videoRating.toInt())
            set("video_label", conversationQuality.videoLabel ?: IntArray(0))
            set("video_remark", conversationQuality.videoRemark)
            set("app_version", appVersion)
            set("call_id", conversationQuality.callId ?: "")
            set("delta", conversationQuality.delta)
            set("peer_uid", conversationQuality.peerUid)
        }
        // The returned Observable is not subscribed here; reportConversationQuality adds the
        // schedulers and subscribes to it.
        val apiService = dataRepository.getRetrofitService(ApiService::class.java)
        return apiService.uploadConversationQuality(paramsMap)
    }

    override fun start() {
        // Only the first call records a time, so later calls cannot push the report interval back.
        if (startTimeElapsedMills != 0L) {
            return
        }
        startTimeElapsedMills = TimeUtils2.elapsedRealtime
    }

    override fun createQuality(channelId: String,
                               name: String,
                               reportId: String,
                               streamId: Int,
                               callId: String?,
                               peerUid: Int,
                               isPublisher: Boolean): ConversationQuality {
        // Ratings, labels, remarks and delta are not passed, so they keep the ConversationQuality
        // constructor's defaults.
        return ConversationQuality(name = name,
                channelName = channelId,
                reportId = reportId,
                reportStreamId = streamId,
                callId = callId,
                peerUid = peerUid,
                isPublisher = isPublisher
        )
    }

    override fun prohibitReport() {
        Logger.i(LOG_TAG, "User prohibits quality reports")
        permitReport = false
    }

    override fun detectUsers(localUser: LocalUser) {
        // Once both flags are set, every later call returns at once without reading the room's
        // users.
        if (existPublisher && existRemoteUser) {
            return
        }
        val users = roomRepository.users
        // A user counts as remote when it is neither the local user nor related to localUser's
        // stream. A publisher must also pass isMediaOn. One user can set both flags in the same
        // pass, and the loop stops early once both are true.
        for (roomUser in users) {
            if (!existPublisher) {
                if (!roomUser.isLocalUser()
                        && !roomUser.isRelatedStream(localUser)
                        && roomUser.isMediaOn()) {
                    Logger.i(LOG_TAG, "Publisher:${roomUser.streamId} successfully detected")
                    existPublisher = true
                }
            }
            if (!existRemoteUser) {
                if (!roomUser.isLocalUser()
                        && !roomUser.isRelatedStream(localUser)) {
                    Logger.i(LOG_TAG, "Remote user:${roomUser.streamId} successfully detected")
                    existRemoteUser = true
                }
            }
            if (existPublisher && existRemoteUser) {
                return
            }
        }
    }

    override fun reportConversationQuality(conversationQuality: ConversationQuality, appVersionName: String) {
        Logger.i(LOG_TAG, "report conversation quality, conversation:${conversationQuality.reportStreamId}")
        // The Disposable from this subscription is not kept, so QualityManager has no way to
        // cancel the upload.
        buildReportRequest(conversationQuality, appVersionName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportCallback())
    }

    override fun canReport(): Boolean {
        Logger.i(LOG_TAG, "Quality report info," +
                "function on:${developerRepository.isQualityReportEnabled()} " +
                "during:$elapsedMillis " +
                "publisherExisted:$existPublisher " +
                "remoteUserExisted:$existRemoteUser " +
                "permitReport:$permitReport")
        // All five checks must pass. Example: the switch is on, 61 s have passed and both users
        // were detected, but prohibitReport was called, so the result is false.
        if (developerRepository.isQualityReportEnabled() && isReportIntervalReached && existPublisher && existRemoteUser && permitReport) {
            return true
        }
        return false
    }

    /**
     * Only logs the outcome. Nothing here retries the upload or changes the manager's flags.
     */
    class ReportCallback : ApiCallback<ApiResponse>() {
        override fun onSuccess(response: ApiResponse?) {
            Logger.i(LOG_TAG, "Successfully to report conversation quality")
        }

        override fun onFailure(response: ApiResponse?) {
            Logger.i(LOG_TAG, "Failed to report conversation quality")
        }
    }


    companion object {
        private const val LOG_TAG = "[COMM][QualityManager]"
        /**
         * One minute, in milliseconds, counted from the first start() call.
         */
        const val REPORT_INTERVAL_MS = 60 * 1000
    }
}
