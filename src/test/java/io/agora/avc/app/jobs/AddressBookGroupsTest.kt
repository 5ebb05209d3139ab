package io.agora.avc.app.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.agora.valoran.ValoranEngine
import com.agora.valoran.bean.UserJoinInfo
import io.agora.avc.R
import io.agora.avc.app.address.AddressBookContainerFragment
import io.agora.avc.app.address.AddressBookFragment
import io.agora.avc.app.address.AddressItem
import io.agora.avc.app.address.MemberNode
import io.agora.avc.app.address.MyGroup
import io.agora.avc.app.group.GroupTailoredFragment
import io.agora.avc.app.group.NameEditFragment
import io.agora.avc.app.jobs.LaunchedApp.enterMeeting
import io.agora.avc.app.jobs.LaunchedApp.idle
import io.agora.avc.app.jobs.LaunchedApp.launch
import io.agora.avc.app.jobs.LaunchedApp.nav
import io.agora.avc.app.jobs.LaunchedApp.shown
import io.agora.avc.app.jobs.LaunchedApp.waitFor
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.widget.CustomActionBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My groups in the address book opened from the meeting: search, selection, group operations. */
@RunWith(RobolectricTestRunner::class)
class AddressBookGroupsTest {

    private lateinit var activity: AgoraActivity

    @After
    fun leave() = LaunchedApp.app.appState.appController!!.leaveRoom()

    @Test
    fun aGroupIsCreatedFromSelectedMembersAndListed() {
        contact("uid-carl", "Carl")
        val container = openAddressBook("GROUPS_CREATE_ROOM")
        group("Earlier group")
        clickRow(page(container)) { it is MyGroup }
        waitFor { rows(page(container)).any { it is MyGroup && it.name == "Earlier group" } }
        clickAction(container.mBinding.actionBar, R.string.avc_group_create_mobile)
        val tailored = shown(activity) as GroupTailoredFragment

        tailored.mBinding.textTwo.performClick()
        idle()
        val edit = shown(activity) as NameEditFragment
        edit.mBinding.etName.setText("Carl's team")
        clickAction(edit.mBinding.actionBar, R.string.avc_confirm)
        waitFor { nav(activity).currentDestination?.id == R.id.groupTailored }

        tailored.mBinding.textThree.performClick()
        idle()
        val picker = shown(activity) as AddressBookContainerFragment
        clickRow(page(picker)) { it is MemberNode && it.name == "Carl" }
        picker.mBinding.btnCall.performClick()
        waitFor { nav(activity).currentDestination?.id == R.id.groupTailored }
        assertTrue(tailored.viewModel.getMembersLiveData().value!!.any { (it as MemberNode).name == "Carl" })

        clickAction(tailored.mBinding.actionBar, R.string.avc_confirm)
        waitFor { nav(activity).currentDestination?.id == R.id.addressBookContainer }
        waitFor { rows(page(container)).any { it is MyGroup && it.name == "Carl's team" } }
        assertTrue(rows(page(container)).any { it is MyGroup && it.name == "Carl's team" })
    }

    /** Another device's user, known to the directory once it has joined a room. */
    private fun contact(uid: String, name: String) = ValoranEngine().apply {
        configUser(uid.hashCode() and 0xffff, uid, "token-$uid")
        joinRoom("GROUPS_DIRECTORY", "", UserJoinInfo().apply { this.name = name })
        leaveRoom()
    }

    /** A group of Alice's, made through the app's controller as the screens make one. */
    private fun group(name: String, vararg uids: String) = LaunchedApp.app.appState.appController!!.run {
        createMeetup(nextSeq(), name, arrayListOf(*uids))
    }

    private fun openAddressBook(room: String): AddressBookContainerFragment {
        activity = launch()
        val meeting = enterMeeting(activity, room, "Alice")
        meeting.binding!!.inviteContainer.performClick()
        idle()
        return shown(activity) as AddressBookContainerFragment
    }

    /** The address book page on top of the container's own navigation. */
    private fun page(container: AddressBookContainerFragment) =
        container.childFragmentManager.fragments.single()
            .childFragmentManager.fragments.filterIsInstance<AddressBookFragment>().last()

    private fun rows(page: AddressBookFragment): List<AddressItem> {
        idle()
        return (page.mBinding.recyclerView.adapter as io.agora.avc.app.address.AddressBookAdapter).data
    }

    private fun row(page: AddressBookFragment, which: (AddressItem) -> Boolean): View {
        waitFor { rows(page).any(which) }
        val list: RecyclerView = page.mBinding.recyclerView
        val at = rows(page).indexOfFirst(which)
        check(at >= 0) { "no such row in " + rows(page).map { (it as? MemberNode)?.name ?: (it as? MyGroup)?.name ?: it.javaClass.simpleName } }
        list.scrollToPosition(at)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(at)!!.itemView
    }

    private fun clickRow(page: AddressBookFragment, which: (AddressItem) -> Boolean) {
        row(page, which).performClick()
        idle()
    }

    private fun clickAction(bar: CustomActionBar, text: Int) {
        val found = ArrayList<View>()
        bar.findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
        idle()
    }

    companion object {
        @BeforeClass @JvmStatic fun useServer() = LaunchedApp.useServer()
    }
}
