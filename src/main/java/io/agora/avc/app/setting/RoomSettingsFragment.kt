/*
 * Shows and edits room-wide settings: the room camera and microphone switches, host apply and
 * cancel, mute-all, resolution, log upload, a developer menu and an assistant row. The view
 * model's LiveData streams fill cached fields such as room, localUser and assistantInfo, and
 * refreshUi redraws the host, switch and mute-all rows from the cached room and local user. Taps
 * on the rows call back into the view model, and the mute-all toggle first passes through a yes/no
 * confirmation dialog. Several rows keep their state in their visible button text, which later
 * click handlers compare against string resources.
 */
package io.agora.avc.app.setting

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.agora.avc.R
import io.agora.avc.app.operation.OperationFragment
import io.agora.avc.bo.AssistantInfo
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.Room
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.click.DeveloperModeClickListener
import io.agora.avc.convert.displayName
import io.agora.avc.convert.hasUid
import io.agora.avc.convert.isExternalUser
import io.agora.avc.convert.isLocalUser
import io.agora.avc.convert.matchesUid
import io.agora.avc.convert.navigateTo
import io.agora.avc.convert.setNavigationBarsVisible
import io.agora.avc.databinding.AvcFragmentRoomSettingsBinding
import io.agora.avc.utils.DeviceInfo
import io.agora.avc.utils.StringUtils
import io.agora.avc.widget.LoadingStatusTextButton
import io.agora.avc.widget.ResolutionSetting
import io.agora.frame.base.NovelFragment
import io.agora.frame.base.livedata.StatusEvent
import io.agora.logger.Logger

class RoomSettingsFragment : NovelFragment<RoomSettingsViewModel, AvcFragmentRoomSettingsBinding>() {

    // Reached by the helper AudioMuteToggleAction.
    internal fun viewModelOf(): RoomSettingsViewModel? = mViewModel

    /**
     * Returns the cached room, which stays null until roomLiveData first emits.
     */
    internal fun roomOf(): Room? = room

    companion object {
        private const val TAG = "[UI][RoomSetting]"
    }

    /**
     * Latest room from roomLiveData; refreshUi and the mute-all hint read it, so both fall back to
     * their not-muted, no-host branches while it is null.
     */
    private var room: Room? = null
    private var localUser: LocalUser? = null
    private var dialog: AlertDialog? = null
    private var assistantInfo: AssistantInfo? = null
    private var controlEnabled = false
    private var developerEnabled = false

    override fun getLayoutId(): Int = R.layout.avc_fragment_room_settings

