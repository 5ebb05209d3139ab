/*
 * Shows the meeting's participant list as a bottom sheet, with tabs and a search box that filter
 * it, plus a host-only button that mutes or unmutes everyone. The view model feeds it through
 * LiveData, observed in allocObserver: the filtered list goes to the adapter, counts go to the tab
 * titles, and the room and local user decide the mute-all button. Tab changes and text edits both
 * call filterUsers with the current tab position and search text. On every start and configuration
 * change the sheet's size and behavior are rebuilt for the orientation. In portrait, sheet drags
 * keep the bottom function bar above the navigation bar.
 */
package io.agora.avc.app.attendees

import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.tabs.TabLayout
import io.agora.avc.R
import io.agora.avc.app.operation.OperationFragment
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.Room
import io.agora.avc.bo.RoomMode
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.convert.hasUid
import io.agora.avc.databinding.AvcFragmentAttendeesBinding
import io.agora.avc.utils.DensityUtils
import io.agora.avc.utils.KeyboardUtils
import io.agora.avc.utils.ScreenUtils
import io.agora.avc.utils.StringUtils
import io.agora.avc.utils.ToastUtils
import io.agora.avc.utils.WindowUtils
import io.agora.avc.widget.divider.VerticalDivider
import io.agora.frame.base.BaseSheetDialogFragment
import io.agora.logger.Logger

class AttendeesFragment : BaseSheetDialogFragment<AttendeesViewModel, AvcFragmentAttendeesBinding>() {

    /**
     * Last values pushed by the view model; they stay null until the first emission arrives.
     */
    private var roomMode: RoomMode? = null
    private var room: Room? = null
    private var localUser: LocalUser? = null

