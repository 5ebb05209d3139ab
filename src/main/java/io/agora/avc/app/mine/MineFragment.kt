/*
 * Builds the settings screen behind the account, dark theme, resolution, picture-in-picture, log
 * upload, version and developer rows. allocObserver subscribes to LiveData on this fragment's view
 * model and on the activity-scoped MainViewModel. Each emission goes to a companion function that
 * takes the fragment explicitly and updates the binding. initialize wires the row callbacks back
 * into view model calls. Two values pass between these paths: the user cached from each state
 * update, which the account button reads, and the version tag stored on the version row, which a
 * tap sends back to refreshVersion.
 */
package io.agora.avc.app.mine

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.agora.avc.R
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.app.master.MainViewModel
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.Version
import io.agora.avc.click.DeveloperModeClickListener
import io.agora.avc.convert.getThirdPartyDisplayName
import io.agora.avc.convert.navigateTo
import io.agora.avc.databinding.AvcAgoraFragmentMineBinding
import io.agora.avc.utils.DeviceInfo
import io.agora.avc.utils.ThemeUtils
import io.agora.avc.utils.ToastUtils
import io.agora.avc.widget.LoadingStatusTextButton
import io.agora.avc.widget.PrivacyTermsDialog
import io.agora.avc.widget.ResolutionSetting
import io.agora.frame.base.NovelFragment
import io.agora.frame.base.livedata.StatusEvent
import io.agora.logger.LogConverter
import io.agora.logger.Logger

class MineFragment : NovelFragment<MineViewModel, AvcAgoraFragmentMineBinding>() {

    /**
     * Looked up in the activity's ViewModelStore rather than this fragment's, so the room and
     * audio mode events observed below come from the activity-level instance.
     */
    private val mainViewModel: MainViewModel by lazy {
        getViewModel(requireActivity().viewModelStore, MainViewModel::class.java)
    }

    private val privacyTermsDialog by lazy {
        PrivacyTermsDialog(requireContext())
    }

    /**
     * Set only by onStateUpdated; while it is still null, the account button treats the user as
     * signed out and goes to login.
     */
    private var user: LocalUser? = null
    /**
     * Kept so onDestroyView can dismiss a dialog that is still showing.
     */
    private var logoutDialog: AlertDialog? = null

    /**
     * Not cancelable, so one of the two buttons must be pressed. Confirm calls signOut, and cancel
     * only logs.
     */
    private fun showLogoutDialog() {
        logoutDialog = MaterialAlertDialogBuilder(
            requireContext(), R.style.avc_CustomMaterialAlertDialog
        ).setTitle(R.string.avc_notice_log_out_title).setCancelable(false)
            .setMessage(getString(R.string.avc_notice_log_out_message))
            .setNegativeButton(R.string.avc_notice_log_out_cancel) { dialog, which ->
                onLogoutCancel(dialog, which)
            }
            .setPositiveButton(R.string.avc_notice_log_out_confirm) { dialog, which ->
                onLogoutConfirm(
                    this, dialog, which
                )
            }.show()
    }

    /**
     * A null user and a user not signed in through a third party are handled alike: the secondary
     * text is cleared and hidden, and the button offers login. A missing display name falls back
     * to the unknown-user string.
     */
    private fun updateAccountItem(user: LocalUser?) {
        if (user != null && user.isThirdPartyLoggedIn) {
            val userName = user.getThirdPartyDisplayName() ?: getString(R.string.avc_unknown_user)
            mBinding.account.setSecondaryText(userName)
            mBinding.account.setSecondaryTextVisible(true)
            mBinding.account.setActionButtonText(getString(R.string.avc_sign_out_butoon))
        } else {
            mBinding.account.setSecondaryText("")
            mBinding.account.setSecondaryTextVisible(false)
            mBinding.account.setActionButtonText(getString(R.string.avc_go_login_button))
        }
    }

    /**
     * The tag picks the prefix: 1 gives "V", 2 gives "RTC", and any other value gives "RTM". For
     * example, tag 2 with des "4.0" shows "RTC 4.0".
     */
    private fun showVersion(version: Version) {
        when (version.tag) {
            1 -> {
                mBinding.version.setActionButtonText(String.format("V%s", version.des))
            }

            2 -> {
                mBinding.version.setActionButtonText(String.format("RTC %s", version.des))
            }

            else -> {
                mBinding.version.setActionButtonText(String.format("RTM %s", version.des))
            }
        }
        // Read back by the version row's click callback and passed to refreshVersion.
        mBinding.version.tag = version.tag
    }

