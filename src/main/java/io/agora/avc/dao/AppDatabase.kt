/*
 * Declares the Room database with the problem, attachment and incoming-record tables, and gives
 * one DAO getter for each table.
 */
package io.agora.avc.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import io.agora.avc.entity.Attach
import io.agora.avc.entity.IncomingRecord
import io.agora.avc.entity.Problem

/**
 * Version 1. If the columns of any listed entity change, this number must go up and Room must get
 * a migration, or opening the database fails.
 */
@Database(entities = [Problem::class, Attach::class, IncomingRecord::class],version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun problemDao(): ProblemDao
    abstract fun attachmentDao(): AttachmentDao
    abstract fun incomingRecordDao(): IncomingRecordDao

    companion object {
        const val DATABASE_NAME = "avc_db"
    }
}
