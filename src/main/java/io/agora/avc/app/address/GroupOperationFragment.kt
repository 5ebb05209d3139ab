/*
 * A bottom sheet for one group that shows the group's name and offers two actions: delete, after a
 * confirmation dialog, and edit, which opens the tailoring screen. onCreate reads the group id
 * from the arguments and leaves the screen when the id is missing. Confirming a delete passes the
 * id to GroupOperationViewModel.deleteGroup and then closes the sheet. The sheet also closes on
 * any event from the view model's resultLiveData. On every start and orientation change, the
 * sheet's width and gravity are reset, and it is forced into the expanded state.
 */
package io.agora.avc.app.address

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.agora.avc.R
import io.agora.avc.convert.navigateTo
import io.agora.avc.databinding.AvcFragmentGroupOperationBinding
import io.agora.avc.utils.ScreenUtils
import io.agora.avc.utils.StringUtils
import io.agora.frame.base.BaseSheetDialogFragment

class GroupOperationFragment : BaseSheetDialogFragment<GroupOperationViewModel, AvcFragmentGroupOperationBinding>() {
    override fun getLayoutId(): Int = R.layout.avc_fragment_group_operation

    /**
     * Assigned only in onCreate, when the argument is non-empty, and read by the delete and edit
     * click handlers.
     */
    private lateinit var groupId: String
    private var groupName: String? = null

    /**
     * Holds the confirmation dialog so that repeated taps on delete do not stack a second dialog.
     */
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val grpId = arguments?.getString("key_group_id")
        // A null or empty id makes the screen navigate up, so groupId stays unassigned.
        if (StringUtils.isEmpty(grpId)) {
            findNavController().navigateUp()
        } else {
            groupId = grpId!!
        }
        groupName = arguments?.getString("key_group_name")
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // Uses the unknown-user string as the title when no group name argument was passed.
        mBinding.titleText.text = arguments?.getString("key_group_name")
            ?: StringUtils.getString(R.string.avc_unknown_user)

        mBinding.deleteLayout.setOnClickListener {
            if (dialog?.isShowing == true) return@setOnClickListener
            context?.let { ctx ->
                dialog = MaterialAlertDialogBuilder(ctx, R.style.avc_CustomMaterialAlertDialog)
                    .setTitle(StringUtils.getString(R.string.avc_group_delete_confirm))
                    .setCancelable(false)
                    .setNegativeButton(R.string.avc_cancel) { _, _ -> }
                    .setPositiveButton(R.string.avc_confirm) { _, _ ->
                        mViewModel.deleteGroup(groupId)
                        // Closes the sheet as soon as the request is sent, without waiting for
                        // resultLiveData.
                        onBackPressed()
                    }
                    .show()
            }
        }

        mBinding.editLayout.setOnClickListener {
            // Passes the same id and name keys on, so the tailoring screen gets this group's
            // identity. The name may be null.
            navigateTo(
                R.id.action_group_operation_to_group_tailored,
                bundleOf(
                    "key_group_id" to groupId,
                    "key_group_name" to groupName,
                )
            )
        }
    }

    override fun allocObserver() {
        // Any event closes the sheet, whatever its Boolean value.
        mViewModel.resultLiveData.observe(this) {
            onBackPressed()
        }
    }

    override fun onStart() {
        super.onStart()
        mDialog.setCanceledOnTouchOutside(true)
        // The layout is applied here because onConfigurationChanged is not called for the
        // orientation the sheet opens in.
        onConfigurationChanged(resources.configuration)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyLandscapeLayout()
        } else {
            applyPortraitLayout()
        }
    }

    private fun applyLandscapeLayout() {
        mBinding.rootLayout.updateLayoutParams<FrameLayout.LayoutParams> {
            // Half the screen width, pinned to the end edge. For example, a 2400 px wide screen
            // gives a 1200 px sheet.
            width = ScreenUtils.getScreenWidth() / 2
            gravity = Gravity.END
        }
        // mBehavior may be null, and then nothing is changed. skipCollapsed makes the sheet skip
        // the collapsed state when it hides.
        mBehavior?.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun applyPortraitLayout() {
        mBinding.rootLayout.updateLayoutParams<FrameLayout.LayoutParams> {
            width = ScreenUtils.getScreenWidth()
            gravity = Gravity.START
        }
        mBehavior?.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {
        private const val LOG_TAG = "[UI][InvitingOperation]"
        /**
         * Navigates through the activity's nav_fragment host with the same argument keys onCreate
         * reads. It does nothing when the fragment has no activity.
         */
        fun navigateToGroupOperation(fragment: Fragment, groupId: String, groupName: String) {
            fragment.activity?.let {
                Navigation.findNavController(it, R.id.nav_fragment).navigate(
                    R.id.groupOperation, bundleOf(
                        "key_group_id" to groupId,
                        "key_group_name" to groupName
                    )
                )
            }
        }
    }

}
