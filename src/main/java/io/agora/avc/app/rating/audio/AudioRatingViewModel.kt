/*
 * Formats a MosScore for the audio rating screen and builds an AudioScore from the user's choices.
 * showScore stores the score and posts the local value and a numbered remote list as one-decimal
 * strings. submitScore later reads that stored score, so showScore has to run first. Upload status
 * arrives as an event and is forwarded to uploadStatus.
 */
package io.agora.avc.app.rating.audio

import android.app.Application
import io.agora.avc.base.AppViewModel
import io.agora.avc.bo.MosScore
import io.agora.avc.common.RoomManager
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.convert.getShownName
import io.agora.avc.core.RoomRepository
import io.agora.avc.rating.AudioScore
import io.agora.avc.rating.CallRatingController
import io.agora.frame.base.livedata.EventLiveData
import io.agora.frame.base.livedata.StatusEvent
import io.agora.logger.Logger
import javax.inject.Inject

class AudioRatingViewModel @Inject constructor(
    application: Application,
    appController: RoomManager,
    private val callRatingManager: CallRatingController,
    private val roomRepository: RoomRepository
) : AppViewModel(application, appController) {

    /**
     * Carries the Int payload of each AUDIO_RATING_UPLOAD_STATUS_CHANGE_EVENT, posted from
     * onEventReceived.
     */
    val uploadStatus = EventLiveData<Int>()

    /**
     * Set only by showScore; submitScore rejects the submission while it is null.
     */
    var mosScore: MosScore? = null
        private set

    val localScore = EventLiveData<String>()
    val remoteScores = EventLiveData<List<Map<String, String>>>()

    /**
     * 显示本地和远端分数
     */
    fun showScore(mosScore: MosScore?) {
        this.mosScore = mosScore

        val remoteScoreList = mutableListOf<Map<String, String>>()
        // Each remote entry becomes a row map; the index is zero-based, so serialNumber counts
        // from 1.
        mosScore?.remote?.forEachIndexed { index, item ->
            val scoreMap = hashMapOf<String, String>()
            scoreMap["serialNumber"] = "${index + 1}"
            scoreMap["uid"] = getShownName(item.first)
            // Raw scores are divided by 100 and rounded to one decimal, e.g. 350 becomes "3.5";
            // the decimal separator follows the default locale.
            scoreMap["score"] = "%.1f".format(item.second / 100.0f)
            remoteScoreList.add(scoreMap)
        }

        // With no local entry nothing is posted, so observers keep any earlier local value.
        mosScore?.local?.let {
            val localScore = "%.1f".format(it.second / 100.0f)
            this.localScore.postValue(localScore)
        }

        // An empty remote list is not posted either.
        if (remoteScoreList.isNotEmpty()) {
            remoteScores.postValue(remoteScoreList)
        }

    }

    fun submitScore(accuracy: Int?, selectIndex: Int?, remark: String?) {
        // A null mosScore, or a non-null empty remote list, is rejected with status 3.
        if (mosScore?.remote?.isEmpty() != false) {
            Logger.e(TAG, "Submit an error, there is no remote user")
            statusEvent.postValue(StatusEvent.ERROR)
            return
        }
        Logger.i(
            TAG,
            "audio scoring submit, accuracy=$accuracy, selectedIndex=$selectIndex, description=$remark"
        )
        // The guard above has already rejected a null score.
        mosScore!!.let { score ->
            val selectedUid = selectIndex?.let {
                mosScore?.remote?.get(it)?.first?.streamId
            }
            // accuracy, when given, becomes a one-element tag list; rating stays 0 here, while the
            // whole-call rating sends the star value.
            val audioScore = AudioScore(
                userList = score.remote,
                rid = score.rid,
                description = remark,
                tags = accuracy?.let { mutableListOf(accuracy) },
                localScore = score.local.second.toInt(),
                selectedUid = selectedUid,
                localUid = score.local.first.streamId,
                rating = 0
            )
            callRatingManager.submitAudioScore(audioScore)
        }
    }

    override fun onEventReceived(arg: MessageEvent) {
        super.onEventReceived(arg)
        val obj = arg.obj
        // Both the event type and an Int payload must match; other events only reach the base
        // handler.
        if (arg.type == EventType.AUDIO_RATING_UPLOAD_STATUS_CHANGE_EVENT.ordinal && obj is Int) {
            uploadStatus.postValue(obj)
        }
    }

    /**
     * Names the only event type this view model reacts to in onEventReceived.
     */
    override fun getUIEvents(): Array<EventType>? {
        return arrayOf(EventType.AUDIO_RATING_UPLOAD_STATUS_CHANGE_EVENT)
    }


    companion object {
        private const val TAG = "[VM][AudioScoring]"
    }

}
