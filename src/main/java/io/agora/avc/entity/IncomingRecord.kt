/*
 * Room entity for the incoming_record table, holding one received room invitation per row.
 */
package io.agora.avc.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * requestId is the primary key. It is neither generated nor nullable, so the caller must supply a
 * unique value for every record.
 */
@Entity(tableName = "incoming_record")
data class IncomingRecord(
    @ColumnInfo(name = "rid")
    var rid: String? = null, // 房间id

    @ColumnInfo(name = "pwd")
    var pwd: String? = null, // 房间密码

    @ColumnInfo(name = "ticket")
    var ticket: String? = null, // 房间 Token

    @PrimaryKey val requestId: String, // 唯一标识

    @ColumnInfo(name = "inviterName")
    var inviterName: String? = null, // 邀请人姓名

    @ColumnInfo(name = "inviterAvatar")
    var inviterAvatar: String? = null, // 邀请人头像

    @ColumnInfo(name = "timestamp")
    var timestamp: Long? = null // 时间戳
)
