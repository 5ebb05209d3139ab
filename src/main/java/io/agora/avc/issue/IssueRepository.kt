package io.agora.avc.issue

import io.agora.avc.bo.Issue
import io.agora.avc.bo.IssueNo
import io.reactivex.Observable
import okhttp3.MultipartBody

/**
 * Submits, stores and closes feedback issues. submitIssue emits the assigned issue number.
 * zipPart and streamIds may be null when nothing is attached.
 */
interface IssueRepository {

    /**
     * Submit a feedback.
     */
    fun submitIssue(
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
    ): Observable<IssueNo>

    /**
     * Save a submitted feedback.
     *
     * @param issue: feedback object to be saved
     */
    fun saveIssue(issue: Issue)

    /**
     * id is the issue id.
     */
    fun uploadIssue(id: Long)

    fun clearIssues()

    /**
     * @param id : issue id.
     */
    fun cancelUpload(id: Long)
}
