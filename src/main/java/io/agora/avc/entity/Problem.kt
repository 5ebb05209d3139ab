/*
 * Defines the Room table row for a reported problem: each property is stored in the snake_case
 * column named beside it, and ProblemWithAttach embeds this row to load its attachments.
 */
package io.agora.avc.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Passing id as null on insert lets Room generate the primary key; status starts at 0, and the
 * opposite stream id, description and tags may stay null.
 */
@Entity(tableName = "problem")
data class Problem(
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    @ColumnInfo(name = "issue_name")
    var issueName: String,
    @ColumnInfo(name = "issue_sid")
    var issueStreamId: Int,
    @ColumnInfo(name = "opposite_sid")
    var oppositeStreamId: Int? = null,
    @ColumnInfo(name = "description")
    var description: String? = null,
    @ColumnInfo(name = "rid")
    val rid: String,
    @ColumnInfo(name = "sdk_version")
    val sdkVersion: String,
    @ColumnInfo(name = "app_version")
    val appVersion: String,
    @ColumnInfo(name = "tags")
    var tags: String? = null,
    @ColumnInfo(name = "status")
    var status: Int = 0,
    @ColumnInfo(name = "zip_file_path")
    var zipFilePath: String,
    @ColumnInfo(name = "reporter_sid")
    var reporterStreamId: Int?,
    @ColumnInfo(name = "reporter_uid")
    var reporterUid: String?,
    @ColumnInfo(name = "create_time")
    val createTime: Long,
    @ColumnInfo(name = "platform")
    val platform: String,
    @ColumnInfo(name = "issue_id")
    var issueId: String?
)
