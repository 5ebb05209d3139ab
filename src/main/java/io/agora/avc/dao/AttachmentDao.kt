/*
 * Room DAO for the attach table. It reads all rows or rows picked by id, and inserts, updates or
 * deletes Attach rows by their primary key.
 */
package io.agora.avc.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.agora.avc.entity.Attach

@Dao
interface AttachmentDao {

    @Query("SELECT * FROM `attach`")
    fun getAll(): List<Attach>

    /**
     * An empty ids array matches no row, so the result is an empty list.
     */
    @Query("SELECT * FROM `attach` WHERE id IN (:ids)")
    fun findByIds(ids: LongArray): List<Attach>

    @Insert
    fun insert(attach: Attach): Long

    @Insert
    fun insertAll(vararg attachs: Attach)

    /**
     * insert and insertAll use Room's default ABORT strategy and throw on a key clash. This method
     * instead replaces the stored row that has the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(attachs: List<Attach>)

    @Delete
    fun delete(attach: Attach)

    @Update
    fun update(attach: Attach)

    @Update
    fun update(attachs: List<Attach>)
}
