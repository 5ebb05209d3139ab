/*
 * Builds audio, video and call ratings into Gson JsonObject payloads and uploads them through
 * ApiService on the io scheduler. Each submit keeps the Disposable it receives in onSubscribe, and
 * the matching cancel method disposes it. A newer submit of the same kind overwrites the stored
 * handle. Only audio uploads post AUDIO_RATING_UPLOAD_STATUS_CHANGE_EVENT: status 1 on subscribe,
 * 4 on success and 3 on failure. buildAudioJson is shared by the standalone audio path and the
 * call path. score and userScores are only stored on this class.
 */
package io.agora.avc.rating

import com.google.gson.JsonObject
import io.agora.avc.common.event.EventBus
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.net.ApiCallback
import io.agora.avc.net.api.ApiService
import io.agora.avc.net.response.ApiResponse
import io.agora.avc.utils.AppUtils
import io.agora.avc.utils.DeviceInfo
import io.agora.avc.utils.EngineVersion
import io.agora.avc.utils.JsonUtils
import io.agora.avc.utils.StringUtils
import io.agora.frame.data.IDataRepository
import io.agora.logger.Logger
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CallRatingManager @Inject constructor(private val dataRepository: IDataRepository,
                                            private val appEventBus: EventBus) : CallRatingController {
    /**
     * Holds only the latest call-score upload. The handle of an earlier upload is lost when
     * submitCallScore runs again.
     */
    private var callScoreDisposable: Disposable? = null
    private var audioScoreDisposable: Disposable? = null
    override var score: Float? = null
    override var userScores: Array<Pair<ARoomUser, Float>>? = null
    private fun buildAudioJson(audioScore: AudioScore): JsonObject {
        return JsonObject().apply {
            // rating is nullable, and Gson writes a null Number property as JSON null instead of
            // dropping the key.
            addProperty("avmos", audioScore.rating)
            addProperty("cname", audioScore.rid)
            addProperty("uid0", audioScore.localUid)
            addProperty("mos0", audioScore.localScore)
            // Tags are serialized to a JSON string and stored as a string property, not as a
            // nested array. The key is left out when tags is null.
            audioScore.tags?.run {
                addProperty("feedback", JsonUtils.toJsonString(this))
            }
            audioScore.selectedUid?.run {
                addProperty("s_uid", this)
            }
            // b_name is added only when StringUtils.isNullOrEmpty rejects the description.
            if (!StringUtils.isNullOrEmpty(audioScore.description)) {
                addProperty("b_name", audioScore.description)
            }
            // Only indices 0 to 2 map to uid1/mos1 through uid3/mos3, so later entries are
            // dropped. Example: a list of two users yields uid1, mos1, uid2 and mos2, with no uid3
            // or mos3 keys.
            for ((index, v) in audioScore.userList.withIndex()) {
                when (index) {
                    0 -> {
                        addProperty("uid1", v.first.streamId)
                        addProperty("mos1", v.second)
                    }
                    1 -> {
                        addProperty("uid2", v.first.streamId)
                        addProperty("mos2", v.second)
                    }
                    2 -> {
                        addProperty("uid3", v.first.streamId)
                        addProperty("mos3", v.second)
                    }
                }

            }
        }
    }

    private fun buildVideoJson(videoScore: VideoScore): JsonObject {
        return JsonObject().apply {
            addProperty("avmos", videoScore.score)
            addProperty("cname", videoScore.rid)
            addProperty("uid0", videoScore.uid)
            // The video payload uses single "mos" and "sid" keys instead of the numbered per-user
            // keys used for audio.
            addProperty("mos", videoScore.mos)
            videoScore.tags?.run {
                addProperty("feedback", JsonUtils.toJsonString(this))
            }
            videoScore.sid?.run {
                addProperty("sid", this)
            }
            if (!StringUtils.isNullOrEmpty(videoScore.displayName)) {
                addProperty("b_name", videoScore.displayName)
            }
        }
    }

    override fun submitAudioScore(audioScore: AudioScore) {
        /**
         * 上报音频分数
         */
        Logger.i(LOG_TAG, "audio scoring submit")
        val jsonObject = buildAudioJson(audioScore)
        val apiService = dataRepository.getRetrofitService(ApiService::class.java)
        // There is no observeOn, so these callbacks and the event posts run on the io scheduler's
        // thread.
        apiService.uploadAudioScore(jsonObject).subscribeOn(Schedulers.io()).subscribe(object : ApiCallback<ApiResponse>() {
            override fun onSubscribe(disposable: Disposable) {
                super.onSubscribe(disposable)
                audioScoreDisposable = disposable
                // Posted as soon as the upload is subscribed, before any network result arrives.
                // Listeners then receive 4 or 3 from the callbacks below.
                appEventBus.post(MessageEvent(EventType.AUDIO_RATING_UPLOAD_STATUS_CHANGE_EVENT.ordinal, 1))
            }

            override fun onSuccess(response: ApiResponse?) {
                appEventBus.post(MessageEvent(EventType.AUDIO_RATING_UPLOAD_STATUS_CHANGE_EVENT.ordinal, 4))
            }

            override fun onFailure(response: ApiResponse?) {
                appEventBus.post(MessageEvent(EventType.AUDIO_RATING_UPLOAD_STATUS_CHANGE_EVENT.ordinal, 3))
            }
        })
    }

    override fun submitCallScore(callScore: CallScore) {
        val jsonObject = JsonObject().apply {
            val user = JsonObject().apply {
                addProperty("rating", callScore.userScore.score)
            }
            callScore.userScore.tags?.run {
                addProperty("feedback", JsonUtils.toJsonString(this))
            }
            user.addProperty("feedback", callScore.userScore.description)
            // The top-level fields carry the app version, OS name, engine version and the room id
            // taken from audioScore.rid. Nested user, audio and video objects are added after
            // them.
            addProperty("appVersion", AppUtils.getAppVersionName())
            addProperty("platform", DeviceInfo.osName)
            addProperty("rid", callScore.audioScore.rid)
            addProperty("sdkVersion", EngineVersion.rtcVersion)
            add("user", user)
            // Reusing buildAudioJson gives the call payload's audio object the same keys as a
            // standalone audio upload.
            add("audio", buildAudioJson(callScore.audioScore))
            add("video", buildVideoJson(callScore.videoScore))

        }
        val apiService = dataRepository.getRetrofitService(ApiService::class.java)
        apiService.uploadCallScore(jsonObject).subscribeOn(Schedulers.io()).subscribe(object : ApiCallback<ApiResponse>() {
            override fun onSubscribe(disposable: Disposable) {
                super.onSubscribe(disposable)
                callScoreDisposable = disposable
            }

            override fun onSuccess(response: ApiResponse?) {

            }

            override fun onFailure(response: ApiResponse?) {

            }
        })
    }

    override fun cancelAudioScore() {
        // Does nothing if no audio upload has subscribed yet. Otherwise it disposes the stored
        // subscription unless it is already disposed.
        audioScoreDisposable?.apply {
            if (!this.isDisposed) {
                dispose()
            }
        }
    }

    override fun cancelCallScore() {
        // Does nothing if no call-score upload has subscribed yet. Otherwise it disposes the
        // stored subscription unless it is already disposed.
        callScoreDisposable?.apply {
            if (!this.isDisposed) {
                dispose()
            }
        }
    }

    companion object {
        private const val LOG_TAG = "[COMM][CallRating]"
    }
}
