/*
 * Drives the push path of an incoming call. A stub server is started once for the class, and its
 * URL is published as a system property. For each test, ring() has a second engine client join the
 * room as the caller, then builds a fresh AgoraActivity from an intent with the push action and
 * opts.* extras. It checks that the incoming screen shows the inviter and the room before
 * returning the activity. Each test then taps answer or decline and checks where navigation lands
 * and whether the app holds a current room.
 */
package io.agora.avc.app.calling

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.agora.valoran.IValoranEvents
import com.agora.valoran.ValoranEngine
import com.agora.valoran.bean.UserJoinInfo
import io.agora.avc.MyApplication
import io.agora.avc.R
import io.agora.avc.app.jobs.LaunchedApp
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.bo.LocalUser
import io.agora.avc.stub.server.StubServer
import java.lang.reflect.Proxy
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An incoming call as Android delivers it: the push intent that CallingNotifier's notification opens. */
@RunWith(RobolectricTestRunner::class)
class IncomingCallTest {

    /**
     * Read on every access from Robolectric's application, cast to the app's own class.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication

    /**
     * Runs every task queued on the main looper, so posted navigation and view updates finish
     * before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun nav(activity: AgoraActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_fragment) as NavHostFragment)

    /** The caller waits in its room through a second stand-in engine client. */
    private fun callerIn(room: String) {
        // A dynamic proxy whose handler returns null for every callback, so the caller's engine
        // can be initialised without a real listener.
        val events = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IValoranEvents::class.java)) { _, _, _ -> null }
        ValoranEngine().apply {
            init(null, events as IValoranEvents, false, "", 0)
            configUser(900, "caller", "token-caller")
            joinRoom(room, "", UserJoinInfo().apply { name = "Ann" })
        }
    }

    /** Opens the incoming screen from the push intent on a later launch (the enter screen below it). */
    private fun ring(room: String): AgoraActivity {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // Takes a first activity through its whole lifecycle and drains the looper, so the push
        // intent below is handled by a second instance.
        Robolectric.buildActivity(AgoraActivity::class.java).setup().pause().stop().destroy()
        idle()
        // The local user is set directly in app state before the push arrives.
        app.appState.localUser = LocalUser().apply { name = "Tester" }
        callerIn(room)
        // The action and the opts.* extras carry the room, the password, the request id, the
        // ticket and the inviter that the incoming screen reads.
        val intent = Intent(app, AgoraActivity::class.java).setAction("io.agora.vcall.push").putExtras(bundleOf(
            "opts.rid" to room, "opts.pwd" to "", "opts.requestId" to "req-$room",
            "opts.ticket" to "t-1", "opts.inviter" to "Ann", "opts.avatar" to null))
        val activity = Robolectric.buildActivity(AgoraActivity::class.java, intent).setup().get()
        idle()
        // Navigation must reach the incoming screen directly from the intent, with no tap.
        assertEquals(R.id.incoming, nav(activity).navController.currentDestination?.id)
        val screen = nav(activity).childFragmentManager.primaryNavigationFragment as IncomingFragment
        assertEquals("Ann", screen.mBinding.nameText.text.toString())
        // The room name only has to appear somewhere in the content text.
        assertTrue(screen.mBinding.content.text.toString().contains(room))
        return activity
    }

    private fun screen(activity: AgoraActivity) = nav(activity).childFragmentManager.primaryNavigationFragment as IncomingFragment

    @Test
    fun answerJoinsTheCallersRoom() {
        val activity = ring("ROOM_CALL_A")

        LaunchedApp.tap(screen(activity).mBinding.confirmButton)

        assertEquals(R.id.meeting, nav(activity).navController.currentDestination?.id)
        // The meeting screen's roomName argument must be the room from the push intent.
        assertEquals("ROOM_CALL_A", nav(activity).childFragmentManager.primaryNavigationFragment?.arguments?.getString("roomName"))
    }

    @Test
    fun declineEndsTheCallWithoutJoining() {
        val activity = ring("ROOM_CALL_B")

        LaunchedApp.tap(screen(activity).mBinding.cancelButton)

        assertEquals(R.id.enter, nav(activity).navController.currentDestination?.id)
        // After a decline, the app state must hold no current room.
        assertNull(app.appState.currentRoom())
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started once for the class. Its base URL goes into avc.server.url before any
            // activity is built.
            server = StubServer.start(0)
            System.setProperty("avc.server.url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Cleared before the server stops, so later classes never see this server's address.
            System.clearProperty("avc.server.url")
            server.stop()
        }
    }
}
