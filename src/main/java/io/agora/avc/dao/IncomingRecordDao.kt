/*
 * Room DAO for the incoming_record table. It reads rows in bulk or by requestId, and writes,
 * updates or deletes IncomingRecord rows.
 */
package io.agora.avc.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.agora.avc.entity.IncomingRecord

@Dao
interface IncomingRecordDao {

    @Query("SELECT * FROM `incoming_record`")
    fun getAll(): List<IncomingRecord>

    /**
     * Null when no record has this requestId.
     */
    @Query("SELECT * FROM `incoming_record` WHERE requestId = :id")
    fun findByRequestId(id: String): IncomingRecord?

    @Insert
    fun insert(record: IncomingRecord): Long

    /**
     * Uses the default ABORT strategy, so one clashing key throws and none of the records is
     * stored.
     */
    @Insert
    fun insertAll(vararg records: IncomingRecord)

    /**
     * Uses REPLACE, so a record whose key already exists overwrites the stored row and does not
     * fail the batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(records: List<IncomingRecord>)

    @Delete
    fun delete(record: IncomingRecord)

    /**
     * Matches the row by primary key. If no row has that key, nothing changes and nothing is
     * thrown.
     */
    @Update
    fun update(record: IncomingRecord)
}
