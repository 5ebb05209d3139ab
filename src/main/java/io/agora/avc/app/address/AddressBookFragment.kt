/*
 * Shows one level of the address book in a RecyclerView and turns taps into navigation or
 * selection. onCreate reads the department, operation type and data type from the arguments and
 * asks the view model to load that level. allocObserver then feeds results back into the views:
 * the loaded list, single-item selection changes, the local user's watermark and the create-group
 * permission. Group and own-group items open another copy of this screen through a self-action,
 * and unjoined members go to the view model.
 */
package io.agora.avc.app.address

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import io.agora.avc.R
import io.agora.avc.bo.AppConfig
import io.agora.avc.bo.LocalUser
import io.agora.avc.convert.getShownName
import io.agora.avc.convert.navigateTo
import io.agora.avc.databinding.AvcFragmentAddressBookBinding
import io.agora.frame.base.NovelFragment

class AddressBookFragment : NovelFragment<AddressBookViewModel, AvcFragmentAddressBookBinding>() {

    private var localUser: LocalUser? = null

    private var currentGroup: GroupNode? = null

    private var appConfig: AppConfig? = null

    private var operationType = AddressKeys.OPERATION_SELECT

    private var dataType = AddressKeys.DATA_GROUP

    /**
     * onItemLongClick opens group operations only when this value is not "1".
     */
    private var deptId = "1"

    private var deptName: String? = null

    /**
     * Items are handled by type; GroupNode and MyGroup push this screen again with their own ids
     * and carry the current operation type forward.
     */
    private val nodeListener: OnItemActionListener = object : OnItemActionListener {

        override fun onItemClick(node: AddressItem, position: Int) {
            when (node) {
                is GroupNode -> {
                    navigateTo(
                        R.id.action_address_book_to_self,
                        bundleOf(
                            "deptId" to node.deptId,
                            "deptName" to node.name,
                            "key_operation_type" to operationType,
                            "key_data_type" to dataType
                        )
                    )
                }
                is MemberNode -> {
                    // Members who have already joined don't react to clicks; only the others reach
                    // onMemberClicked with their adapter position.
                    if (node.isJoined) {
                        return
                    }
                    mViewModel?.onMemberClicked(node, position)
                }
                is MyGroup -> {
                    // Uses groupId as the department id and passes a fixed data type of 12 in
                    // place of the current dataType.
                    navigateTo(
                        R.id.action_address_book_to_self,
                        bundleOf(
                            "deptId" to node.groupId,
                            "deptName" to node.name,
                            "key_operation_type" to operationType,
                            "key_data_type" to 12
                        )
                    )
                }
                else -> {

                }
            }
        }

        override fun onItemCheck(node: AddressItem, position: Int) {

        }

        // Reloads with the same department, name and types that were read in onCreate.
        override fun onRetry() {
            //刷新页面
            mViewModel?.loadAddressBook(deptName, deptId, operationType, dataType)
        }

        override fun onItemLongClick(node: AddressItem, position: Int) {
            // A long-press acts only on MyGroup items, and not while deptId is "1".
            if (node is MyGroup && deptId != "1") {
                GroupOperationFragment.navigateToGroupOperation(
                    this@AddressBookFragment,
                    node.groupId,
                    node.name
                )
            }
        }

        override fun onAddGroup() {
            navigateToAddGroup()
        }
    }

    /**
     * Lazy, so the adapter is built on first use in initialize, after nodeListener already exists.
     */
    private val adapter: AddressBookAdapter by lazy {
        AddressBookAdapter(nodeListener)
    }

    override fun getLayoutId(): Int {
        return R.layout.avc_fragment_address_book
    }

    override fun allocObserver() {
        mViewModel?.getAppConfig()?.observe(this) {
            appConfig = it
        }

        mViewModel?.getLocalUserLiveData()?.observe(this) { user ->
            this.localUser = user
            mBinding.watermark.setMarkText(user.getShownName())
        }

        // The adapter gets the whole list again on each change; single-item updates come through
        // getSelectionEvent.
        mViewModel?.getDisplayList()?.observe(this) {
            adapter.setNewData(it)
        }

        mViewModel?.getSelectionEvent()?.observe(this) { position ->
            adapter.notifyItemChanged(position)
        }

        // Navigates to add-group only when the event carries true; false is ignored.
        mViewModel?.getCreateGroupEvent()?.observe(this) { permit ->
            if (permit) {
                navigateToAddGroup()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so the defaults after ?: apply only when
        // there are no arguments at all. A bundle without these keys gives 0 and fails the check
        // below.
        operationType =
            arguments?.getInt(AddressKeys.OPERATION_TYPE_KEY) ?: AddressKeys.OPERATION_SELECT
        dataType = arguments?.getInt(AddressKeys.DATA_TYPE_KEY) ?: AddressKeys.DATA_GROUP
        deptId = arguments?.getString(AddressKeys.DEPT_ID_KEY) ?: AddressKeys.DEFAULT_ID
        this.deptName = arguments?.getString(AddressKeys.DEPT_NAME_KEY)
        // Throws before loadAddressBook, so no load ever starts with a zero type.
        if (operationType == 0 || dataType == 0) {
            throw IllegalArgumentException("params is illegal,ot:" + operationType + ",dt:" + dataType)
        }
        // The load starts here, and its results come back through the LiveData that allocObserver
        // watches.
        mViewModel?.loadAddressBook(this.deptName, deptId, operationType, dataType)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // localUser is only set once its observer has fired, so on first creation this may do
        // nothing and the observer sets the watermark instead.
        localUser?.run {
            mBinding.watermark.setMarkText(this.getShownName())
        }
    }

    /**
     * navigateUp returns false when this host has nothing to pop; the activity's nav_fragment
     * controller then goes up instead.
     */
    override fun onBackPressed() {
        val controller = NavHostFragment.findNavController(this)
        val navigateUp = controller.navigateUp()
        if (!navigateUp) {
            Navigation.findNavController(requireActivity(), R.id.nav_fragment).navigateUp()
        }
    }

    override fun hideLoading() {
        mBinding.progressBar.visibility = View.GONE
    }

    override fun showLoading() {
        mBinding.progressBar.visibility = View.VISIBLE
    }

    fun refreshSelection() {
        mViewModel.refreshList()
    }

    /**
     * Uses the activity's nav_fragment controller with a global action rather than this fragment's
     * own controller, as the fallback in onBackPressed does.
     */
    private fun navigateToAddGroup() {
        Navigation.findNavController(requireActivity(), R.id.nav_fragment)
            .navigate(R.id.action_global_add_group)
    }

    fun performBulkAction(groupInfo: GroupInfo?) {
        mViewModel?.onBulkAction(groupInfo)
    }

    companion object {
        private const val TAG = "[UI][AddressBook]"
    }

}
