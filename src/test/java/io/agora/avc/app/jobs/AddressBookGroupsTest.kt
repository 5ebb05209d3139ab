/*
 * Runs the address book from inside a meeting, against the test server. Each test launches the
 * app, enters a room as Alice, and opens the address book container. It steers by finding rows in
 * the adapter data, then tapping or long-pressing their views. Other users become known to the
 * directory through short-lived engine clients, and Alice's groups are created directly through
 * the app controller. Engine and server answers arrive asynchronously, so the helpers wait on list
 * contents. After each test the room is left and the saved server config is restored.
 */
package io.agora.avc.app.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.agora.valoran.ValoranEngine
import com.agora.valoran.bean.UserJoinInfo
import io.agora.avc.R
import io.agora.avc.app.address.AddressBookAdapter
import io.agora.avc.app.address.AddressBookContainerFragment
import io.agora.avc.app.address.AddressBookFragment
import io.agora.avc.app.address.AddressBookSearchFragment
import io.agora.avc.app.address.AddressItem
import io.agora.avc.app.address.GroupOperationFragment
import io.agora.avc.app.address.MemberNode
import io.agora.avc.app.address.MyGroup
import io.agora.avc.app.address.SpecialIds
import io.agora.avc.app.group.GroupTailoredAdapter
import io.agora.avc.app.group.GroupTailoredFragment
import io.agora.avc.app.group.GroupTailoredViewHolder
import io.agora.avc.app.group.NameEditFragment
import io.agora.avc.app.jobs.LaunchedApp.enterMeeting
import io.agora.avc.app.jobs.LaunchedApp.confirmDialog
import io.agora.avc.app.jobs.LaunchedApp.idle
import io.agora.avc.app.jobs.LaunchedApp.launch
import io.agora.avc.app.jobs.LaunchedApp.nav
import io.agora.avc.app.jobs.LaunchedApp.shown
import io.agora.avc.app.jobs.LaunchedApp.tap
import io.agora.avc.app.jobs.LaunchedApp.waitFor
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.widget.CustomActionBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The address book opened from the meeting: search, member selection and Alice's groups, each
 * operation reaching the engine stand-in and shown back in the list.
 */
@RunWith(RobolectricTestRunner::class)
class AddressBookGroupsTest {

    private lateinit var activity: AgoraActivity
    /**
     * Taken when the instance is made, before any test changes the config, so leave() can put it
     * back.
     */
    private val config = LaunchedApp.server.config()

    @After
    fun leave() {
        LaunchedApp.app.appState.appController!!.leaveRoom()
        LaunchedApp.server.setConfig(config)
    }

    @Test
    fun aChineseNameIsFoundByItsPinyinAndByItsInitials() {
        contact("uid-zhang-wei", "张伟")
        val container = openAddressBook("GROUPS_SEARCH_ROOM")
        tap(container.mBinding.searchText)
        val search = shown(activity) as AddressBookSearchFragment
        val found = { rows(search.mBinding.rvSearchResult).any { it is MemberNode && it.name == "张伟" } }
        // The name is searched first by its full romanised spelling and then, below, by its
        // initials.
        search.mBinding.etSearch.setText("zhangwei")
        waitFor(found)
        assertTrue(found())
        search.mBinding.etSearch.setText("zw")
        // clickRow waits for the row to appear under the new text before tapping it.
        clickRow(search.mBinding.rvSearchResult) { it is MemberNode && it.name == "张伟" }

        // Choosing a search result returns to the container, with one member selected.
        assertEquals(R.id.addressBookContainer, nav(activity).currentDestination?.id)
        waitFor { container.mBinding.tvCount.text == "1" }
        assertEquals("1", container.mBinding.tvCount.text)
    }

    @Test
    fun selectingPastTheGroupMemberLimitIsRefused() {
        contact("uid-gail", "Gail")
        contact("uid-hugo", "Hugo")
        // Changes a deep copy, so the saved config stays intact, and sets the member limit to 1.
        LaunchedApp.server.setConfig(config.deepCopy().apply {
            getAsJsonObject("app").addProperty("maxMeetupMembersNum", 1)
        })
        val container = openAddressBook("GROUPS_LIMIT_ROOM")
        group("Limit seed")
        openMyGroups(container)
        clickAction(container.mBinding.actionBar, R.string.avc_group_create_mobile)
        tap((shown(activity) as GroupTailoredFragment).mBinding.textThree)
        val picker = shown(activity) as AddressBookContainerFragment

        // The first pick fills the only place. The second must be refused, leaving the count at 1
        // and Hugo unchecked.
        clickRow(list(picker)) { it is MemberNode && it.name == "Gail" }
        clickRow(list(picker)) { it is MemberNode && it.name == "Hugo" }

        waitFor { picker.mBinding.tvCount.text == "1" }
        assertEquals("1", picker.mBinding.tvCount.text)
        assertFalse(rows(list(picker)).single { it is MemberNode && it.name == "Hugo" }.isChecked)
    }

