/*
 * Records one audio dump of at most 60 seconds for the current issue and saves it as an
 * attachment. start creates a timestamped folder, asks RoomManager to begin dumping into it, and
 * drives a 250 ms RxJava tick that posts elapsed seconds on the event bus. Completion, stop or
 * error each end the dump, set the issue's dumpStatus and post a status change. The attachment,
 * the tick's Disposable and the dumping flag are shared across start, its callbacks, stop and
 * destroy.
 */
package io.agora.avc.dump.audio

import com.agora.valoran.Constants
import io.agora.avc.bo.Attachment
import io.agora.avc.bo.AudioDumpStatus
import io.agora.avc.bo.Issue
import io.agora.avc.common.RoomManager
import io.agora.avc.common.event.EventBus
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.core.IssueRepository
import io.agora.avc.utils.DirectoryUtils
import io.agora.avc.utils.FileUtils2
import io.agora.avc.utils.TimeUtils2
import io.agora.logger.Logger
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class AudioDumperImpl @Inject constructor(
    private val problemRepository: IssueRepository,
    private val appEventBus: EventBus,
    private val appController:RoomManager
) :
    AudioDumper {
    /**
     * Held from onSubscribe so stop and destroy can cancel the tick; disposing it means onComplete
     * does not run.
     */
    private var dumpDisposable: Disposable? = null
    private var attachment: Attachment? = null
    /**
     * True from a winning start until onComplete, onError, stop or destroy resets it; a second
     * start meanwhile only logs.
     */
    private val dumping:AtomicBoolean = AtomicBoolean(false)

    override fun start() {
        if (dumping.compareAndSet(false, true)) {
            // Each start makes a new folder and attachment, replacing any earlier one.
            attachment = createAttachment()
            if (attachment == null) {
                Logger.e(TAG, "failed to create attachment, current attachment is empty")
                return
            }
            // Disposes any leftover tick first, so only one timer drives the shared attachment.
            if (dumpDisposable != null && dumpDisposable?.isDisposed == false) {
                dumpDisposable?.dispose()
            }

            // Emits ticks 0 through 240, 250 ms apart (take of MAX_POLL_COUNT + 1 = 241), so the
            // last tick lands at 60000 ms and onComplete follows.
            Observable.interval(0, POLL_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .take(MAX_POLL_COUNT + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    // Runs as soon as subscribe is called, before any tick, so the status is
                    // STARTING and the dump has begun before the first onNext.
                    override fun onSubscribe(d: Disposable) {
                        Logger.i(TAG, "Start audio dumping,attachment:$attachment")
                        val issue: Issue? = problemRepository.getCurrentIssue()
                        if (issue != null) {
                            issue.dumpStatus = 1
                        }
                        dumpDisposable = d
                        attachment?.let {
                            it.dumpingStatus = AudioDumpStatus.STARTING.value
                            // The path is the folder made by createAttachment.
                            it.path?.let {it2->
                                appController.startIssueDumping(Constants.ISSUE_DUMP_TYPE_AUDIO,it2)
                            }
                        }
                        appEventBus.post(MessageEvent(EventType.AUDIO_DUMPING_STATUS_CHANGE.ordinal, issue))

                    }

                    override fun onNext(aLong: Long) {
                        // Converts the tick index to milliseconds: tick 7 gives 1750 ms, posted as
                        // 1 second after truncation.
                        val time = aLong * POLL_INTERVAL_MS
                        attachment?.opts?.duration = time
                        appEventBus.post(MessageEvent(EventType.AUDIO_DUMPING_TIME.ordinal, (time / 1000f).toInt()))
                    }

                    // Leaves the attachment unsaved and its status unchanged; only the flag, the
                    // issue status and the dump are reset.
                    override fun onError(e: Throwable) {
                        Logger.e(TAG, "Audio dump is abnormal,attachment:$attachment", e)
                        dumping.set(false)
                        val problem: Issue? = problemRepository.getCurrentIssue()
                        if (problem != null) {
                            problem.dumpStatus = 0
                        }
                        appController.stopIssueDumping(Constants.ISSUE_DUMP_TYPE_AUDIO)
                        appEventBus.post(
                            MessageEvent(
                                EventType.AUDIO_DUMPING_STATUS_CHANGE.ordinal,
                                problem
                            )
                        )
                    }

                    override fun onComplete() {
                        Logger.i(TAG, "Complete audio dumping,attachment:$attachment")
                        dumping.set(false)
                        // Records the full 60000 ms, the same value the last tick already wrote.
                        val time = DUMP_DURATION_SECONDS * 1000L
                        val problem: Issue? = problemRepository.getCurrentIssue()
                        if (problem != null) {
                            problem.dumpStatus = 3
                        }
                        attachment?.let {

                            it.dumpingStatus = AudioDumpStatus.COMPLETED.value
                            it.opts.duration = time
                            appController.stopIssueDumping(Constants.ISSUE_DUMP_TYPE_AUDIO)
                            // Saving runs off the main thread; the status change below is posted
                            // without waiting for it.
                            saveAttachment(it)
                        }
                        appEventBus.post(
                            MessageEvent(
                                EventType.AUDIO_DUMPING_STATUS_CHANGE.ordinal,
                                problem
                            )
                        )
                    }
                })
        } else {
            Logger.e(TAG, "Audio is dumping, cannot start again")
        }
    }

    /**
     * Ends early by disposing the tick, which suppresses onComplete, so this path saves the
     * attachment itself, marked STOPPED, with the duration of the last tick.
     */
    override fun stop() {
        Logger.i(TAG, "Stop audio dumping,attachment:$attachment")
        dumping.set(false)
        val problem: Issue? = problemRepository.getCurrentIssue()
        if (problem != null) {
            problem.dumpStatus = 3
        }
        if (dumpDisposable != null) {
            dumpDisposable?.dispose()
        }

        attachment?.let {
            it.dumpingStatus = AudioDumpStatus.STOPPED.value
            saveAttachment(it)
        }
        appController.stopIssueDumping(Constants.ISSUE_DUMP_TYPE_AUDIO)
        appEventBus.post(MessageEvent(EventType.AUDIO_DUMPING_STATUS_CHANGE.ordinal, problem))

    }

    /**
     * Calls stopIssueDumping only while a tick is live; the attachment is dropped without being
     * saved, so a later start builds a fresh one.
     */
    override fun destroy() {
        Logger.i(TAG, "Destroy AudioDumper")
        if (dumpDisposable != null && dumpDisposable?.isDisposed == false) {
            appController.stopIssueDumping(Constants.ISSUE_DUMP_TYPE_AUDIO)
            dumpDisposable?.dispose()
        }
        dumping.set(false)
        dumpDisposable = null
        attachment = null
    }

    private fun createAttachment(): Attachment? {
        // Joins the prefix and the current time with a space, giving a folder under Recording in
        // the document dir with a trailing separator.
        val fileName = AUDIO_DUMP_PREFIX + " " + TimeUtils2.getCurrentTimeString()
        val dir =
            FileUtils2.getDocumentDir(RECORDING_FOLDER) + File.separator + fileName + File.separator
        // Returns null when the folder cannot be made; start then logs and returns without
        // subscribing.
        return if (DirectoryUtils.ensureDirExists(dir)) {
            Attachment(path = dir)
        } else {
            Logger.w(TAG, "Failed to create audio dump folder, please check the reason")
            null
        }
    }

    /**
     * Runs the repository write on the io scheduler; SilentObserver discards the id and any error,
     * including an exception thrown inside emitAttachment.
     */
    private fun saveAttachment(attachment: Attachment) {
        Observable.create { emitter: ObservableEmitter<Long> ->
            emitAttachment(
                attachment,
                emitter
            )
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SilentObserver())
    }

    private fun emitAttachment(
        attachment: Attachment,
        emitter: ObservableEmitter<Long>
    ) {
        // With no current issue, the attachment is still stored but added to no issue in memory.
        val issue = problemRepository.getCurrentIssue()
        issue?.addAttachment(attachment)
        // Adds the attachment to the current issue and emits the result of saving it through the
        // repository.
        // The stored row's id is what saveIssue links the attachment to its problem by.
        attachment.id = problemRepository.saveAttachment(attachment)
        // A null id throws here, and the error ends in SilentObserver.onError.
        emitter.onNext(attachment.id!!)
    }

    /**
     * Consumes the save result without acting on it; onTick is an empty hook.
     */
    class SilentObserver : Observer<Long> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(o: Long) {
            onTick(o)
        }

        override fun onError(e: Throwable) {}
        override fun onComplete() {}
        fun onTick(ticks: Long) {}
    }


    companion object {
        private const val TAG = "[Comm][AudioDumper]"
        private const val RECORDING_FOLDER: String = "Recording"
        private const val AUDIO_DUMP_PREFIX: String = "audio_dump"
        private const val POLL_INTERVAL_MS: Long = 250 // ms
        /**
         * 60000 / 250 = 240 ticks, one per poll interval across the 60 s dump.
         */
        private const val MAX_POLL_COUNT: Long = 60 * 1000 / POLL_INTERVAL_MS
        private const val DUMP_DURATION_SECONDS: Int = 60
    }
}