    /**
     * Only ever shows the entries. A false value leaves their visibility unchanged, so once shown
     * they stay visible until the view is rebuilt.
     */
    private fun showDeveloperEntries(isDeveloperOptionsOpen: Boolean) {
        if (isDeveloperOptionsOpen) {
            mBinding.tvDeveloper.visibility = View.VISIBLE
            mBinding.mcvDeveloper.visibility = View.VISIBLE
            mBinding.developerMenu.visibility = View.VISIBLE
            mBinding.developerMenu.setOnClickListener {
                navigateToDeveloper(this, it)
            }
        }
    }

    private fun bindState(vo: MineVo) {
        updateAccountItem(vo.user)
        val themeMode = vo.theme
        // -1: follow the system theme
        if (themeMode == -1) {
            mBinding.darkTheme.setSwitchChecked(ThemeUtils.isNightMode(context))
        } else {
            // With an explicit mode, the switch is on only for MODE_NIGHT_YES; every other value
            // turns it off.
            mBinding.darkTheme.setSwitchChecked(themeMode == AppCompatDelegate.MODE_NIGHT_YES)

        }
        mBinding.resolution.setResolution(vo.resolution)
        // Keeps the click listener's developer flag in step with the stored option on every state
        // update.
        clickListener.developerModeActive = vo.developerOptions.isShowDeveloper
        showDeveloperEntries(vo.developerOptions.isShowDeveloper)
        // On unsupported devices the row keeps its layout visibility and gets no callback. The
        // callback is set again on each bind, and a null switch value is ignored.
        if (DeviceInfo.isPictureInPictureSupported) {
            mBinding.pictureInPicture.visibility = View.VISIBLE
            mBinding.pictureInPicture.setSwitchChecked(vo.picMode)
            mBinding.pictureInPicture.setCallback {
                it?.let {
                    Logger.i(TAG, "set picture in picture mode ${LogConverter.enable(it)}")
                    mViewModel?.setPicMode(it)
                }
            }
        }
    }

    private fun openUrl(url: String) {
        val uri: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Does nothing when the fragment has no context.
        context?.startActivity(intent)
    }

    override fun getLayoutId(): Int = R.layout.avc_agora_fragment_mine

    override fun allocObserver() {
        // A room mode change reapplies the mode to the activity and rebuilds this fragment's view.
        mainViewModel.roomModeLiveData.observe(this, Observer { reloadView(this, it) })
        // Any audio mode emission sends the user to login; the value itself is not used.
        mainViewModel.audioModeLiveData?.observe(this, Observer { navigateToLogin(this, it) })
        mViewModel?.nickNameUpdated?.observe(this, Observer { onNickModifyResult(this, it) })
        mViewModel?.logUploaded?.observe(this, Observer { onUploadLogResult(this, it) })
        mViewModel?.statusEvent?.observe(this, Observer { onLogStatusChanged(this, it) })
        mViewModel?.mineInfo?.observe(this, Observer { onStateUpdated(this, it) })
        mViewModel?.versionInfo?.observe(this, Observer { onVersionChanged(this, it) })
        mViewModel?.toastResId?.observe(this, Observer { ToastUtils.showShort(it) })
    }

