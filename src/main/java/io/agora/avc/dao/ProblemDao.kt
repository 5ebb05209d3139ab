/*
 * Room DAO for the problem table. Besides plain writes, it loads problems together with their
 * related attachments as ProblemWithAttach.
 */
package io.agora.avc.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.agora.avc.entity.Problem
import io.agora.avc.entity.ProblemWithAttach

@Dao
interface ProblemDao {

    @Insert
    fun insertAll(vararg problems: Problem)

    @Insert
    fun insert(problem: Problem): Long

    @Delete
    fun delete(problem: Problem)

    @Update
    fun update(problem: Problem)

    @Transaction
    @Query("SELECT * FROM problem WHERE id = :id")
    fun findWithRelationsById(id: Long): ProblemWithAttach

    /**
     * Loads every problem with its attachments in one transaction. With no problems, the result is
     * an empty list.
     */
    @Transaction
    @Query("SELECT * FROM problem")
    fun getAllWithRelations(): List<ProblemWithAttach>
}
