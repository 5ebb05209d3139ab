/*
 * Drives the meeting's attendee list through its real views under Robolectric, with a second
 * ValoranEngine joined to the same room as Bob and recording every callback it receives. Each test
 * enters the room as Alice and joins Bob before it runs. It then acts only through taps and waits
 * until the room repository or the list adapter catches up. It checks both Alice's local state and
 * what Bob's client was told. Host-only actions need becomeHost first, which goes through room
 * settings and replaces the meeting reference with the fragment shown on return.
 */
package io.agora.avc.app.attendees

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.agora.valoran.Constants.AssistState
import com.agora.valoran.Constants.TransLangType
import com.agora.valoran.IValoranEvents
import com.agora.valoran.ValoranEngine
import com.agora.valoran.bean.IncomingData
import com.agora.valoran.bean.SimpleRoomUser
import com.agora.valoran.bean.UserJoinInfo
import io.agora.avc.R
import io.agora.avc.app.jobs.LaunchedApp
import io.agora.avc.app.jobs.LaunchedApp.bar
import io.agora.avc.app.jobs.LaunchedApp.confirmDialog
import io.agora.avc.app.jobs.LaunchedApp.idle
import io.agora.avc.app.jobs.LaunchedApp.shown
import io.agora.avc.app.jobs.LaunchedApp.waitFor
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.app.meeting.MeetingFragment
import io.agora.avc.app.operation.OperationFragment
import io.agora.avc.app.setting.RoomSettingsFragment
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.widget.LoadingImageButton
import io.agora.avc.widget.SpeakingImageView2
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The attendee list of the meeting, with Bob (a second stand-in client) in the room: search and
 * tabs, the host's mute, mute-all and removal, an invitation and its end, the interpreter.
 */
@RunWith(RobolectricTestRunner::class)
class AttendeesJobsTest {

    /**
     * Set in openMeeting before any test body runs; lateinit throws if read earlier.
     */
    private lateinit var activity: AgoraActivity
    /**
     * Reassigned by becomeHost, so later lookups use the fragment shown after coming back from
     * settings.
     */
    private lateinit var meeting: MeetingFragment
    /**
     * A getter, so LaunchedApp.app is read on every access rather than captured once.
     */
    private val app get() = LaunchedApp.app
    /**
     * The !! throws if the controller is not yet set, so this is only usable after
     * LaunchedApp.launch.
     */
    private val controller get() = app.appState.appController!!
    /**
     * A separate engine instance, giving Bob his own client. openMeeting joins it and leave takes
     * it out again.
     */
    private val bob = ValoranEngine()
    /** What Bob's client is told, by callback name. */
    private val heard = CopyOnWriteArrayList<Pair<String, List<Any?>>>()