    /**
     * Starts with the flag false. When triggered, it asks the view model to turn developer mode
     * on.
     */
    private val clickListener = object : DeveloperModeClickListener(false) {
        override fun onDeveloperModeTriggered(view: View?) {
            mViewModel?.setDeveloperMode(true)
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        mBinding.resolution.setOnResolutionChangedListener(object :
            ResolutionSetting.OnResolutionChangedListener {
            override fun onResolutionChanged(resolution: Int) {
                Logger.i(TAG, "I chose the resolution:$resolution")
                mViewModel?.setResolution(resolution)
            }
        })
        mBinding.darkTheme.setCallback {
            it?.let {
                mViewModel?.setDarkMode(it)
                // Below API 28 the activity is recreated after the dark mode change; on 28 and
                // above no recreate is done here.
                if (Build.VERSION.SDK_INT < 28) {
                    activity?.recreate()
                }
            }

        }
        // The account row's button reads "sign out" for a signed-in user and "log in" otherwise.
        mBinding.account.setCallback {
            // Reads the user cached from the last state update, not a fresh value.
            if (user?.isThirdPartyLoggedIn == true) showLogoutDialog() else navigateToLogin(this, null)
        }
        mBinding.uploadLog.setCallback {
            Logger.i(TAG, "I clicked the upload log button, state:${mBinding.btnUploadLog.state}")
            // The log upload is only started when the upload button is in a state that allows it.
            if (mBinding.btnUploadLog.canUpload()) {
                mViewModel?.uploadLog(DeviceInfo.osName, DeviceInfo.deviceModel)
            }

        }
        // Confirming stores the shown flag, and cancelling closes the whole activity.
        privacyTermsDialog.setPrivacyTermsDialogListener(object :
            PrivacyTermsDialog.OnPrivacyTermsDialogListener {
            override fun onConfirmClick() {
                mViewModel?.setPrivacyShowed()
            }

            override fun onCancelClick() {
                activity?.finish()
            }
        })
        // Asked until accepted (the stored "privacy showed" flag).
        if (mViewModel?.isPrivacyShowed() == false) privacyTermsDialog.show()

        mBinding.version.setCallback {
            // Every tap is counted toward developer mode first, then the version is refreshed.
            // Before showVersion has stored an Int tag, no refresh is requested.
            clickListener.onClick(mBinding.version)
            val tag = mBinding.version.tag
            if (tag is Int) {
                mViewModel?.refreshVersion(tag)
            }
        }
    }

    /**
     * Dismissing here keeps the logout dialog from outliving the view it was shown over.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        logoutDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    companion object {
        private const val TAG = "[UI][Mine]"
        /**
         * Applies the mode only when hosted by AgoraActivity. It then replaces the children of the
         * fragment's root with a freshly created view and calls onResume on the view model.
         */
        private fun reloadView(fragment: MineFragment, mode: Int) {
            val activity = fragment.activity
            if (activity is AgoraActivity) {
                activity.applyMode(mode)
            }
            val parent = fragment.view as ViewGroup
            parent.removeAllViews()
            parent.addView(fragment.onCreateView(fragment.layoutInflater, parent, null))
            fragment.mViewModel?.onResume()
        }

        private fun navigateToLogin(fragment: MineFragment, mode: Int?) {
            // Navigates the same way whether mode is null or not.
            fragment.navigateTo(R.id.action_mine_to_loginOperation)
        }

        /**
         * A null result is ignored and success is silent; only a failure shows a toast.
         */
        private fun onNickModifyResult(fragment: MineFragment, b: Boolean?) {
            if (b == null) {
                return
            }
            if (!b) {
                ToastUtils.showShort(fragment.getString(R.string.avc_nick_modify_fail))
            }
        }

        /**
         * Success sets the upload button to state 2 and failure sets it to state 3.
         */
        private fun onUploadLogResult(fragment: MineFragment, b: Boolean) {
            Logger.i(TAG, "upload log event, success:$b")
            if (b) {
                fragment.mBinding.btnUploadLog.state = 2
            } else {
                fragment.mBinding.btnUploadLog.state = 3
            }
        }

        private fun onLogStatusChanged(fragment: MineFragment, status: Int?) {
            // Only the loading status changes the button; any other status, or null, leaves it
            // as it is.
            if (status != null && status == StatusEvent.LOADING) {
                fragment.mBinding.btnUploadLog.state = LoadingStatusTextButton.State.LOADING
            }
        }

        /**
         * The user is cached before binding so that the account button's callback sees the same
         * user the screen shows.
         */
        private fun onStateUpdated(fragment: MineFragment, model: MineVo) {
            fragment.user = model.user
            fragment.bindState(model)
        }

        private fun onVersionChanged(fragment: MineFragment, version: Version) {
            fragment.showVersion(version)
        }

        private fun onLogoutCancel(dialog: DialogInterface, which: Int) {
            Logger.i(TAG, "user cancel log out")
        }

        /**
         * Logs the choice and asks the view model to sign out; the dialog itself is closed by the
         * button press.
         */
        private fun onLogoutConfirm(fragment: MineFragment, dialog: DialogInterface, which: Int) {
            Logger.i(TAG, "user confirm log out")
            fragment.mViewModel?.signOut()
        }

        /**
         * The clicked view is not used; navigation is always to the developer destination.
         */
        private fun navigateToDeveloper(fragment: MineFragment, view: View?) {
            fragment.navigateTo(R.id.action_mine_to_developer)
        }
    }
}
