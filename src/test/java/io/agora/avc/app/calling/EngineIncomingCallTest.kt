/*
 * Drives an incoming call from end to end under Robolectric. A second engine client joins a room
 * and invites the launched app's local user, and the test waits for navigation to reach the
 * incoming screen. It then checks the caller's name and that the ringtone player is playing. Next
 * it advances a virtual RxJava clock past the call's timeout and expects the enter screen, with
 * every player silent. The computation scheduler is swapped for the virtual clock only after
 * launch, and it is restored in the finally block, where the caller also leaves its room.
 */
package io.agora.avc.app.calling

import android.media.MediaPlayer
import com.agora.valoran.ValoranEngine
import com.agora.valoran.bean.SimpleRoomUser
import com.agora.valoran.bean.UserJoinInfo
import io.agora.avc.R
import io.agora.avc.app.jobs.LaunchedApp
import io.agora.avc.app.jobs.LaunchedApp.nav
import io.agora.avc.app.jobs.LaunchedApp.shown
import io.agora.avc.app.jobs.LaunchedApp.waitFor
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

/** An incoming call as the engine delivers it: another client in its room invites this user. */
@RunWith(RobolectricTestRunner::class)
class EngineIncomingCallTest {

    /** It rings as a pushed call does and, unanswered, ends after its timeout. */
    @Test
    fun inviteFromAnotherClientRingsUntilItsTimeout() {
        val players = mutableListOf<MediaPlayer>()
        // Every shadow player reports a 60-second media length, so the ringtone cannot end by
        // itself before it is checked.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // Records each MediaPlayer the app creates, so the ringtone can be checked as the last one
        // made.
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        val clock = TestScheduler()
        val activity = LaunchedApp.launch()
        // Timers that take the computation scheduler after this point run on the virtual clock and
        // fire only when it is advanced.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val me = LaunchedApp.app.appState.localUser!!
        val bob = ValoranEngine().apply {
            configUser(20002, "bob-uid", "bob-token")
            joinRoom("ENGINE_CALL", "", UserJoinInfo().apply { name = "Bob" })
        }
        try {
            bob.inviteContacts(1, arrayListOf(SimpleRoomUser().apply { thirdPartyId = me.uid; name = me.name }))
            waitFor { nav(activity).currentDestination?.id == R.id.incoming }

            val screen = shown(activity) as IncomingFragment
            assertEquals("Bob", screen.mBinding.nameText.text.toString())
            assertTrue(players.last().isPlaying)

            // Moves the virtual clock 31 seconds in one step and fires every timer due in that
            // span, which must include the unanswered call's timeout.
            clock.advanceTimeBy(31, TimeUnit.SECONDS)
            waitFor { nav(activity).currentDestination?.id == R.id.enter }
            assertTrue(players.none { it.isPlaying })
        } finally {
            // Runs even when an assertion fails, so the caller leaves its room and the default
            // schedulers come back before the next test.
            bob.leaveRoom()
            RxJavaPlugins.reset()
        }
    }

    companion object {
        @BeforeClass @JvmStatic fun useServer() = LaunchedApp.useServer()
    }
}
