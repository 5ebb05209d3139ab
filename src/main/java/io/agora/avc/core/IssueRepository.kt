package io.agora.avc.core

import io.agora.avc.bo.Attachment
import io.agora.avc.bo.Issue
import io.agora.avc.entity.Problem
import io.agora.avc.entity.ProblemWithAttach

interface IssueRepository {

    fun getIssues(): List<Issue>

    /**
     * Returns a Long id for the saved issue; the reporter's stream id and uid may be null.
     */
    fun saveIssue(
        issue: Issue,
        reporterStreamId: Int?,
        reporterUid: String?
    ): Long

    /**
     * Looks up an issue by the id that saveIssue returned.
     */
    fun findIssueDetail(issueIdentifier: Long): ProblemWithAttach

    fun getCurrentIssue(): Issue?

    fun saveAttachment(attachmentDetails: Attachment): Long

    fun updateProblem(problem: Problem)

    fun setCurrentIssue(selectedIssue: Issue)

    fun clearIssues()

}
