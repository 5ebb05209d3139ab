package io.agora.avc.app.group

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import io.agora.avc.R
import io.agora.avc.app.address.AddressItem
import io.agora.avc.app.address.AddressKeys
import io.agora.avc.convert.getShownName
import io.agora.avc.convert.navigateTo
import io.agora.avc.databinding.AvcFragmentGroupTailoredBinding
import io.agora.avc.widget.OnActionTxtClickListener
import io.agora.frame.base.NovelFragment
import io.agora.logger.Logger

/**
 * Creates a group (no "key_group_id" argument) or edits the group with that id: its name, through
 * NameEditFragment, and its members, through the address book in member mode.
 */
class GroupTailoredFragment : NovelFragment<GroupTailoredViewModel, AvcFragmentGroupTailoredBinding>() {

    /**
     * Null stands for a new group. It is set once, in onCreate, from the arguments.
     */
    var groupId: String? = null
        private set

    private var groupName: String? = null

    val viewModel: GroupTailoredViewModel
        get() = mViewModel

    private val adapter by lazy { GroupTailoredAdapter(ReloadAction(this)) }

    override fun getLayoutId(): Int = R.layout.avc_fragment_group_tailored

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        groupId = arguments?.getString(GroupExtraKeys.KEY_GROUP_ID)
        groupName = arguments?.getString(GroupExtraKeys.KEY_GROUP_NAME)
        // The id goes to the view model before any query, so the view model knows whether it is
        // editing or creating.
        mViewModel.setGroupId(groupId)
        // An existing group's members and name come from the server; a new group starts empty.
        groupId?.let { mViewModel.queryGroupDetails(it) }
    }

    override fun allocObserver() {
        mViewModel.getGroupNameLiveData().observe(this) {
            groupName = it
            showGroupName()
        }
        mViewModel.getMembersLiveData().observe(this, ::showMembers)
        mViewModel.getLocalUserLiveData().observe(this) {
            mBinding.watermark.setMarkText(it.getShownName())
        }
        mViewModel.getSaveSuccessLiveData().observe(this) {
            // Only a true result closes the screen, so a false one leaves it open.
            if (it) onBackPressed()
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        mBinding.actionBar.backIconView.setOnClickListener { onBackPressed() }
        mBinding.actionBar.setOnActionTxtClickListener(object : OnActionTxtClickListener {
            override fun onActionTxtClicked() {
                save()
            }
        })
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = adapter

        mBinding.textOne.setText(R.string.avc_group_name)
        mBinding.textTwo.setOnClickListener {
            navigateTo(
                R.id.nameEdit, bundleOf(
                    GroupExtraKeys.KEY_GROUP_ID to groupId,
                    GroupExtraKeys.KEY_GROUP_NAME to groupName
                )
            )
        }
        mBinding.textThree.setText(R.string.avc_group_add_member)
        mBinding.textThree.setOnClickListener {
            // The directory (not a group's data) starts from the members chosen here and answers with the new
            // selection (MEETUP_ADD_MEMBER_EVENT).
            mViewModel.syncMembers()
            navigateTo(
                R.id.addressBookContainer, bundleOf(
                    AddressKeys.OPERATION_TYPE_KEY to AddressKeys.OPERATION_MEMBER,
                    AddressKeys.DATA_TYPE_KEY to AddressKeys.DATA_GROUP
                )
            )
        }
        // This shows the create title until a name arrives, whether from the arguments or from the
        // server.
        showGroupName()
    }

    private fun showGroupName() {
        val binding = mBinding ?: return
        // A null name means a new group, shown with the create title and an empty name row.
        binding.actionBar.setTitle(groupName ?: getString(R.string.avc_group_create_mobile))
        binding.textTwo.text = groupName ?: ""
    }

    private fun showMembers(members: ArrayList<AddressItem>) {
        // The adapter works on the view model's own list, so a member deleted in a row is gone
        // from the selection that is saved.
        adapter.data = members
        // The whole list is replaced, so every row is redrawn.
        adapter.notifyDataSetChanged()
        // A group is only saved with members.
        mBinding.actionBar.setActionTxt(
            if (mViewModel.hasNoMembers()) null else getString(R.string.avc_confirm)
        )
    }

    private fun save() {
        val name = groupName
        // With no name the group is not saved and the name editor opens instead, through the same
        // click as the name row.
        if (name.isNullOrEmpty()) {
            Logger.w(TAG, "group name is empty, edit it first")
            mBinding.textTwo.performClick()
            return
        }
        // An existing group whose members are unchanged has nothing left to save: its name is
        // saved by NameEditFragment.
        if (groupId != null && !mViewModel.hasMemberChanges()) {
            onBackPressed()
            return
        }
        // This runs for a new group, or for an existing one whose members changed.
        mViewModel.saveGroup(name)
    }

    override fun showLoading() {
        mBinding?.progressIndicator?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mBinding?.progressIndicator?.visibility = View.GONE
    }

    companion object {
        private const val TAG = "[UI][GroupTailored]"
    }
}
