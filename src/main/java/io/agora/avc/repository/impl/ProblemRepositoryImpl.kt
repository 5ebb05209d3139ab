/*
 * Stores reported issues and their attachments in a database opened through getRoomDatabase, and
 * keeps one current issue in memory. Attachments are inserted on their own by saveAttachment.
 * saveIssue then inserts the problem and points those stored attachments at the new problem's id.
 * getIssues reads problems with their attachments and rebuilds Issue objects, turning the stored
 * JSON tags and options back into typed values. The current issue lives only in a field, apart
 * from the database, and is set, read and cleared by three separate calls.
 */
package io.agora.avc.repository.impl

import io.agora.avc.bo.Attachment
import io.agora.avc.bo.Issue
import io.agora.avc.core.IssueRepository
import io.agora.avc.dao.AppDatabase
import io.agora.avc.entity.Attach
import io.agora.avc.entity.Problem
import io.agora.avc.entity.ProblemWithAttach
import io.agora.avc.utils.JsonUtils
import io.agora.avc.utils.TimeUtils2
import io.agora.frame.base.BaseModel
import io.agora.frame.data.IDataRepository
import io.agora.logger.Logger
import javax.inject.Inject

class ProblemRepositoryImpl @Inject constructor(dataRepository: IDataRepository) : BaseModel(dataRepository), IssueRepository {

    companion object {
        private const val TAG = "[Repository][Problem]"
    }

    private var issue: Issue? = null

    /**
     * The database is opened on first use rather than at construction, and every later call shares
     * that one instance.
     */
    private val databaseLazy = lazy { getRoomDatabase(AppDatabase::class.java, AppDatabase.DATABASE_NAME) }

    private val database get() = databaseLazy.value

    override fun findIssueDetail(problemId: Long): ProblemWithAttach {
        val problemWithAttach = database.problemDao().findWithRelationsById(problemId)
        Logger.i(TAG, "get problem with attach, problemId:$problemId, result:{problem=${problemWithAttach.problem.id}," +
                "attachSize=${problemWithAttach.attach.size}}")
        return problemWithAttach
    }

    override fun saveIssue(issue: Issue, reporterStreamId: Int?, reporterUid: String?): Long {
        // Either identifier alone is enough. Only when both are null does the method return -1 and
        // write nothing.
        if (null == reporterStreamId && null == reporterUid) {
            Logger.e(TAG, "The unique ID of the reported user cannot be empty")
            return -1
        }
        // The id is passed as null and the id returned by insert is used below. Tags are stored as
        // a JSON string, and a null path becomes an empty string.
        val problem = Problem(
                null,
                issue.issueName,
                issue.issueStreamId,
                issue.oppositeStreamId,
                issue.description,
                issue.rid,
                issue.sdkVersion,
                issue.appVersion,
                JsonUtils.toJson(issue.tags),
                issue.status,
                issue.path ?: "",
                reporterStreamId,
                reporterUid,
                TimeUtils2.currentTimeMillis,
                issue.platform,
                null
        )
        val id = database.problemDao().insert(problem)

        issue.attachmentList?.let { attachmentList ->
            val ids = mutableListOf<Long>()
            attachmentList.forEach {
                // Attachments with a null id are skipped, so ids "3", null and "7" give [3, 7].
                ids.add(it.id?.toLong() ?: return@forEach)
            }

            // link the already stored attachments to the new problem
            database.attachmentDao().findByIds(ids.toLongArray()).takeIf { it.isNotEmpty() }?.apply {
                forEach {
                    it.problemId = id
                }

                database.attachmentDao().update(this)
            }
        }

        return id
    }

    override fun updateProblem(problem: Problem) {
        Logger.i(TAG, "update problem, problemId:${problem.id}")
        database.problemDao().update(problem)
    }

    override fun saveAttachment(attachment: Attachment): Long {
        Logger.i(TAG, "add attach, id:${attachment.id}")
        var options: String? = null
        attachment.opts?.let {
            options = JsonUtils.toJson(it)
        }
        // A null size is stored as 0, and options are kept as JSON only when present.
        return database.attachmentDao().insert(Attach(null, attachment.name,
                attachment.path, attachment.mimeType, attachment.size ?: 0, 0, options))
    }

    override fun getIssues(): MutableList<Issue> {
        val items = database.problemDao().getAllWithRelations()
        val issues = mutableListOf<Issue>()
        items.forEach { it ->
            val problem = it.problem
            val attachmentList = arrayListOf<Attachment>()
            it.attach.forEach {
                // Attachment ids are not copied back, so rebuilt issues hold attachments without
                // ids.
                attachmentList.add(Attachment(name = it.name, path = it.path,
                        mimeType = it.mimeType, size = it.size, opts = JsonUtils.fromJson(it.opts, Attachment.Opts::class.java)))
            }
            // Tags are parsed from the JSON written in saveIssue. A null result leaves the issue's
            // tags null.
            val tagArray: Array<Int>? = JsonUtils.fromJson(problem.tags, Array<Int>::class.java)
            issues.add(
                    Issue(
                            issueName = problem.issueName,
                            issueStreamId = problem.issueStreamId,
                            path = problem.zipFilePath,
                            status = problem.status,
                            appVersion = problem.appVersion,
                            description = problem.description,
                            oppositeStreamId = problem.oppositeStreamId,
                            rid = problem.rid,
                            sdkVersion = problem.sdkVersion,
                            tags = tagArray?.toMutableList(),
                            platform = problem.platform,
                            attachmentList = attachmentList,
                            createTime = problem.createTime))
        }
        Logger.i(TAG, "get all problem, size:${issues.size}")
        return issues
    }

    /**
     * Returns the value from setCurrentIssue, or null before the first set or after clearIssues.
     * Nothing here reads the database.
     */
    override fun getCurrentIssue(): Issue? {
        return issue
    }

    override fun setCurrentIssue(issue: Issue) {
        Logger.i(TAG, "update issue, issue:${issue}")
        this.issue = issue
    }

    override fun clearIssues() {
        // Only the in-memory current issue is dropped. Stored problems and attachments remain.
        Logger.i(TAG, "clear issue")
        issue = null
    }
}
