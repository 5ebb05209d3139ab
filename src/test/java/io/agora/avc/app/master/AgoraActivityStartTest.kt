/*
 * Robolectric tests that start AgoraActivity against a local stub server and check which
 * navigation destination shows after a first launch, a later launch, a bad room name, a wrong
 * password, and join and create intents. The companion starts one StubServer for the whole class
 * and puts its base URL in the system property "avc.server.url" before any test runs. Each test
 * builds the activity through launch(), which runs it to resumed and then drains the main looper.
 * Tests that need a later launch first launch and destroy one activity. Steps that hop to a worker
 * thread and back are awaited with idleUntil.
 */
package io.agora.avc.app.master

import android.Manifest
import android.content.Intent
import android.widget.TextView
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import io.agora.avc.MyApplication
import io.agora.avc.R
import com.agora.valoran.bean.UserJoinInfo
import com.agora.valoran.ValoranEngine
import io.agora.avc.app.enter.EnterFragment
import io.agora.avc.app.jobs.LaunchedApp
import io.agora.avc.app.meeting.MeetingFragment
import io.agora.avc.app.welcome.WelcomeFragment
import io.agora.avc.bo.LocalUser
import io.agora.avc.stub.server.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The program's start: MyApplication, AgoraActivity, then the navigation graph's first screens. */
@RunWith(RobolectricTestRunner::class)
class AgoraActivityStartTest {

    /**
     * A getter, so each access reads the application Robolectric made for the running test; the
     * cast throws if it is not a MyApplication.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication

    @Before
    fun grantMedia() {
        // Runs before each test, so every launched screen finds camera and microphone permissions
        // already granted on the shadow application.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    private fun launch(intent: Intent? = null): ActivityController<AgoraActivity> {
        val controller = if (intent == null) Robolectric.buildActivity(AgoraActivity::class.java)
        else Robolectric.buildActivity(AgoraActivity::class.java, intent)
        // setup() drives the activity through create, start, resume and visible, so the navigation
        // host exists once it returns.
        controller.setup()
        // Without this drain, work posted to the main looper during startup, such as the first
        // navigation, would not have run when the test reads the destination.
        idle()
        return controller
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until done() or 5 s: some steps hop to a worker thread and back. */
    private fun idleUntil(done: () -> Boolean) {
        // Wall-clock deadline: if done() never turns true, the loop gives up silently after about
        // 5 s and the caller's own assertions report the failure.
        val end = System.currentTimeMillis() + 5000
        while (true) {
            idle()
            // done() is checked after each drain, so a result a worker thread posted back is seen
            // as soon as it has run.
            if (done() || System.currentTimeMillis() > end) return
            // The pause gives worker threads time to finish and post back before the next drain.
            Thread.sleep(20)
        }
    }