    @Test
    fun aGroupIsCreatedFromSelectedMembersAndListed() {
        contact("uid-carl", "Carl")
        val container = openAddressBook("GROUPS_CREATE_ROOM")
        group("Earlier group")
        openMyGroups(container)
        // Waits until the earlier group is listed before the create action is used.
        waitFor { rows(list(container)).any { it is MyGroup && it.name == "Earlier group" } }
        clickAction(container.mBinding.actionBar, R.string.avc_group_create_mobile)
        val tailored = shown(activity) as GroupTailoredFragment
        // The new group is named before any member is chosen.
        rename(tailored, "Carl's team")

        tap(tailored.mBinding.textThree)
        val picker = shown(activity) as AddressBookContainerFragment
        clickRow(list(picker)) { it is MemberNode && it.name == "Carl" }
        // Confirms the picked members; the wait below expects a return to the tailored screen.
        tap(picker.mBinding.btnCall)
        waitFor { nav(activity).currentDestination?.id == R.id.groupTailored }
        assertEquals(listOf("Carl"), (tailored.mBinding.recyclerView.adapter as GroupTailoredAdapter).data.map { (it as MemberNode).name })

        // Confirm saves the group, and assertListed waits for it in the container's list.
        clickAction(tailored.mBinding.actionBar, R.string.avc_confirm)
        assertListed(container, "Carl's team")
    }

    @Test
    fun aGroupIsRenamedThroughNameEdit() {
        contact("uid-ivy", "Ivy")
        val container = openAddressBook("GROUPS_RENAME_ROOM")
        group("Old name", "uid-ivy")
        openMyGroups(container)
        val tailored = tailor(container, "Old name")
        // The group's name arrives asynchronously, so the test waits for it before renaming.
        waitFor { tailored.mBinding.textTwo.text.toString() == "Old name" }

        rename(tailored, "New name")
        assertEquals("New name", tailored.mBinding.textTwo.text.toString())
        clickAction(tailored.mBinding.actionBar, R.string.avc_confirm)
        assertListed(container, "New name")
        // A rename must replace the old entry, not add a second one.
        assertFalse(rows(list(container)).any { it is MyGroup && it.name == "Old name" })
    }

    @Test
    fun aGroupIsDeletedFromItsOperationSheet() {
        val container = openAddressBook("GROUPS_DELETE_ROOM")
        group("Short-lived")
        openMyGroups(container)
        longClickRow(list(container)) { it is MyGroup && it.name == "Short-lived" }
        tap((shown(activity) as GroupOperationFragment).mBinding.deleteLayout)
        // Deletion happens only after the confirmation dialog is accepted.
        confirmDialog()

        waitFor { rows(list(container)).none { it is MyGroup && it.name == "Short-lived" } }
        assertEquals(R.id.addressBookContainer, nav(activity).currentDestination?.id)
        assertFalse(rows(list(container)).any { it is MyGroup && it.name == "Short-lived" })
    }

    @Test
    fun theTailoredScreenShowsAGroupsMembersAndSavesARemoval() {
        contact("uid-erin", "Erin")
        contact("uid-finn", "Finn")
        val container = openAddressBook("GROUPS_TAILOR_ROOM")
        group("Erin and Finn", "uid-erin", "uid-finn")
        openMyGroups(container)
        val tailored = tailor(container, "Erin and Finn")
        val members = tailored.mBinding.recyclerView
        // Waits until both members have loaded into the tailored list.
        waitFor { members.adapter!!.itemCount == 2 }
        val finn = (members.adapter as GroupTailoredAdapter).data.indexOfFirst { (it as MemberNode).name == "Finn" }
        // Scrolls and then drains the looper, so Finn's row has a bound view holder to tap.
        members.scrollToPosition(finn)
        idle()
        tap((members.findViewHolderForAdapterPosition(finn) as GroupTailoredViewHolder).binding.ivDel)
        clickAction(tailored.mBinding.actionBar, R.string.avc_confirm)

        assertListed(container, "Erin and Finn")
        // Opening the saved group lists its members, and only Erin must remain.
        clickRow(list(container)) { it is MyGroup && it.name == "Erin and Finn" }
        waitFor { rows(list(container)).any { it is MemberNode } }
        assertEquals(listOf("Erin"), rows(list(container)).map { (it as MemberNode).name })
    }