    /**
     * Each observer writes into a cached field and then redraws only the rows that depend on it.
     */
    override fun allocObserver() {
        mViewModel?.roomStateLiveData?.observe(this) {
            controlEnabled = it
            refreshUi()
        }
        mViewModel?.roomLiveData?.observe(this) {
            room = it
            refreshUi()
            // A new room redraws the assistant row from the cached assistant, so the row keeps
            // matching the newest room emission.
            assistantInfo?.let { info ->
                updateAssistantAction(info.user)
            }
        }
        mViewModel?.localUserLiveData?.observe(this) {
            // Only the first local user triggers a redraw. Later emissions just replace the field
            // and show up at the next room or room-state emission; for example, a changed uid
            // alone does not flip the host button text.
            if (localUser == null) {
                localUser = it
                refreshUi()
            } else {
                localUser = it
            }
        }
        mViewModel?.logUploadResultEvent?.observe(this) {
            // upload log result: 2 on success, 3 on failure
            if (it) {
                mBinding.btnUploadLog.setState(2)
            } else {
                mBinding.btnUploadLog.setState(3)
            }
        }
        mViewModel?.statusEvent?.observe(this) {
            // The loading status moves the upload button to its loading state; all other status
            // values leave it as it is.
            if (it == StatusEvent.LOADING) {
                mBinding.btnUploadLog.setState(LoadingStatusTextButton.State.LOADING)
            }
        }
        mViewModel?.resolutionEvent?.observe(this) {
            // A null resolution index is ignored, and the picker keeps its current value.
            it?.let { resolutionIndex ->
                mBinding.resolution.setResolution(resolutionIndex)
            }
        }
        mViewModel?.developerLiveData?.observe(this) {
            // setDeveloperVisible acts only on true, so a later false value leaves the developer
            // section as it already is.
            developerEnabled = it.isShowDeveloper
            setDeveloperVisible(developerEnabled)
        }
        mViewModel?.assistantInfoLiveData?.observe(this) {
            Logger.i(TAG, "assistant changed, streamId:${it?.user?.streamId}, type:${it?.type}")
            assistantInfo = it
            // A null assistant user puts the row back into its apply configuration.
            updateAssistantAction(it?.user)
        }
        mViewModel?.assistantStatusLiveData?.observe(this) {
            Logger.i(TAG, "assistant button status change, it:$it")
            setAssistantState(it)
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        mBinding.itemCamera.setCallback { mViewModel?.setRoomVideo(it) }
        mBinding.itemMicrophone.setCallback { mViewModel?.setRoomAudio(it) }
        mBinding.roomControl.setCallback {
            // The hint follows the current mute state: a muted room gets the hard-coded unmute
            // message, and any other room, including a null one, gets the mute-all alert resource.
            val hint = if (room?.audioMuted == true) {
                "所有会议内以及新加入的成员会解除静音"
            } else {
                StringUtils.getString(R.string.avc_mute_all_alert)
            }
            // The helper is passed where a () -> Unit is expected and runs only when the user
            // confirms.
            showConfirmDialog(hint, AudioMuteToggleAction(this))
        }
        mBinding.roomHost.setCallback {
            // The host request is chosen by comparing the button's current label with the apply
            // label, which refreshUi sets. Any other label, such as the cancel label, sends false.
            if (mBinding.roomHost.actionButtonText == getString(R.string.avc_apply_host_button)) {
                mViewModel?.setRoomHost(true)
            } else {
                mViewModel?.setRoomHost(false)
            }
        }
        mBinding.resolution.setOnResolutionChangedListener(object : ResolutionSetting.OnResolutionChangedListener {
            override fun onResolutionChanged(resolutionIndex: Int) {
                Logger.i(TAG, "I chose the resolution:$resolutionIndex")
                mViewModel?.setRoomResolution(resolutionIndex)
            }
        })
        mBinding.uploadLog.setCallback {
            Logger.i(TAG, "I clicked the upload log button, state:${mBinding.btnUploadLog.state}")
            // canUpload gates the request, so tapping during an upload or after a result does not
            // upload the log again.
            if (mBinding.btnUploadLog.canUpload()) {
                mViewModel?.uploadLog(DeviceInfo.osName, DeviceInfo.deviceModel)
            }
        }
        mBinding.roomAssistant.setOnClickListener {
            // Taps are dropped while the assistant button is loading, so a request in progress is
            // not sent twice.
            if (!mBinding.roomAssistant.actionButton.isLoading()) {
                handleAssistantAction()
            }
        }
        // Sets the row up for "no assistant" before any assistant emission arrives.
        updateAssistantAction(null)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Makes the navigation bars visible again whenever this view is created.
        activity?.setNavigationBarsVisible(true)
    }

    private val clickListener: DeveloperModeClickListener = object : DeveloperModeClickListener(false) {
        override fun onDeveloperModeTriggered(v: View?) {
            mViewModel?.setDeveloperMode(true)
        }
    }

    private fun refreshUi() {
        // Falls back to the no-host label when the room is null or has no conference nickname.
        mBinding.roomHost.setSecondaryText(room?.getConferenceNickname() ?: getString(R.string.avc_no_host))
        mBinding.itemCamera.setSwitchChecked(room?.videoState == true)
        mBinding.itemMicrophone.setSwitchChecked(room?.audioState == true)
        updatePermissions(room, localUser)

        val hostUid = room?.hostUid
        // Shows cancel only for a non-empty host uid equal to the local uid. If both are empty
        // strings, the empty check fails and the button shows apply.
        if (hostUid?.isNotEmpty() == true && hostUid == localUser?.uid) {
            mBinding.roomHost.setActionButtonText(getString(R.string.avc_cancel_host_button))
        } else {
            mBinding.roomHost.setActionButtonText(getString(R.string.avc_apply_host_button))
        }

        if (room?.audioMuted == true) {
            mBinding.roomControl.setActionButtonText(StringUtils.getString(R.string.avc_mute_all_unmute_button))
        } else {
            mBinding.roomControl.setActionButtonText(StringUtils.getString(R.string.avc_mute_all_button))
        }
    }

    private fun updatePermissions(room: Room?, localUser: LocalUser?) {
        // As host, the local user can use the camera and microphone switches, and the host button
        // additionally needs isExternalUser to pass. Without host rights all three stay disabled.
        val isHost = localUser?.matchesUid(room?.hostUid) == true
        if (isHost) {
            mBinding.itemCamera.setActionEnabled(true)
            mBinding.itemMicrophone.setActionEnabled(true)
            mBinding.roomHost.setActionEnabled(localUser?.isExternalUser(room) == true)
        } else {
            mBinding.itemCamera.setActionEnabled(false)
            mBinding.itemMicrophone.setActionEnabled(false)
            mBinding.roomHost.setActionEnabled(false)
        }

        // The mute-all row's visibility depends only on hasUid and not on isHost, so it is GONE
        // rather than disabled.
        val hasHost = localUser?.hasUid(room?.hostUid) == true
        mBinding.roomControl.visibility = if (hasHost) View.VISIBLE else View.GONE
    }

    private fun setDeveloperVisible(visible: Boolean) {
        if (visible) {
            // Showing the section also wires the developer menu to navigate to the developer
            // screen. Each call replaces the callback.
            mBinding.let {
                it.tvDebugModelTitle.visibility = View.VISIBLE
                it.mtlCardDebugModel.visibility = View.VISIBLE
                it.developerMenu.setCallback {
                    navigateTo(R.id.action_roomSettings_to_developer)
                }
            }
        }
    }

    @Deprecated("")
    private fun setupAssistant(room: Room?) {
        if (room?.isInternal() == true) {
            mBinding.roomAssistant.visibility = View.VISIBLE
            if (mBinding.roomAssistant.actionButton.onStatusChangedListener == null) {
                mBinding.roomAssistant.actionButton.onStatusChangedListener = { _, _ ->
                    if (mBinding.roomAssistant.actionButton.getText() == getString(R.string.avc_as_setting_apply_fail)) {
                        mBinding.roomAssistant.actionButton.resetCountdown()
                    }
                }
            }
        }
    }

    @Deprecated("")
    private fun updateAssistantAction(user: ARoomUser?) {
        // Stays empty when there is no assistant, so the secondary text is cleared.
        var nickname = ""
        user?.run {
            nickname = displayName
        }
        mBinding.roomAssistant.setSecondaryText(nickname)
        mBinding.roomAssistant.actionButton.run {
            // Three layouts: no assistant shows the apply, cancel and fail labels; the local user
            // as assistant can cancel; a host facing someone else's assistant gets the cancel-host
            // label. Any other user hides the button and makes the row unclickable.
            if (null == user) {
                Logger.i(TAG, "setup assistant action, not assistant")
                setSuccessText(getString(R.string.avc_as_setting_cancel))
                setFailText(getString(R.string.avc_as_setting_apply_fail))
                setNormalText(getString(R.string.avc_as_setting_apply))
                visibility = View.VISIBLE
                mBinding.roomAssistant.isClickable = true
                setState(0)
            } else {
                if (user.isLocalUser()) {
                    Logger.i(TAG, "setup assistant action, assistant is myself")
                    setSuccessText(getString(R.string.avc_as_setting_cancel))
                    setFailText(getString(R.string.avc_as_setting_apply_fail))
                    visibility = View.VISIBLE
                    mBinding.roomAssistant.isClickable = true
                } else {
                    if (localUser?.isHost == true) {
                        Logger.i(TAG, "setup assistant action, I'm host but not assistant")
                        setSuccessText(getString(R.string.avc_as_setting_cancel_host))
                        // No fail label is set in the host case.
                        setFailText("")
                        visibility = View.VISIBLE
                        mBinding.roomAssistant.isClickable = true
                    } else {
                        Logger.i(TAG, "setup assistant action, assistant is others")
                        visibility = View.GONE
                        mBinding.roomAssistant.isClickable = false
                    }
                }
                // Both assigned-assistant branches end in the same button state, including the
                // hidden one.
                setState(2)
            }
        }
    }

    @Deprecated("")
    private fun setAssistantState(@LoadingStatusTextButton.State state: Int) {
        mBinding.roomAssistant.actionButton.setState(state)
    }

    @Deprecated("")
    private fun handleAssistantAction() {
        // Acts on the button's displayed text. Apply opens the operation screen for the local
        // user, either cancel label cancels the request, and any other text, such as the fail
        // label, does nothing.
        when (mBinding.roomAssistant.actionButton.getText()) {
            getString(R.string.avc_as_setting_apply) -> {
                localUser?.run {
                    // Does nothing while localUser is still null.
                    OperationFragment.navigateTo(this@RoomSettingsFragment, this, 2)
                }
            }
            getString(R.string.avc_as_setting_cancel),
            getString(R.string.avc_as_setting_cancel_host) -> {
                mViewModel?.cancelAssistantRequest()
            }
        }
    }

    private fun showConfirmDialog(message: String, action: () -> Unit) {
        // Closes any earlier dialog first, so at most one confirmation is on screen and only its
        // action can run.
        dialog?.dismiss()
        // With no attached activity no dialog is built, and the action never runs.
        activity?.let {
            dialog = MaterialAlertDialogBuilder(
                it, R.style.avc_CustomMaterialAlertDialog
            )
                .setCancelable(false)
                .setMessage(message)
                .setNegativeButton(
                    R.string.avc_no_button
                ) { _: DialogInterface?, _: Int ->

                }.setPositiveButton(
                    R.string.avc_yes_button
                ) { _: DialogInterface?, _: Int ->
                    action()
                }.show()
        }
    }
}