    /**
     * The primary navigation fragment of the NavHostFragment's child manager is the fragment for
     * the current destination; the cast throws if nav_fragment holds another fragment type.
     */
    private fun shown(activity: AgoraActivity): Fragment? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment
    }

    private fun destination(activity: AgoraActivity): Int? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment) as NavHostFragment
        // Null when the nav controller has no current destination.
        return host.navController.currentDestination?.id
    }

    @Test
    fun firstLaunchShowsWelcomeAndItsStartButtonLeadsToEnter() {
        val activity = launch().get()
        assertEquals(R.id.welcome, destination(activity))

        LaunchedApp.tap((shown(activity) as WelcomeFragment).mBinding.startButton)
        idle()
        assertEquals(R.id.enter, destination(activity))
    }

    @Test
    fun laterLaunchGoesStraightToEnter() {
        // A full launch and destroy, so the next launch in this test is a later one.
        launch().pause().stop().destroy()

        val activity = launch().get()
        assertEquals(R.id.enter, destination(activity))
    }

    @Test
    fun badRoomNameShowsRoomCheckersError() {
        launch().pause().stop().destroy()
        val activity = launch().get()
        val enter = shown(activity) as EnterFragment

        // Upper case: the enter screen passes the name on as typed, and RoomChecker takes only
        // A-Z, 0-9 and _ (lower case gives RID_INVALID before the length is looked at).
        enter.mBinding.roomNameEdit.setText("AB")
        LaunchedApp.tap(enter.mBinding.joinButton)
        idle()

        // The error is read from the input layout, not the text field, and the screen must not
        // have navigated away.
        assertEquals(activity.getString(R.string.avc_enter_room_name_too_short), enter.mBinding.roomNameInput.error)
        assertEquals(R.id.enter, destination(activity))
    }

    /** A wrong password typed on the enter screen: the engine's refusal is told, and enter shows again. */
    @Test
    fun wrongPasswordIsToldAndReturnsToEnter() {
        launch().pause().stop().destroy()
        val activity = launch().get()
        // Bob, on a second engine, creates PWD_ROOM_7 with password "1111", so Alice's "2222" does
        // not match.
        val bob = ValoranEngine().apply {
            configUser(20003, "bob-uid", "bob-token")
            createRoom("PWD_ROOM_7", "1111", UserJoinInfo().apply { name = "Bob" })
        }
        try {
            val enter = shown(activity) as EnterFragment
            enter.mBinding.roomNameEdit.setText("PWD_ROOM_7")
            enter.mBinding.roomPwdEdit.setText("2222")
            enter.mBinding.nickNameEdit.setText("Alice")
            LaunchedApp.tap(enter.mBinding.joinButton)
            val refused = app.getString(R.string.avc_join_fail_wrong_password)
            // Null while no dialog has been shown or the latest one has no message view.
            fun told() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()
            idleUntil { told() == refused && destination(activity) == R.id.enter }
            assertEquals(refused, told())
            assertEquals(R.id.enter, destination(activity))
        } finally {
            // In finally, so Bob leaves his room even when an assertion fails.
            bob.leaveRoom()
        }
    }

    @Test
    fun joinRoomIntentWithRoomAndPasswordOpensTheMeeting() {
        launch().pause().stop().destroy()
        // A stored local user is set before the intent launch; the join below uses its name.
        app.appState.localUser = LocalUser().apply { name = "Tester" }
        // The intent carries the action plus token, room id ("rid") and password ("pwd") extras.
        val intent = Intent(app, AgoraActivity::class.java)
            .setAction("io.agora.vcall.JOIN_ROOM")
            .putExtra("token", "oem-token")
            .putExtra("rid", "ROOM_42")
            .putExtra("pwd", "secret")

        val activity = launch(intent).get()
        // The join hops to a worker thread and back (the nickname update) before it goes to the meeting.
        idleUntil { destination(activity) == R.id.meeting }

        assertEquals(R.id.meeting, destination(activity))
        assertEquals("ROOM_42", shown(activity)?.arguments?.getString("roomName"))
        // No name was typed: the user's stored name joins.
        val stored = app.appState.localUser!!.name!!
        idleUntil { (shown(activity) as MeetingFragment).mainScreenUser?.name == stored }
        assertEquals(stored, (shown(activity) as MeetingFragment).mainScreenUser?.name)
        assertTrue(stored.isNotEmpty())
    }

    /** io.agora.vcall.CREATE_ROOM makes a room that is not open; one that is open is refused. */
    @Test
    fun createRoomIntentMakesANewRoomButNotAnOpenOne() {
        launch().pause().stop().destroy()
        app.appState.localUser = LocalUser().apply { name = "Tester" }
        // Each call launches a fresh activity with the create action and the given room id.
        fun create(rid: String) = launch(Intent(app, AgoraActivity::class.java)
            .setAction("io.agora.vcall.CREATE_ROOM").putExtra("token", "oem-token").putExtra("rid", rid)).get()

        create("NEW_ROOM_7")
        idleUntil { app.appState.currentRoom()?.name == "NEW_ROOM_7" }
        assertEquals("NEW_ROOM_7", app.appState.currentRoom()?.name)
        // Leaving here means the second create starts with no current room, which makes the final
        // null check meaningful.
        app.appState.appController!!.leaveRoom()
        idle()

        // Bob joins OPEN_ROOM_7 with an empty password, so the room is already open when Alice
        // tries to create it.
        val bob = ValoranEngine().apply {
            configUser(20002, "bob-uid", "bob-token")
            joinRoom("OPEN_ROOM_7", "", UserJoinInfo().apply { name = "Bob" })
        }
        try {
            create("OPEN_ROOM_7")
            // The engine's refusal is told in a dialog.
            val refused = app.getString(R.string.avc_room_already_exists)
            fun told() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()
            idleUntil { told() == refused }
            assertEquals(refused, told())
            // After the refusal, no room is current.
            assertNull(app.appState.currentRoom())
        } finally {
            bob.leaveRoom()
        }
    }

    companion object {
        /**
         * One server is shared by every test in the class.
         */
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            // The URL must be set before any activity launches.
            System.setProperty("avc.server.url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // The property is cleared before the server stops.
            System.clearProperty("avc.server.url")
            server.stop()
        }
    }
}
