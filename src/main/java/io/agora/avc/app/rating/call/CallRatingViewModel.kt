/*
 * Keeps a MosScore parsed from JSON and turns one whole-call rating into a CallScore for
 * CallRatingController. onCreate publishes a fixed tag list for the fragment's chips.
 * parseMosScore must run before submitRating; otherwise the submission is only logged as an error.
 * submitRating reuses the same rating, tags and comment in user, audio and video score objects
 * built around the stored MosScore.
 */
package io.agora.avc.app.rating.call

import android.app.Application
import io.agora.avc.R
import io.agora.avc.base.AppViewModel
import io.agora.avc.bo.MosScore
import io.agora.avc.common.RoomManager
import io.agora.avc.rating.AudioScore
import io.agora.avc.rating.CallRatingController
import io.agora.avc.rating.CallScore
import io.agora.avc.rating.UserScore
import io.agora.avc.rating.VideoScore
import io.agora.avc.utils.JsonUtils
import io.agora.frame.base.livedata.EventLiveData
import io.agora.logger.Logger
import javax.inject.Inject

/**
 * 整场通话评分的ViewModel
 */
class CallRatingViewModel @Inject constructor(
    application: Application,
    appController: RoomManager,
    private val callRatingManager: CallRatingController,
) : AppViewModel(application, appController) {

    /**
     * 标签选项列表
     */
    val tagOptions = EventLiveData<List<Pair<Int, Int>>>()

    /**
     * 评分数据对象
     */
    var mosScore: MosScore? = null

    /**
     * 加载标签选项列表到LiveData
     */
    private fun loadTagOptions() {
        // Posted once from onCreate; the fragment observes it to build its chips.
        val tagList = buildTagOptions()
        tagOptions.postValue(tagList)
    }

    /**
     * 构建标签选项列表
     * @return 标签选项列表
     */
    private fun buildTagOptions(): List<Pair<Int, Int>> {
        // first is the tag value submitted and second is the label string. The order here, not the
        // tag value, is the order handed to observers, so 2 comes before 1.
        return listOf(
            Pair(2, R.string.avc_rate_label_one_b),
            Pair(1, R.string.avc_rate_label_one_a),
            Pair(3, R.string.avc_rate_label_one_c),
            Pair(4, R.string.avc_rate_label_one_e),
            Pair(5, R.string.avc_rate_label_one_d),
            Pair(6, R.string.avc_rate_label_one_f),
            Pair(7, R.string.avc_rate_label_one_g)
        )
    }

    override fun onCreate() {
        super.onCreate()
        loadTagOptions()
    }

    /**
     * 提交评分数据
     * @param rating 用户评分
     * @param checkedTags 选中的标签列表
     * @param description 用户评论内容
     */
    fun submitRating(rating: Float, checkedTags: List<Int>, description: String) {
        mosScore?.let {
            // rating.toInt drops the fraction, e.g. 3.5 becomes 3, in all three score objects.
            val userScore = UserScore(
                score = rating.toInt(),
                tags = checkedTags,
                description = description
            )

            // A whole-call rating chooses no single remote user, so selectedUid is null, while
            // rating carries the star value.
            val audioScore = AudioScore(
                userList = it.remote,
                rid = it.rid,
                description = description,
                localScore = it.local.second.toInt(),
                localUid = it.local.first.streamId,
                tags = checkedTags,
                selectedUid = null,
                rating = rating.toInt(),
            )

            // sid comes from callId and mos from videoMos; uid is the local stream id, as in the
            // audio score.
            val videoScore = VideoScore(
                score = rating.toInt(),
                tags = checkedTags,
                displayName = description,
                rid = it.rid,
                sid = it.callId,
                uid = it.local.first.streamId,
                mos = it.videoMos,
            )

            val callScore = CallScore(
                audioScore = audioScore,
                videoScore = videoScore,
                userScore = userScore
            )

            callRatingManager.submitCallScore(callScore)

        } ?: Logger.e(TAG, "mos score is empty, can not submit")
    }

    /**
     * 解析json数据并保存到mosScore中
     * @param data json数据
     */
    fun parseMosScore(data: String) {
        // Replaces any earlier score; the fragment calls it with its "data" argument before any
        // submit.
        mosScore = JsonUtils.fromJson(data, MosScore::class.java)
    }

    companion object {
        private const val TAG = "[VM][CallScoring]"
    }
}
