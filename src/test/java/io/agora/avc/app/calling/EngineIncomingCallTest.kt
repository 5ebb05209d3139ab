package io.agora.avc.app.calling

import com.agora.valoran.ValoranEngine
import com.agora.valoran.bean.SimpleRoomUser
import com.agora.valoran.bean.UserJoinInfo
import io.agora.avc.R
import io.agora.avc.app.jobs.LaunchedApp
import io.agora.avc.app.jobs.LaunchedApp.nav
import io.agora.avc.app.jobs.LaunchedApp.shown
import io.agora.avc.app.jobs.LaunchedApp.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An incoming call as the engine delivers it: another client in its room invites this user. */
@RunWith(RobolectricTestRunner::class)
class EngineIncomingCallTest {

    @Test
    fun inviteFromAnotherClientOpensTheIncomingScreen() {
        val activity = LaunchedApp.launch()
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
        } finally {
            bob.leaveRoom()
        }
    }

    companion object {
        @BeforeClass @JvmStatic fun useServer() = LaunchedApp.useServer()
    }
}
