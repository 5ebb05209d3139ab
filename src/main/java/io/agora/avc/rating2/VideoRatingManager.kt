/*
 * Runs one video rating session at a time. start() checks for remote video publishers and posts
 * their list on the event bus. startRecording(uid) then creates a VideoScore holding file paths
 * and a creation time, starts dumping that user's received video, and starts a timer. The timer
 * posts the elapsed time and ends the session through stop(). stop() posts the finished score and
 * clears it. recordScore writes the chosen level to the score file.
 */
package io.agora.avc.rating2

import android.app.Application
import io.agora.avc.bo.NoticeCode
import io.agora.avc.common.RoomManager
import io.agora.avc.common.event.EventBus
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.convert.displayName
import io.agora.avc.core.RoomRepository
import io.agora.avc.notice.NoticeCallback
import io.agora.avc.notice.NoticeEvent
import io.agora.avc.utils.DirectoryUtils
import io.agora.avc.utils.FileUtils
import io.agora.avc.utils.TimeUtils2
import io.agora.logger.LogToFile
import io.agora.logger.Logger
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class VideoRatingManager @Inject constructor(
    private val application: Application,
    private val roomRepository: RoomRepository,
    private val appEventBus: EventBus,
    private val appController: RoomManager,
    private val noticeManager: NoticeCallback
) : VideoRating {

    /**
     * Timer handle; stop() disposes it so ticks end early.
     */
    private var subscription: Disposable? = null

    /**
     * Non-null only while a session runs; start() uses this to decide between starting and
     * stopping.
     */
    private var currentScore: VideoScore? = null
    override var videoScore: VideoScore?
        get() = currentScore
        set(value) {
            currentScore = value
        }

    // Posts the elapsed time once a second for RATING_DURATION seconds, then stops the rating.
    private fun startTimer(){
        // Needs startRecording to have set the score first; without a creation time no timer runs.
        val startTime = currentScore?.createTime?:return
        // The first tick comes at once and later ticks come each second, so 60 ticks cover about
        // 59 seconds before completion.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(RATING_DURATION)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<Long> {
                override fun onComplete() {
                    // Runs on the io scheduler thread, not the caller's thread.
                    stop()
                }

                override fun onSubscribe(d: Disposable) {
                    Logger.i(TAG, "start video rating")
                    subscription = d
                }

                override fun onNext(t: Long) {
                    // Elapsed milliseconds since recording began, e.g. a tick two seconds in posts
                    // about 2000.
                    val time = TimeUtils2.getCurrentTimeMillis()-startTime
                    appEventBus.post(MessageEvent(EventType.VIDEO_RATING_TIME.ordinal,time))
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    override fun start() {
        // A second call while a session is active stops that session.
        if(currentScore!=null){
            stop()
            return
        }
        val users = roomRepository.getRemoteVideoPublishers()
        if(users.isNullOrEmpty()){
            Logger.e(TAG, "failed to start video rating, users is empty")
            noticeManager.onEvent(NoticeEvent(code= NoticeCode.CODE_VIDEO_RATING_NO_REMOTE_USER))
            return
        }
        val userName = Array<String?>(users.size){
            val user = users[it]
            "${user.displayName}(${user.streamId})"
        }

        // Listeners receive the publisher list, presumably to choose the uid for startRecording.
        appEventBus.post(MessageEvent(EventType.VIDEO_RATING_START.ordinal,users))
    }

    override fun startRecording(uid: Int) {
        val createTime = TimeUtils2.getCurrentTimeMillis()
        // The score and video files share the same uid-time base name and differ only by
        // extension.
        val tempScoreFilePath = "${LogToFile.getRtcVideoDumpPath()}${File.separator}${uid}-${createTime}.log"
        val tempVideoFileName = "${LogToFile.getRtcVideoDumpPath()}${File.separator}${uid}-${createTime}.264"
        Logger.i(TAG, "start video Rating,it file path:${tempVideoFileName}")
        videoScore = VideoScore(
            scorePath = tempScoreFilePath,
            videoPath = tempVideoFileName,
            createTime = createTime)
        // Dumping starts before the timer, so the timer measures from the same creation time.
        appController.startDumpVideoReceiveTrack(uid,tempVideoFileName)
        startTimer()
    }

    override fun stop() {
        Logger.i(TAG, "stop video rating")
        // Guards against a session that never started a timer.
        if(subscription!=null&&subscription?.isDisposed == false){
            subscription?.dispose()
        }
        appController.stopDumpVideoReceiveTrack()
        // The posted score may be null if no recording was started.
        appEventBus.post(MessageEvent(EventType.VIDEO_RATING_FINISH.ordinal,currentScore))
        currentScore = null
    }

    override fun recordScore(videoScore: VideoScore) {
        Logger.i(TAG, "record video score: ${videoScore}")
        try {
            val file = File(videoScore.scorePath)
            // Deleting first means each call leaves only the latest score in the file.
            if (DirectoryUtils.isFileExists(file)){
                DirectoryUtils.deleteFile(file)
            }
            val isSuccess = DirectoryUtils.createFile(file)
            if (isSuccess) {
                Logger.i(TAG, "video rating score file create success: ${file.absolutePath}")
                // A null level is written as the text "null".
                FileUtils.writeString(file, videoScore.score?.value.toString(), true)
            } else {
                Logger.e(TAG, "video rating score file create failure!")
            }
        }catch (e:IOException){
            Logger.e(TAG,"video rating score write failure",e)
        }catch (e:Exception){
            Logger.e(TAG,"video rating score write exception",e)
        }
    }

    companion object {
        private const val TAG = "[COMM][VideoRatingManager]"
        private const val RATING_DURATION = 60L
    }

}