    /** Back (the bar's arrow) walks back through the address book's pages, then leaves it. */
    @Test
    fun backWalksBackThroughTheAddressBooksPages() {
        val container = openAddressBook("GROUPS_BACK_ROOM")
        group("Way back")
        openMyGroups(container)
        clickRow(list(container)) { it is MyGroup && it.name == "Way back" }
        // The same back view is tapped for each step.
        val back = container.mBinding.actionBar.backIconView

        // Back steps: from the group's members to My groups, listing Way back; then to the top
        // page, with the My groups entry; then out to the meeting.
        tap(back)
        assertTrue(rows(list(container)).any { it is MyGroup && it.name == "Way back" })
        tap(back)
        assertTrue(rows(list(container)).any { it is MyGroup && it.groupId == SpecialIds.MINE_GROUP_ID })
        tap(back)
        assertEquals(R.id.meeting, nav(activity).currentDestination?.id)
    }

    /** Another device's user, known to the directory once it has joined a room. */
    private fun contact(uid: String, name: String) = ValoranEngine().apply {
        // Keeps the low 16 bits of the uid's hash, so the numeric id lies between 0 and 65535 and
        // is the same for the same uid.
        configUser(uid.hashCode() and 0xffff, uid, "token-$uid")
        joinRoom("GROUPS_DIRECTORY", "", UserJoinInfo().apply { this.name = name })
        // Joining once is enough to put the user in the directory, so the client leaves at once.
        leaveRoom()
    }

    /** A group of Alice's, made through the app's controller as the screens make one. */
    private fun group(name: String, vararg uids: String) = LaunchedApp.app.appState.appController!!.run {
        // Spreads the vararg into a list, which is empty when no uids are given; each call takes a
        // fresh sequence number.
        createMeetup(nextSeq(), name, arrayListOf(*uids))
    }

    private fun openAddressBook(room: String): AddressBookContainerFragment {
        // Reassigned in every test, since each test launches its own activity.
        activity = launch()
        val meeting = enterMeeting(activity, room, "Alice")
        // The meeting's invite area opens the address book container.
        tap(meeting.binding!!.inviteContainer)
        return shown(activity) as AddressBookContainerFragment
    }

    private fun openMyGroups(container: AddressBookContainerFragment) =
        clickRow(list(container)) { it is MyGroup && it.groupId == SpecialIds.MINE_GROUP_ID }

    /** The group's operation sheet (a long press on its row), then its tailored screen. */
    private fun tailor(container: AddressBookContainerFragment, group: String): GroupTailoredFragment {
        longClickRow(list(container)) { it is MyGroup && it.name == group }
        tap((shown(activity) as GroupOperationFragment).mBinding.editLayout)
        return shown(activity) as GroupTailoredFragment
    }

    private fun rename(tailored: GroupTailoredFragment, name: String) {
        tap(tailored.mBinding.textTwo)
        val edit = shown(activity) as NameEditFragment
        edit.mBinding.etName.setText(name)
        clickAction(edit.mBinding.actionBar, R.string.avc_confirm)
        waitFor { nav(activity).currentDestination?.id == R.id.groupTailored && tailored.mBinding.textTwo.text == name }
    }

    private fun assertListed(container: AddressBookContainerFragment, group: String) {
        waitFor { rows(list(container)).any { it is MyGroup && it.name == group } }
        assertEquals(R.id.addressBookContainer, nav(activity).currentDestination?.id)
        assertTrue(rows(list(container)).any { it is MyGroup && it.name == group })
    }

    /** The list of the address book page on top of the container's own navigation. */
    private fun list(container: AddressBookContainerFragment): RecyclerView =
        container.childFragmentManager.fragments.single().childFragmentManager.fragments
            .filterIsInstance<AddressBookFragment>().last().mBinding.recyclerView

    private fun rows(list: RecyclerView): List<AddressItem> {
        // Drains the looper first, so the adapter data reflects any pending updates.
        idle()
        return (list.adapter as AddressBookAdapter).data
    }

    private fun row(list: RecyclerView, which: (AddressItem) -> Boolean): View {
        // Waits for the row, scrolls it into view, and drains the looper so the view holder
        // exists; the !! fails if the row was never laid out.
        waitFor { rows(list).any(which) }
        val at = rows(list).indexOfFirst(which)
        list.scrollToPosition(at)
        idle()
        return list.findViewHolderForAdapterPosition(at)!!.itemView
    }

    private fun clickRow(list: RecyclerView, which: (AddressItem) -> Boolean) {
        tap(row(list, which))
    }

    private fun longClickRow(list: RecyclerView, which: (AddressItem) -> Boolean) {
        LaunchedApp.longPress(row(list, which))
    }

    private fun clickAction(bar: CustomActionBar, text: Int) {
        val found = ArrayList<View>()
        bar.findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT)
        // single() fails unless exactly one view in the bar shows that text.
        tap(found.single())
    }

    companion object {
        @BeforeClass @JvmStatic fun useServer() = LaunchedApp.useServer()
    }
}
