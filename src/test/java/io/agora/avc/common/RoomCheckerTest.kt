/*
 * Runs RoomChecker.validateRoom on NORMAL-mode names and passwords and records every error that
 * resultLiveData delivers, so each test checks both the Boolean result and the exact sequence of
 * errors. The observe helper attaches a forever observer that appends each emission, and check
 * validates and then drains the main looper before anything is asserted. The second test shows
 * that an error raised before an observer subscribes is not handed to it afterwards.
 */
package io.agora.avc.common

import android.app.Application
import android.os.Looper
import io.agora.avc.bo.RoomMode
import io.agora.avc.common.RoomChecker.RoomCheckError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomCheckerTest {

    /**
     * Passed as the mode argument on every validation in this class.
     */
    private val normal = RoomMode.NORMAL.value

    /**
     * observeForever needs no lifecycle owner and is never removed, so the returned list keeps
     * growing for as long as the checker is used.
     */
    private fun observe(checker: RoomChecker): MutableList<RoomCheckError> {
        val seen = mutableListOf<RoomCheckError>()
        checker.resultLiveData.observeForever { seen.add(it) }
        return seen
    }

    private fun check(checker: RoomChecker, name: String, pwd: String?): Boolean {
        val valid = checker.validateRoom(name, pwd, normal)
        // Runs the tasks queued on the main looper, so an error delivered through a post is
        // already in the list when the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
        return valid
    }

    @Test
    fun eachRejectedRoomReachesTheObserverOnceWithItsError() {
        val checker = RoomChecker()
        val seen = observe(checker)

        assertTrue(check(checker, "ROOM_01", "pw!1"))
        assertTrue(check(checker, "ABC", null))
        // Three characters pass ("ABC") and two fail, so for these cases the shortest accepted
        // name is three characters.
        assertFalse(check(checker, "AB", null))
        assertFalse(check(checker, "room", null))
        assertFalse(check(checker, "A".repeat(19), null))
        assertFalse(check(checker, "ROOM", "a b"))
        assertFalse(check(checker, "ROOM", "x".repeat(19)))
        // the name is checked first: a bad name hides a bad password
        assertFalse(check(checker, "A-B", "a b"))

        // There are six errors, one for each assertFalse, in call order. The valid calls add
        // nothing, so success emits no value.
        assertEquals(
            listOf(
                RoomCheckError.RID_TOO_SHORT, RoomCheckError.RID_INVALID, RoomCheckError.RID_TOO_LONG,
                RoomCheckError.PWD_INVALID, RoomCheckError.PWD_TOO_LONG, RoomCheckError.RID_INVALID
            ),
            seen
        )
    }

    @Test
    fun anObserverThatArrivesLaterDoesNotSeeAnEarlierError() {
        val checker = RoomChecker()
        // This error is raised while no observer is attached.
        check(checker, "AB", null)

        val late = observe(checker)
        // The looper is drained after subscribing, so any delivery owed to the new observer would
        // happen here. The list stays empty, meaning the earlier RID_TOO_SHORT is not replayed.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(late.isEmpty())

        // A new error after subscription reaches the late observer, and it is the only entry.
        check(checker, "ROOM", "a b")
        assertEquals(listOf(RoomCheckError.PWD_INVALID), late)
    }
}
