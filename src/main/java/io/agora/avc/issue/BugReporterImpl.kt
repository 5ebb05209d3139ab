package io.agora.avc.issue

import io.agora.avc.MyApplication
import io.agora.avc.bo.FileUploadStatus
import io.agora.avc.bo.Issue
import io.agora.avc.bo.IssueNo
import io.agora.avc.common.event.EventBus
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.entity.Problem
import io.agora.avc.entity.ProblemWithAttach
import io.agora.avc.logging.LogUploadApi
import io.agora.avc.net.api.ApiService
import io.agora.avc.utils.FileUtils2
import io.agora.avc.utils.ZipUtils
import io.agora.frame.data.IDataRepository
import io.agora.logger.Logger
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Sends the stored problems (core IssueRepository's tables) to the backend: each one is packed
 * with its attachments and the log folder into one zip, uploaded through generalIssue, and marked
 * with the issue id the server returns. Progress goes out as BUG_REPORT_STATUS_CHANGE events
 * carrying a BugReporterEvent.
 */
class BugReporterImpl @Inject constructor(
    private val problemRepository: io.agora.avc.core.IssueRepository,
    private val logUploader: LogUploadApi,
    private val appEventBus: EventBus,
    private val dataRepository: IDataRepository
) : IssueRepository {

    companion object {
        private const val TAG = "[COMM][BugReporter]"
        /**
         * Status codes sent in BugReporterEvent; 2 is not used here.
         */
        const val STATUS_UPLOADING = 1
        const val STATUS_FAILED = 3
        const val STATUS_UPLOADED = 4
    }

    /** Uploads in progress by problem id, so a problem is never sent twice at once. */
    private val uploads = ConcurrentHashMap<Long, Disposable>()

    override fun submitIssue(
        issueName: String,
        prevName: String?,
        description: String,
        userUid: String,
        streamId: Int?,
        sdkVersion: String,
        appVersion: String,
        osName: String,
        streamIds: IntArray?,
        zipPart: MultipartBody.Part?
    ): Observable<IssueNo> {
        val fields = HashMap<String, RequestBody>()
        // Absent values are left out of the form rather than sent empty.
        fun put(key: String, value: Any?) {
            value?.let { fields[key] = RequestBody.create(MultipartBody.FORM, it.toString()) }
        }
        put("issueName", issueName)
        put("prevName", prevName)
        put("description", description)
        put("uid", userUid)
        put("streamId", streamId)
        put("sdkVersion", sdkVersion)
        put("appVersion", appVersion)
        put("os", osName)
        put("streamIds", streamIds?.joinToString(","))
        return dataRepository.getRetrofitService(ApiService::class.java).submitIssue(fields, zipPart)
    }

    /**
     * Stores the issue as a problem, reported by the issue's own stream and the signed-in user, and
     * starts its upload. A problem whose upload fails stays stored and can be sent again with
     * uploadIssue.
     */
    override fun saveIssue(issue: Issue) {
        val uid = (MyApplication.application as MyApplication).appState.localUser?.uid
        val id = problemRepository.saveIssue(issue, issue.issueStreamId, uid)
        Logger.i(TAG, "save issue, problemId:$id")
        // Only a non-negative id from the store is uploaded; otherwise the save is just logged.
        if (id >= 0) {
            uploadIssue(id)
        }
    }

    /**
     * Loads the stored problem with its attachments and uploads it on the io scheduler.
     */
    override fun uploadIssue(id: Long) {
        if (uploads.containsKey(id)) {
            Logger.w(TAG, "issue is already being submitted, problemId:$id")
            return
        }
        // subscribeOn puts the database read, packing and request on the io thread; doFinally
        // frees the id on success, error or dispose.
        val disposable = Observable.fromCallable { problemRepository.findIssueDetail(id) }
            .flatMap { upload(it) }
            .subscribeOn(Schedulers.io())
            .doFinally { uploads.remove(id) }
            .subscribe({ Logger.i(TAG, "issue submitted, problemId:$id, issueId:${it.issueId}") },
                { Logger.e(TAG, "failed to submit issue, problemId:$id", it) })
        uploads[id] = disposable
        // An upload that already ended before it was recorded is not kept.
        if (disposable.isDisposed) uploads.remove(id, disposable)
    }

    override fun clearIssues() {
        // Removing entries while iterating the keys is allowed on a ConcurrentHashMap; its
        // iterator does not throw.
        uploads.keys.forEach { cancelUpload(it) }
        problemRepository.clearIssues()
    }

    /**
     * Stops the upload of this problem, if one is running; the problem stays stored.
     */
    override fun cancelUpload(id: Long) {
        // The entry goes before dispose, so the removal doFinally then makes finds nothing.
        uploads.remove(id)?.dispose()
    }

    private fun upload(detail: ProblemWithAttach): Observable<IssueNo> {
        val problem = detail.problem
        // Posted before packing, so listeners see the upload as started while the zip is built.
        post(problem, STATUS_UPLOADING)
        val zip = pack(detail)
        val part = MultipartBody.Part.createFormData("file", zip.name,
            RequestBody.create(MediaType.parse("application/zip"), zip))
        // Null ids are dropped: 12 and null give [12], sent as "12"; 12 and 34 give "12,34".
        val streamIds = listOfNotNull(problem.issueStreamId, problem.oppositeStreamId).toIntArray()
        // upload passes no prevName, so it is left out of the form; a null description or reporter
        // uid is sent as empty text.
        return submitIssue(problem.issueName, null, problem.description ?: "", problem.reporterUid ?: "",
            problem.reporterStreamId, problem.sdkVersion, problem.appVersion, problem.platform, streamIds, part)
            .doOnNext {
                // A refused upload (success false) counts as failed and keeps no issue id.
                if (it.success) problem.issueId = it.issueId
                finish(problem, it.success)
            }
            .doOnError { finish(problem, false) }
    }

    private fun finish(problem: Problem, uploaded: Boolean) {
        problem.status = if (uploaded) FileUploadStatus.UPLOADED else FileUploadStatus.UPLOAD_FAILED
        problemRepository.updateProblem(problem)
        post(problem, if (uploaded) STATUS_UPLOADED else STATUS_FAILED)
    }

    /**
     * Copies the attachments and the log folder into a folder beside the zip, packs that folder
     * into the problem's zip path (under files/Issue when it has none) and removes the copy.
     */
    private fun pack(detail: ProblemWithAttach): File {
        val problem = detail.problem
        // With an empty path and id 7 the zip is issue_7.zip under getFileDir("Issue"), packed
        // from a sibling folder issue_7.
        val zip = File(problem.zipFilePath.ifEmpty {
            File(FileUtils2.getFileDir("Issue"), "issue_${problem.id}.zip").path
        })
        val dir = File(zip.parentFile, zip.nameWithoutExtension)
        // Clears what an interrupted earlier pack left, so stale files are not zipped.
        dir.deleteRecursively()
        dir.mkdirs()
        // Attachments with no path or no file are skipped; same-named ones overwrite each other.
        detail.attach.mapNotNull { it.path?.let(::File) }.filter { it.exists() }
            .forEach { it.copyRecursively(File(dir, it.name), true) }
        // Copied under the name Log, so an attachment named Log is merged with it.
        logUploader.getLogDirectory()?.let { File(it).copyRecursively(File(dir, "Log"), true) }
        zip.delete()
        ZipUtils.zip(dir.path, zip.path)
        // Runs only if zipping succeeds; a leftover copy is cleared by the next pack.
        dir.deleteRecursively()
        return zip
    }

    private fun post(problem: Problem, status: Int) {
        // The event type is sent as its ordinal, so reordering EventType changes the value
        // listeners match on.
        appEventBus.post(MessageEvent(EventType.BUG_REPORT_STATUS_CHANGE.ordinal, BugReporterEvent(problem, status)))
    }
}
