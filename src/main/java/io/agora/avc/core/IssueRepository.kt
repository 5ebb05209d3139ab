package io.agora.avc.core

import io.agora.avc.bo.Attachment
import io.agora.avc.bo.Issue
import io.agora.avc.entity.Problem
import io.agora.avc.entity.ProblemWithAttach

interface IssueRepository {

    fun getIssues(): List<Issue>

    /**
     * Returns a Long id for the saved issue; the category and description may be null.
     */
    fun saveIssue(
        providedIssue: Issue,
        issueCategory: Int?,
        optionalDescription: String?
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