    /**
     * Alice enters first and Bob joins second, so the room exists with Alice in it when Bob
     * arrives.
     */
    @Before
    fun openMeeting() {
        activity = LaunchedApp.launch()
        meeting = LaunchedApp.enterMeeting(activity, ROOM, "Alice")
        // The dynamic proxy implements every IValoranEvents method by appending the method name
        // and its arguments to heard. Tests can then assert on any callback without a hand-written
        // listener. A call with no arguments gets null args, which is stored as an empty list.
        val events = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IValoranEvents::class.java)) { _, m, args ->
            heard.add(m.name to (args?.toList() ?: emptyList())); null
        } as IValoranEvents
        // Registers the recording proxy before Bob configures and joins, so callbacks from the
        // join onward are captured.
        bob.init(null, events, false, "", 0)
        bob.configUser(20002, "bob-uid", "bob-token")
        // Bob joins with audio on, so the mute tests can see his audio state go from true to
        // false.
        bob.joinRoom(ROOM, "", UserJoinInfo().apply { name = "Bob"; audioDefault = true })
        // Lets queued main-looper work run before the test body starts.
        idle()
    }

    @After
    fun leave() {
        // Bob leaves and then the app leaves, so the next test's openMeeting starts from outside
        // the room.
        bob.leaveRoom()
        LaunchedApp.leaveRoom()
    }

    /**
     * Read live on each call, so a waitFor loop sees the repository's latest users.
     */
    private fun users() = meeting.mViewModel.roomRepository.users

    /**
     * Returns the argument lists of each recorded call with that name, in arrival order, so last()
     * is the newest one. If the callback never fired the list is empty, and last() throws
     * NoSuchElementException.
     */
    private fun told(name: String) = heard.filter { it.first == name }.map { it.second }

    /** Takes the host role in room settings, as the user does, and comes back to the meeting. */
    private fun becomeHost() {
        LaunchedApp.tap(meeting.binding!!.settingContainer)
        val settings = shown(activity) as RoomSettingsFragment
        LaunchedApp.tap(settings.mBinding.roomHost)
        // Waits until the room's hostUid is the local uid before going back, so the following
        // steps act as host.
        waitFor { settings.roomOf()?.hostUid == app.appState.localUser?.uid }
        LaunchedApp.tap(settings.mBinding.actionBar.backIconView)
        meeting = shown(activity) as MeetingFragment
    }

    private fun openAttendees(): AttendeesFragment {
        LaunchedApp.tap(bar(meeting).attendeeIcon)
        return shown(activity) as AttendeesFragment
    }

    /**
     * The list the adapter currently holds. It can trail the repository until the adapter applies
     * its update, which is why callers wrap it in waitFor.
     */
    private fun rows(list: AttendeesFragment) = (list.mBinding.userList.adapter as AttendeesAdapter).currentList

    /** Taps the row of the user that matches, as laid out on screen, past the rows' 500 ms debounce. */
    private fun tap(list: AttendeesFragment, which: (ARoomUser) -> Boolean) {
        // 600 ms is longer than the 500 ms debounce, so a tap shortly after a previous one is not
        // dropped.
        Thread.sleep(600)
        val view = list.mBinding.userList
        waitFor { rows(list).any(which) }
        // waitFor has already made sure a match exists, so indexOfFirst does not return -1 here.
        val position = rows(list).indexOfFirst(which)
        // The user scrolls the list to the row.
        view.scrollToPosition(position)
        LaunchedApp.settle()
        // findViewHolderForAdapterPosition is null for a row that is not laid out. The scroll and
        // settle above bind it first, and the !! fails the test if that did not happen.
        LaunchedApp.tap(view.findViewHolderForAdapterPosition(position)!!.itemView)
    }


    @Test
    fun searchKeepsTheTabAndTabsSplitLoggedInUsers() {
        val list = openAttendees()
        waitFor { rows(list).size == 2 }
        // Tab 0 counts both people in the room, Alice and Bob, so its label ends in "(2)".
        assertTrue(list.mBinding.tabLayout.getTabAt(0)!!.text!!.endsWith("(2)"))

        list.mBinding.searchInput.setText("bo")
        waitFor { rows(list).size == 1 }
        val found = rows(list).single()
        // The query "bo" is found at the start of "Bob", so the match runs from position 0 up to
        // 2, the length of the query.
        assertEquals(listOf("Bob", 0, 2), listOf(found.name, found.nameStartPos, found.nameEndPos))

        // Nobody here signed in with a company account: the logged tab shows the empty row.
        LaunchedApp.tap(list.mBinding.tabLayout.getTabAt(AttendeesViewModel.TAB_LOGGED)!!.view)
        // The empty row is recognised by its streamId of -1.
        waitFor { rows(list).single().streamId == -1 }
        LaunchedApp.tap(list.mBinding.tabLayout.getTabAt(AttendeesViewModel.TAB_NOT_LOGGED)!!.view)
        // Back on the other tab, the "bo" search still filters the rows, so only Bob is left; this
        // is the search keeping across tabs.
        waitFor { rows(list).singleOrNull()?.name == "Bob" }
        assertEquals("Bob", rows(list).single().name)
    }

    @Test
    fun bobsTwoChangesBeforeALayoutBothShowOnHisRow() {
        val list = openAttendees()
        waitFor { rows(list).any { it.name == "Bob" } }
        LaunchedApp.settle()
        // No frame is drawn between the two changes.
        list.mBinding.userList.suppressLayout(true)
        bob.setLocalVideo(true)
        // Waits on the row's data, not its view, since layout is suppressed.
        waitFor { rows(list).single { it.name == "Bob" }.videoState }
        bob.setLocalAudio(false)
        waitFor { !rows(list).single { it.name == "Bob" }.audioState }
        list.mBinding.userList.suppressLayout(false)
        LaunchedApp.settle()

        // Both icons are read from the one bound holder, checking that neither change was lost
        // when both reached the row in a single layout pass.
        val row = list.mBinding.userList.findViewHolderForAdapterPosition(rows(list).indexOfFirst { it.name == "Bob" })!!.itemView
        assertTrue(row.requireViewById<LoadingImageButton>(R.id.btnVideo).opened)
        assertTrue(row.requireViewById<SpeakingImageView2>(R.id.btnAudio).mute)
    }

    @Test
    fun hostMutesBobFromHisRow() {
        becomeHost()
        val list = openAttendees()
        // A tap on Bob's row opens the OperationFragment sheet used in the next line.
        tap(list) { it.name == "Bob" }
        LaunchedApp.tap((shown(activity) as OperationFragment).mBinding.audioAction)
        confirmDialog()

        waitFor { users().any { it.name == "Bob" && !it.audioState } }
        assertFalse(users().single { it.name == "Bob" }.audioState)
        // Bob's own client was last told that its local audio is off, not just Alice's copy of his
        // state.
        assertEquals(listOf(false), told("onLocalAudioState").last())
        assertTrue(told("onNotify").any { it[0] == 1 })
    }

    @Test
    fun hostMutesAllAndBobIsMuted() {
        becomeHost()
        val list = openAttendees()
        // The mute-all button is waited for, because it only needs to show once the host role has
        // landed.
        waitFor { list.mBinding.btnAllMuted.visibility == View.VISIBLE }
        LaunchedApp.tap(list.mBinding.btnAllMuted)
        confirmDialog()

        // Read through the list fragment's room, which the confirmation updates asynchronously.
        waitFor { list.roomOf()?.audioMuted == true }
        assertTrue(list.roomOf()!!.audioMuted)
        assertTrue(told("onNotify").any { it[0] == 44 })
        assertEquals(listOf(false), told("onLocalAudioState").last())
    }

    @Test
    fun hostRemovesBob() {
        becomeHost()
        val list = openAttendees()
        tap(list) { it.name == "Bob" }
        LaunchedApp.tap((shown(activity) as OperationFragment).mBinding.llKickOut)
        confirmDialog()

        // The row disappears from the adapter first. The repository check below confirms Bob is
        // gone from the room data too.
        waitFor { rows(list).none { it.name == "Bob" } }
        assertTrue(users().none { it.name == "Bob" })
        assertTrue(told("onNotify").any { it[0] == 25 })
        // Bob's client saw a room state change after the removal; the check is made against the
        // newest onRoomState it received.
        assertEquals(0, told("onRoomState").last()[0])
    }

    @Test
    fun aDeclinedInvitationIsEndedFromTheList() {
        // The address book's call (its own test drives the address book): Carol is invited.
        val carol = SimpleRoomUser().apply { thirdPartyId = "carol-uid"; thirdPartyName = "Carol" }
        // Calls the controller directly; Carol's row then shows as dialing and not yet an
        // attendee.
        controller.inviteContacts(7, arrayListOf<SimpleRoomUser?>(carol))
        val list = openAttendees()
        // While it rings, a tap on the row only waits.
        tap(list) { it.name == "Carol" && it.isDialing && !it.isAttendee }
        // A tap during dialing opens no confirmation dialog.
        assertFalse(ShadowDialog.getLatestDialog() is AlertDialog)

        // Carol's client declines the call: the row stays, no longer dialing, and can be ended.
        ValoranEngine().apply {
            // This engine is only configured as Carol's uid, not initialised with listeners, so
            // nothing it hears is recorded.
            configUser(20003, "carol-uid", "carol-token")
            answerIncoming(1, false, false, IncomingData().apply { rid = ROOM })
        }
        // Once declined, the same tap on the row opens the confirmation that ends the invitation.
        tap(list) { it.name == "Carol" && !it.isDialing }
        confirmDialog()
        waitFor { rows(list).none { it.name == "Carol" } }
        // Checked in the repository as well as the adapter, so the invitee is removed from the
        // room data, not just hidden.
        assertNull(users().firstOrNull { it.name == "Carol" })
    }

    @Test
    fun interpreterRowOffersTheListeningChoices() {
        // Bob runs the interpreter (no host yet, so it starts at once), then Alice takes the host role.
        bob.applyAssistant(TransLangType.EN.value)
        becomeHost()
        val list = openAttendees()
        tap(list) { it.name == "Bob" && it.isAssistant }
        val sheet = shown(activity) as OperationFragment
        // The first sheet offers closing the interpreter; tapping it sets the local assist state
        // to DISABLED.
        assertEquals(app.getString(R.string.avc_as_close_button_close), sheet.mBinding.tvAssistantOperation1.text.toString())
        LaunchedApp.tap(sheet.mBinding.llAssistantOperation1)
        waitFor { meeting.mViewModel.roomRepository.assistState == AssistState.DISABLED.value }

        // Reopening Bob's sheet now shows the listening choices in place of the close option.
        tap(list) { it.name == "Bob" }
        val again = shown(activity) as OperationFragment
        assertEquals(app.getString(R.string.avc_as_open_button_listen), again.mBinding.tvAssistantOperation2.text.toString())
        LaunchedApp.tap(again.mBinding.llAssistantOperation2)
        // The second option picks listening with the original sound mixed in.
        waitFor { meeting.mViewModel.roomRepository.assistState == AssistState.ENABLE_WITH_ORIGIN_SOUND.value }
        assertEquals(AssistState.ENABLE_WITH_ORIGIN_SOUND.value, meeting.mViewModel.roomRepository.assistState)
    }

    companion object {
        /**
         * Shared by Alice and Bob so they meet in one room, and kept apart from the room used by
         * MeetingFragmentTest.
         */
        private const val ROOM = "ATTENDEES_JOBS"

        /**
         * Runs once before any test in the class, pointing the app at the server both clients use.
         */
        @BeforeClass @JvmStatic fun useServer() = LaunchedApp.useServer()
    }
}
