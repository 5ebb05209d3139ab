/*
 * Hosts a nested navigation graph for browsing an address book. Above it sits a horizontal strip
 * of picked members, with a count badge and a submit button that track the view model's member
 * list. onCreate reads the operation type, data type and department id from the arguments, hands
 * them to the view model and builds a NavHostFragment seeded with the same values; initialize then
 * wires the views. Removing a member from the strip, or tapping the action bar text, calls the
 * AddressBookFragment pages inside the nested host directly. Submitting either adds the selection
 * or, after a confirm dialog, requests a call, and a success result leaves the screen.
 */
package io.agora.avc.app.address

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.agora.avc.R
import io.agora.avc.bo.AppConfig
import io.agora.avc.bo.LocalUser
import io.agora.avc.convert.navigateTo
import io.agora.avc.databinding.AvcFragmentAddressBookContainerBinding
import io.agora.avc.widget.OnActionTxtClickListener
import io.agora.frame.base.NovelFragment

class AddressBookContainerFragment :
    NovelFragment<AddressBookContainerViewModel, AvcFragmentAddressBookContainerBinding>() {

    /**
     * Set once in onCreate and used afterwards to reach the AddressBookFragment pages through its
     * child fragment manager.
     */
    private var navHostFragment: NavHostFragment? = null
    private var operationType: Int = AddressKeys.OPERATION_SELECT
    private var dataType: Int = AddressKeys.DATA_GROUP
    private var deptId: String = AddressKeys.DEFAULT_ID

    private var appConfig: AppConfig? = null
    private var localUser: LocalUser? = null
    private var groupNode: GroupNode? = null
    /**
     * Latest GroupInfo pushed by the view model. It decides the action bar text and is handed
     * unchanged to performBulkAction, so it may be null there.
     */
    private var selectionState: GroupInfo? = null

    private var dialog: AlertDialog? = null

    private var layoutManager: MaxSizeLayoutManager? = null
    /**
     * A tap on a chip removes that member in the view model and then refreshes every page, so the
     * member also shows as unchecked in the list below.
     */
    private val adapter by lazy {
        UserSelectedAdapter()
            .apply {
                setListener(object : UserSelectedAdapter.OnItemClickListener {
                    override fun onItemClick(node: MemberNode, position: Int) {
                        mViewModel?.removeMember(node)
                        refreshAddressBook()
                    }
                })
            }
    }

    /**
     * The custom divider drawable is applied only if it resolves; otherwise the decoration keeps
     * its default drawable.
     */
    private val dividerDecoration by lazy {
        DividerItemDecoration(
            context,
            DividerItemDecoration.HORIZONTAL
        ).apply {
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.avc_shape_user_selected_divider
            )?.let {
                setDrawable(it)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.avc_fragment_address_book_container

    /**
     * Observers are bound to the fragment's own lifecycle, so a callback can arrive while no view
     * exists; the apply methods touch mBinding directly.
     */
    override fun allocObserver() {
        mViewModel?.getAppConfigLiveData()?.observe(this, ::applyAppConfig)
        mViewModel?.getGroupNodeLiveData()?.observe(this, ::applyGroupNode)
        mViewModel?.getLocalUserLiveData()?.observe(this, ::applyLocalUser)
        mViewModel?.getMemberListLiveData()?.observe(this, ::applyMemberList)
        mViewModel?.getInviteFeedbackLiveData()?.observe(this, ::handleInviteResult)
        mViewModel?.getAddMemberResultLiveData()?.observe(this, ::handleAddMemberResult)
        mViewModel?.getGroupStatusLiveData()?.observe(this, ::applySelectionState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getInt returns 0 for a missing key, so the elvis fallback only applies when
        // arguments itself is null. A missing key yields 0, which the check below rejects.
        operationType = arguments?.getInt(AddressKeys.OPERATION_TYPE_KEY)
            ?: AddressKeys.OPERATION_SELECT
        dataType = arguments?.getInt(AddressKeys.DATA_TYPE_KEY)
            ?: AddressKeys.DATA_GROUP
        deptId = arguments?.getString(AddressKeys.DEPT_ID_KEY) ?: AddressKeys.DEFAULT_ID

        if (operationType == 0
            || dataType == 0
        ) {
            throw IllegalArgumentException("params is illegal,ot:$operationType,dt:$dataType")
        }

        // The view model is initialised before the nested graph exists, so its pages can read
        // state set up by init.
        mViewModel?.init(deptId, operationType, dataType)
        val navGraphId = R.navigation.avc_nav_address_book_graph
        // The nested graph receives its arguments under literal keys rather than AddressKeys
        // constants, so the pages must read exactly these strings.
        val navHostFragment: NavHostFragment = NavHostFragment.create(
            navGraphId, bundleOf(
                "deptId" to deptId,
                "key_operation_type" to operationType,
                "key_data_type" to dataType
            )
        )

        // commit is asynchronous, so the address book pages may not exist yet when initialize or
        // an early observer runs.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, navHostFragment)
            .commit()

        this.navHostFragment = navHostFragment
    }

    override fun initialize(savedInstanceState: Bundle?) {
        mBinding.selectedList.adapter = adapter

        layoutManager = createLayoutManager()
        mBinding.selectedList.layoutManager = layoutManager
        mBinding.selectedList.addItemDecoration(dividerDecoration)

        // groupNode is usually still null here; applyGroupNode sets the title once the view model
        // delivers a node.
        groupNode?.name?.let {
            mBinding.actionBar.setTitle(it)
        }

        mBinding.searchText.setOnClickListener { view ->
            navigateTo(
                R.id.action_address_book_container_to_search,
                bundleOf(
                    "key_operation_type" to operationType
                )
            )
        }
        // Initial label without a count; updateSubmitButton later rewrites it with the number of
        // picked members.
        if (isOperationAdd()) {
            mBinding.btnCall.text = getString(R.string.avc_group_add_member)
        } else {
            mBinding.btnCall.text = getString(R.string.avc_invite_button)
        }
        // Add mode submits the selection straight away, while invite mode first asks for
        // confirmation in showInviteDialog.
        mBinding.btnCall.setOnClickListener { view ->
            if (isOperationAdd()) {
                mViewModel?.submitSelection()
            } else {
                showInviteDialog()
            }
        }
        mBinding.tvCount.setOnClickListener { view ->
            navigateTo(
                R.id.action_address_book_container_to_member_selected,
                bundleOf(
                    "key_operation_type" to operationType
                )
            )
        }

        mBinding.actionBar.setOnActionTxtClickListener(object : OnActionTxtClickListener {
            override fun onActionTxtClicked() {
                // only the first address book page receives the action
                navHostFragment?.childFragmentManager?.fragments?.forEach {
                    if (it is AddressBookFragment) {
                        it.performBulkAction(selectionState)
                        return
                    }
                }
            }
        })
        // Re-applies any state already received, for example when the view is rebuilt while the
        // fragment survives.
        updateActionText(selectionState)
    }

    /**
     * Only the strip's max width follows rotation; createLayoutManager chooses the starting value.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutManager?.maxWidth = LANDSCAPE_WIDTH
        } else {
            layoutManager?.maxWidth = PORTRAIT_WIDTH
        }
    }

    override fun onDestroyView() {
        // The dialog's positive button uses mBinding, so it is dismissed before the view goes
        // away.
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        }
        super.onDestroyView()
    }

    private fun applyAppConfig(config: AppConfig?) {
        this.appConfig = config
    }

    private fun applyGroupNode(node: GroupNode) {
        this.groupNode = node
        mBinding.actionBar.setTitle(node.name)
    }

    private fun applyLocalUser(user: LocalUser?) {
        this.localUser = user
    }

    /**
     * The list is shown first, then scrolled to its end without animation, and then the badge and
     * button are updated from the same size.
     */
    private fun applyMemberList(members: List<MemberNode>) {
        adapter.setNewData(members)
        
        scrollToLast(false)
        updateCountBadge(members.size)
        updateSubmitButton(members)
    }

    /**
     * A failed invite re-enables the button that the dialog's positive action disabled; success
     * leaves the screen instead.
     */
    private fun handleInviteResult(success: Boolean) {
        if (success) {
            onBackPressed()
        } else {
            mBinding.btnCall.isEnabled = true
        }
    }

    /**
     * Only success is handled. On failure the button state set by the member list stays as it is.
     */
    private fun handleAddMemberResult(success: Boolean) {
        if (success) {
            onBackPressed()
        }
    }

    private fun applySelectionState(info: GroupInfo?) {
        selectionState = info
        updateActionText(info)
    }

    /**
     * Unlike the action bar handler, this reaches every AddressBookFragment rather than stopping
     * at the first one.
     */
    private fun refreshAddressBook() {
        navHostFragment?.childFragmentManager?.fragments?.forEach {
            if (it is AddressBookFragment) {
                it.refreshSelection()
            }
        }
    }

    /**
     * post defers the scroll until the adapter's new data has been laid out. With 3 items it
     * scrolls to position 2; with one item the position is 0, so nothing scrolls.
     */
    private fun scrollToLast(smooth: Boolean = true) {
        mBinding.selectedList.post {
            if (mBinding == null) return@post
            val scrollPosition = adapter.itemCount - 1
            if (scrollPosition > 0) {
                if (smooth) {
                    mBinding.selectedList.smoothScrollToPosition(scrollPosition)
                } else {
                    mBinding.selectedList.scrollToPosition(scrollPosition)
                }
            }
        }
    }

    private fun isOperationAdd() =
        operationType == AddressKeys.OPERATION_MEMBER

    /**
     * Zero hides the badge; for example, 1200 members show as "999+" and 42 shows as "42".
     */
    private fun updateCountBadge(total: Int) {
        if (total == 0) {
            mBinding.tvCount.visibility = View.GONE
            return
        }

        mBinding.tvCount.visibility = View.VISIBLE
        if (total > 999) {
            mBinding.tvCount.text = "999+"
        } else {
            mBinding.tvCount.text = total.toString()
        }
    }

    /**
     * For example, add mode with 3 members shows the add label plus "(3)" and is enabled; an empty
     * or null list shows the bare label and is disabled.
     */
    private fun updateSubmitButton(members: List<MemberNode>?) {
        val total = members?.size ?: 0
        mBinding.btnCall.isEnabled = total > 0

        var submitInfo = if (isOperationAdd()) {
            getString(R.string.avc_group_add_member)
        } else {
            getString(R.string.avc_invite_button)
        }
        if (total > 0) {
            submitInfo += "(${total})"
        }
        mBinding.btnCall.text = submitInfo

        updateSearchVisibility(total)
    }

    /**
     * The search icon is shown only while nothing is selected.
     */
    private fun updateSearchVisibility(total: Int) {
        if (total > 0) {
            mBinding.ivSearch.visibility = View.GONE
        } else {
            mBinding.ivSearch.visibility = View.VISIBLE
        }
    }

    /**
     * The checks run in priority order: a group list always offers create, a leaf offers select
     * all or deselect all depending on allSelected, and anything else clears the text.
     */
    private fun updateActionText(info: GroupInfo?) {
        if (info == null) {
            mBinding.actionBar.setActionTxt(null)
            return
        }

        if (info.groupList) {
            mBinding.actionBar.setActionTxt(getString(R.string.avc_group_create_mobile))
        } else if (info.leaf && info.allSelected) {
            mBinding.actionBar.setActionTxt(getString(R.string.avc_group_deselect_all))
        } else if (info.leaf && !info.allSelected) {
            mBinding.actionBar.setActionTxt(getString(R.string.avc_group_select_all))
        } else {
            mBinding.actionBar.setActionTxt(null)
        }
    }

    /**
     * The starting max width depends on the current orientation, and any orientation other than
     * portrait gets the landscape width.
     */
    private fun createLayoutManager(): MaxSizeLayoutManager {
        return MaxSizeLayoutManager(context, LinearLayoutManager.HORIZONTAL, false,
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                PORTRAIT_WIDTH else LANDSCAPE_WIDTH
        )
    }

    /**
     * The dialog is stored so onDestroyView can dismiss it. The negative button only closes the
     * dialog.
     */
    private fun showInviteDialog() {
        dialog = MaterialAlertDialogBuilder(
            requireContext(), R.style.avc_CustomMaterialAlertDialog
        )
            .setTitle(R.string.avc_invite_ready_title).setCancelable(true)
            .setNegativeButton(R.string.avc_invite_confirm_no) { _, _ ->

            }
            .setPositiveButton(R.string.avc_invite_confirm_yes) { _, _ ->
                mBinding.btnCall.isEnabled = false
                // The button is disabled before the request, so repeated taps cannot start a
                // second call until handleInviteResult re-enables it on failure.
                mViewModel?.requestCall()
            }
            .show()
    }

    companion object {
        private const val TAG = "[UI][AddressBookContainer]"

        // max width of the selected member list
        private const val LANDSCAPE_WIDTH = 540.0f
        private const val PORTRAIT_WIDTH = 220.0f
    }
}
