/*
 * Exercises the Room AppDatabase on a named database file under Robolectric, with every DAO call
 * running inline on the test thread. The first test stores three attachments and one problem,
 * links two of the attachments to it, then closes and reopens the database. It checks that the
 * data persisted and that the relation query gathers only the linked attachments. The second test
 * looks up IncomingRecord by request id and shows that a second insert with the same request id is
 * refused by a constraint.
 */
package io.agora.avc.dao

import android.app.Application
import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import io.agora.avc.entity.Attach
import io.agora.avc.entity.IncomingRecord
import io.agora.avc.entity.Problem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    /**
     * Always uses DATABASE_NAME, so a second open reaches the same file. allowMainThreadQueries
     * lifts Room's ban on querying from the main thread, where these tests run.
     */
    private fun open(): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, AppDatabase.DATABASE_NAME)
            .allowMainThreadQueries()
            .build()

    /**
     * The same problem row each time. The test takes the row id from insert's return value and
     * never reads it from this object.
     */
    private fun problem() = Problem(
        null, "no audio", 11, 12, "cannot hear", "room1", "3.5", "2.0", "[1,2]", 0,
        "/files/issue.zip", 11, null, 1000L, "android", null
    )

    @Test
    fun problemWithAttachmentsIsStoredAndReadBackAfterReopening() {
        var db = open()
        // Attachments are stored unlinked first, then linked to the problem, as the bug report does.
        val first = db.attachmentDao().insert(Attach(null, "a.png", "/files/a.png", "image/png", 10, 0, null))
        val second = db.attachmentDao().insert(Attach(null, "b.pcm", "/files/b.pcm", "audio/pcm", 20, 0, "{\"duration\":3}"))
        // This attachment is never linked: getAll counts it (three rows), but the problem's
        // relation does not include it.
        db.attachmentDao().insert(Attach(null, "other.png", "/files/other.png", "image/png", 5, 0, null))
        val problemId = db.problemDao().insert(problem())
        // insert returns row ids. Loading those two rows and setting problemId before update links
        // exactly the first two attachments.
        val linked = db.attachmentDao().findByIds(longArrayOf(first, second))
        linked.forEach { it.problemId = problemId }
        db.attachmentDao().update(linked)
        // The database is closed and reopened, so the checks below read what was written to the
        // file.
        db.close()

        db = open()
        val stored = db.problemDao().findWithRelationsById(problemId)
        assertEquals("no audio", stored.problem.issueName)
        assertEquals(listOf("a.png", "b.pcm"), stored.attach.mapNotNull { it.name }.sorted())
        assertEquals("{\"duration\":3}", stored.attach.first { it.name == "b.pcm" }.opts)
        assertEquals(1, db.problemDao().getAllWithRelations().size)
        assertEquals(3, db.attachmentDao().getAll().size)
        // An id with no row yields null rather than an exception.
        assertNull(db.problemDao().findWithRelationsById(problemId + 1))
        db.close()
    }

    @Test
    fun incomingRequestIsFoundByIdAndCannotBeStoredTwice() {
        val db = open()
        val dao = db.incomingRecordDao()
        assertNull(dao.findByRequestId("req-1"))
        dao.insert(IncomingRecord("room1", "pwd", "ticket", "req-1", "Ann", null, 5L))
        assertEquals("pwd", dao.findByRequestId("req-1")?.pwd)
        var refused = false
        try {
            // Reuses "req-1" with other values. The constraint error is caught, and the lookup
            // below still returns the first row's room.
            dao.insert(IncomingRecord("room2", null, null, "req-1"))
        } catch (e: SQLiteConstraintException) {
            refused = true
        }
        assertTrue(refused)
        assertEquals("room1", dao.findByRequestId("req-1")?.rid)
        db.close()
    }
}
