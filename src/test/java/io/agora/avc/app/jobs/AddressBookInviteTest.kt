/*
 * Bob's device is simulated by a second engine client that joins a room and leaves it, so the
 * directory knows him. The app is then launched into a room. The address book is opened from the
 * meeting's invite control and Bob's row is found, selected and called. The LaunchedApp helpers
 * drive every step, and the server URL must be set in @BeforeClass before the application exists.
 * The test checks that the app returns to the meeting and that the room's users show Bob as
 * dialing.
 */
package io.agora.avc.app.jobs

import com.agora.valoran.ValoranEngine
import com.agora.valoran.bean.UserJoinInfo
import io.agora.avc.R
import io.agora.avc.app.address.AddressBookContainerFragment
import io.agora.avc.app.address.AddressBookAdapter
import io.agora.avc.app.address.AddressBookFragment
import io.agora.avc.app.address.MemberNode
import io.agora.avc.app.jobs.LaunchedApp.confirmDialog
import io.agora.avc.app.jobs.LaunchedApp.enterMeeting
import io.agora.avc.app.jobs.LaunchedApp.idle
import io.agora.avc.app.jobs.LaunchedApp.launch
import io.agora.avc.app.jobs.LaunchedApp.nav
import io.agora.avc.app.jobs.LaunchedApp.shown
import io.agora.avc.app.jobs.LaunchedApp.tap
import io.agora.avc.app.jobs.LaunchedApp.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The address book opened from the meeting lists another client of the engine; it is invited. */
@RunWith(RobolectricTestRunner::class)
class AddressBookInviteTest {

    @Test
    fun aSecondClientIsListedSelectedAndInvited() {
        // Another device: it joined a room once, so the directory knows it.
        ValoranEngine().apply {
            configUser(4242, "uid-bob", "token-bob")
            joinRoom("BOB_ROOM", "", UserJoinInfo().apply { name = "Bob" })
            // Bob leaves at once; only the directory's record of him matters, not his presence in
            // a room.
            leaveRoom()
        }
        val activity = launch()
        val meeting = enterMeeting(activity, "ADDRESS_ROOM", "Alice")
        tap(meeting.binding!!.inviteContainer)
        assertEquals(R.id.addressBookContainer, nav(activity).currentDestination?.id)
        val container = shown(activity) as AddressBookContainerFragment
        // The container holds exactly one child fragment, whose own children hold exactly one
        // AddressBookFragment; single() fails the test if that nesting changes.
        val inner = container.childFragmentManager.fragments.single()
            .childFragmentManager.fragments.filterIsInstance<AddressBookFragment>().single()
        val list = inner.mBinding.recyclerView
        // A lambda rather than a value, because the adapter's data changes as the directory loads;
        // each call reads the current list.
        val rows = { (list.adapter as AddressBookAdapter).data }
        // waitFor gives up silently after about five seconds, so a missing Bob surfaces as index
        // -1 and the !! further down.
        waitFor { rows().any { it is MemberNode && it.name == "Bob" } }
        val bob = rows().indexOfFirst { it is MemberNode && it.name == "Bob" }
        // Scrolling and idling lay the row out first; for a position that is not laid out,
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(bob)
        idle()
        tap(list.findViewHolderForAdapterPosition(bob)!!.itemView)
        // The selected row is what the call button invites, and the positive button of the
        // following dialog confirms it.
        tap(container.mBinding.btnCall)
        confirmDialog()

        assertEquals(R.id.meeting, nav(activity).currentDestination?.id)
        assertTrue(meeting.mViewModel.roomRepository.users.any { it.name == "Bob" && it.isDialing })
    }

    companion object {
        /**
         * The URL must be in place before any application of this class is created.
         */
        @BeforeClass @JvmStatic fun useServer() = LaunchedApp.useServer()
    }
}
