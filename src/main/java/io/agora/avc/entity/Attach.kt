/*
 * Room entity for the attach table, with one row per stored file record.
 */
package io.agora.avc.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null id lets Room generate the key on insert. problemId has no default, so every row must be
 * given one.
 */
@Entity(tableName = "attach")
data class Attach(
    @PrimaryKey(autoGenerate = true) val id: Long?,

    @ColumnInfo(name = "name")
    var name: String? = null,

    @ColumnInfo(name = "path")
    var path: String? = null,

    @ColumnInfo(name = "mime_type")
    var mimeType: String? = null,

    @ColumnInfo(name = "size")
    var size: Long = 0,

    @ColumnInfo(name = "problem_id")
    var problemId: Long,

    @ColumnInfo(name = "opts")
    var opts: String? = null
)