    /**
     * Shared by the terminate and confirm dialogs, so only one of them is tracked at a time.
     */
    private var dialog: AlertDialog? = null

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // Refilters on every edit using the selected tab, so typing keeps the current tab's scope.
        override fun afterTextChanged(editable: Editable?) {
            mViewModel?.filterUsers(
                mBinding.tabLayout.selectedTabPosition,
                mBinding.searchInput.text.toString()
            )
        }
    }

    /**
     * Created on first use, which is in initialize, so context is already attached; 16dp is passed
     * twice to VerticalDivider.
     */
    private val dividerLazy = lazy {
        VerticalDivider(
            context,
            R.drawable.avc_shape_list_divider,
            DensityUtils.dp2px(16.0f),
            DensityUtils.dp2px(16.0f)
        )
    }
    private val divider by dividerLazy

    private val adapterLazy = lazy { AttendeesAdapter() }
    private val adapter by adapterLazy

    override fun getLayoutId(): Int {
        return R.layout.avc_fragment_attendees
    }

    override fun allocObserver() {
        mViewModel?.getAttendeesLiveData()?.observe(this) { attendees ->
            adapter.submitList(attendees)
        }

        // Tab positions 0, 1 and 2 get the all, logged-in and external counts.
        mViewModel?.getUserCountLiveData()?.observe(this) {
            setAllTabCount(it.getAllUserCount())

            setLoggedTabCount(it.getInnerUserCount())

            setNotLoggedTabCount(it.getExternalUserCount())
        }

        mViewModel?.getRoomModeLiveData()?.observe(this) {
            roomMode = it
            adapter.setRoomMode(roomMode)
            onModeChanged()
        }

        // Both the room and local-user observers refresh the mute-all button, because whether the
        // user is host needs both values and either can arrive first.
        mViewModel?.getRoomLiveData()?.observe(this) {
            room = it
            updateMuteAllButton()
        }

        mViewModel?.getLocalUserLiveData()?.observe(this) {
            localUser = it
            updateMuteAllButton()
        }
    }

    override fun onStart() {
        super.onStart()
        mDialog.setCanceledOnTouchOutside(true)
        // Paired with the removal in onStop, so a stop/start cycle leaves a single callback
        // registered.
        mBehavior.addBottomSheetCallback(sheetCallback)
        // Applies the orientation layout on every start, not only on rotation.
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

    override fun initialize(savedInstanceState: Bundle?) {
        styleStartIcon()

        mBinding.userList.adapter = adapter

        mBinding.userList.addItemDecoration(divider)

        mBinding.userList.layoutManager = LinearLayoutManager(context)

        mBinding.searchInput.addTextChangedListener(textWatcher)

        adapter.setListener(object : AttendeesAdapter.AttendeeClickListener {
            // Users who are not attendees are pending invitations: a dialing one only logs, any
            // other offers to terminate the invitation. Attendees open OperationFragment only if
            // they are not an offline assistant and the view model grants permission.
            override fun onUserClick(user: ARoomUser) {
                // Hides the keyboard before any dialog, toast or navigation.
                dismissKeyboard()
                if (!user.isAttendee) {
                    if (user.isDialing) {
                        Logger.e(TAG, "can not open operation fragment,dialing the user")
                    } else {
                        showTerminateDialog(user)
                    }
                } else {
                    if (user.isAssistant && !user.online) {
                        ToastUtils.showShort(R.string.avc_as_close_leave_info)
                        Logger.e(TAG, "can not open operation fragment,assistant is leaving")
                    } else {
                        if (mViewModel?.hasOperatePermission(user) == true) {
                            OperationFragment.navigateTo(
                                this@AttendeesFragment,
                                user
                            )
                        } else {
                            Logger.e(
                                TAG,
                                "can not open operation fragment,user has not permission"
                            )
                        }
                    }
                }
            }
        })

        mBinding.searchInput.setOnEditorActionListener { _, actionId, _ ->
            // 点击了软键盘搜索键
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                dismissKeyboard()
            }

            // Returns true for every action, so each editor action counts as handled, not only
            // search.
            return@setOnEditorActionListener true
        }

        // Clearing the text fires afterTextChanged, which refilters with an empty query.
        mBinding.searchInputLayout.setEndIconOnClickListener {
            mBinding.searchInput.setText("")
        }

        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                Logger.i("[UI][Attendees]", "selected tab:${tab?.position}")
                // A null tab falls back to position 0, the all tab.
                mViewModel?.filterUsers(
                    tab?.position ?: 0,
                    mBinding.searchInput.text.toString()
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        mBinding.btnAllMuted.setOnClickListener {
            // The message and the toggle both follow the room's current audioMuted flag, read when
            // the button is clicked.
            showConfirmDialog(
                if (room?.audioMuted == true) "所有会议内以及新加入的成员会解除静音" else "所有会议内以及新加入的成员会被静音",
                ToggleAudioAction(this)
            )
        }
    }

    override fun onStop() {
        mBehavior.removeBottomSheetCallback(sheetCallback)
        super.onStop()
    }

    /**
     * Detaches the listeners before the binding goes away, so a late text change cannot call into
     * a destroyed view.
     */
    override fun onDestroyView() {
        mBinding.searchInput.setOnEditorActionListener(null)
        mBinding.searchInput.removeTextChangedListener(textWatcher)
        dismissKeyboard()
        super.onDestroyView()
    }

    private val sheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            // Any drag closes an open keyboard, and the function bar margin is recomputed for each
            // slide offset.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                activity?.let { act ->
                    // 如果键盘是弹起的
                    if (KeyboardUtils.isSoftInputVisible(act)) {
                        // 隐藏软键盘
                        dismissKeyboard()
                    }
                }
                syncBottomMargin(bottomSheet)
            }
        }

    private fun dismissKeyboard() {
        KeyboardUtils.hideSoftInput(mBinding.searchInput)
    }

    private fun onModeChanged() {

    }

    /**
     * Sizes the sheet for portrait: with an app screen height of 2000px the sheet is 1800px high,
     * peeks and half-expands at 1200px (ratio 0.6), and opens half expanded. The expanded offset
     * is 10% of getScreenHeight, not getAppScreenHeight.
     */
    private fun applyPortraitLayout() {
        mDialog?.window?.let { window ->
            WindowUtils.setPortraitMode(window, true)
        }

        val lp = mBinding.constraintLayout.layoutParams as FrameLayout.LayoutParams
        lp.height = (ScreenUtils.getAppScreenHeight() * 0.9f).toInt()
        lp.width = ScreenUtils.getAppScreenWidth()
        lp.gravity = Gravity.LEFT
        mBinding.constraintLayout.layoutParams = lp
        // Fit-to-contents off is what lets the half-expanded state and the expanded offset apply.
        mBehavior.setFitToContents(false)
        mBehavior.setSkipCollapsed(false)
        mBehavior.setPeekHeight((ScreenUtils.getAppScreenHeight() * 0.6f).toInt())
        mBehavior.setExpandedOffset((ScreenUtils.getScreenHeight() * 0.1f).toInt())
        mBehavior.setHalfExpandedRatio(0.6f)
        mBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)

        val view = mBinding.llFunction
        // Runs LayoutPostRunnable once, just before the next draw, so it sees the bar laid out
        // with the new sheet size.
        OneShotPreDrawListener.add(view, LayoutPostRunnable(view, this@AttendeesFragment))
    }

    /**
     * In landscape the sheet takes the right half of the screen and the app height minus 54dp,
     * opens fully expanded and skips the collapsed state.
     */
    private fun applyLandscapeLayout() {
        mDialog?.window?.let { window ->
            WindowUtils.setPortraitMode(window, false)
        }

        val lp = mBinding.constraintLayout.layoutParams as FrameLayout.LayoutParams
        lp.height = ScreenUtils.getAppScreenHeight() - DensityUtils.dp2px(54f)
        lp.width = ScreenUtils.getAppScreenWidth() / 2
        lp.gravity = Gravity.RIGHT
        mBinding.constraintLayout.layoutParams = lp
        mBehavior.setFitToContents(true)
        mBehavior.setSkipCollapsed(true)

        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)

        // syncBottomMargin does nothing in landscape, so the margin is reset here.
        setFunctionBottomMargin(0)
    }

    /**
     * Looks up the text field's start icon by Material's own view id and returns quietly if the
     * layout has none. Its params are changed in place and not set back on the view.
     */
    private fun styleStartIcon() {
        val icon = mBinding.searchInputLayout
            .findViewById<CheckableImageButton>(R.id.text_input_start_icon) ?: return
        icon.minimumWidth = DensityUtils.dp2px(28f)
        icon.minimumHeight = DensityUtils.dp2px(28f)
        val lp = icon.layoutParams as LinearLayout.LayoutParams
        lp.rightMargin = 0
        lp.marginStart = DensityUtils.dp2px(16f)
    }

    private fun setAllTabCount(count: Int) {
        mBinding.tabLayout.getTabAt(0)?.text =
            getString(R.string.avc_participants_all) + "\n($count)"
    }

    private fun setLoggedTabCount(count: Int) {
        mBinding.tabLayout.getTabAt(1)?.text =
            getString(R.string.avc_participants_logged) + "\n($count)"
    }

    private fun setNotLoggedTabCount(count: Int) {
        mBinding.tabLayout.getTabAt(2)?.text =
            getString(R.string.avc_participants_not_logged) + "\n($count)"
    }

    /**
     * The button shows only when the local user has the room's host uid, and hides while localUser
     * is null. Its label offers unmute when the room is muted and mute otherwise.
     */
    private fun updateMuteAllButton() {
        val isHost = localUser?.hasUid(room?.hostUid) == true
        mBinding.btnAllMuted.visibility = if (isHost) View.VISIBLE else View.GONE
        if (room?.audioMuted == true) {
            mBinding.btnAllMuted.text = StringUtils.getString(R.string.avc_mute_all_unmute_button)
        } else {
            mBinding.btnAllMuted.text = StringUtils.getString(R.string.avc_mute_all_button)
        }
    }

    /*
    bottomSheet.height  整个布局高度，包含底部导航栏的高度
    visible height 在键盘没弹起来时刚好筛掉底部导航栏的高度
    bottomSheet.height - visible_height 为底部导航栏的高度
     */
    private fun syncBottomMargin(view: View) {
        // Portrait only. Example: a 1800px sheet whose visible rect is 1680px high gives a 120px
        // bottom margin, the part hidden under the navigation bar.
        if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            val rect = Rect()
            view.getGlobalVisibleRect(rect)
            Logger.d(TAG, "bottomSheet height:${view.height},visible height:${rect.height()}")
            setFunctionBottomMargin(view.height - rect.height())
        }
    }

    /**
     * Only applies when the bar sits in a ConstraintLayout, and setting the params again makes it
     * lay out with the new margin.
     */
    private fun setFunctionBottomMargin(bottomMargin: Int) {
        val funcLayoutLayoutParams = mBinding.llFunction.layoutParams
        if (funcLayoutLayoutParams is ConstraintLayout.LayoutParams) {
            funcLayoutLayoutParams.bottomMargin = bottomMargin
            mBinding.llFunction.layoutParams = funcLayoutLayoutParams
        }
    }

    /**
     * Returns if a dialog is already showing, so repeated taps cannot stack terminate prompts.
     */
    private fun showTerminateDialog(user: ARoomUser) {
        if (dialog?.isShowing == true) {
            return
        }

        context?.let {
            // Not cancelable, so only the two buttons close it; only the positive one terminates
            // the invitation.
            dialog = MaterialAlertDialogBuilder(it, R.style.avc_CustomMaterialAlertDialog)
                .setTitle(
                    StringUtils.getString(
                        R.string.avc_invite_second_title,
                        user.thirdPartyName
                    )
                )
                .setCancelable(false)
                .setNegativeButton(R.string.avc_cancel_button) { _, _ -> }
                .setPositiveButton(R.string.avc_terminate_button) { _, _ ->
                    mViewModel?.terminateInvitation(user)
                }.show()
        }
    }

    /**
     * Unlike showTerminateDialog, this closes any open dialog and replaces it. onAction runs only
     * on the yes button.
     */
    private fun showConfirmDialog(message: String, onAction: () -> Unit) {
        dialog?.dismiss()
        activity?.let {
            dialog = MaterialAlertDialogBuilder(it, R.style.avc_CustomMaterialAlertDialog)
                .setCancelable(false)
                .setMessage(message)
                .setNegativeButton(R.string.avc_no_button) { _, _ -> }
                .setPositiveButton(R.string.avc_yes_button) { _, _ -> onAction() }
                .show()
        }
    }

    // Reached by the helpers ToggleAudioAction and LayoutPostRunnable.
    internal fun viewModelOf(): AttendeesViewModel? = mViewModel

    /**
     * Gives the helpers read access to the cached room and the sheet view.
     */
    internal fun roomOf(): Room? = room

    internal fun bottomSheetOf(): View? = mBottomSheet

    /**
     * Lets helpers apply the same portrait-only margin rule without reaching the private method.
     */
    internal fun syncBottomMarginFor(view: View) = syncBottomMargin(view)

    companion object {
        private const val TAG = "[UI][Attendees]"
    }
}
