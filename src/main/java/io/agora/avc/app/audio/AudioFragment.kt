/*
 * Shows a pure-audio call screen with the running call time as title, the room name as subtitle, a
 * signal indicator, a microphone toggle with an animated progress drawable, and hang-up and back
 * controls. AudioViewModel's LiveData streams feed these views, and the latest local user is
 * cached so the button and signal can be redrawn when the view is initialized or becomes visible.
 * The host sets visibility through setAudioVisible, which switches the activity-scoped
 * MainViewModel between audio and video mode and starts or stops the elapse timer. Microphone
 * toggles pass through a RECORD_AUDIO permission request, and hanging up during cloud recording
 * first asks for confirmation.
 */
package io.agora.avc.app.audio

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.Insets
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.agora.avc.R
import io.agora.avc.app.master.MainViewModel
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.Room
import io.agora.avc.dao.PermissionUtils
import io.agora.avc.databinding.AvcFragmentAudioBinding
import io.agora.avc.net.config.ServerConfig
import io.agora.avc.utils.ActionReporter
import io.agora.avc.utils.PermissionRequester
import io.agora.avc.widget.MediaPopupWindow
import io.agora.avc.widget.danceview.NougatBoot
import io.agora.frame.base.HolderFragment
import io.agora.logger.LogConverter
import io.agora.logger.Logger

class AudioFragment : HolderFragment<AudioViewModel, AvcFragmentAudioBinding>() {
    companion object {
        private const val TAG = "[UI][Audio]"
    }

    /**
     * Last user received from the view model, kept so initialize and setAudioVisible can redraw
     * before the next update arrives.
     */
    private var localUser: LocalUser? = null
    /**
     * When true and the microphone is currently off, turning it on first needs a Yes in the
     * multiplayer dialog.
     */
    private var audioEnabled: Boolean = false
    /**
     * Gates onLocalUserChanged: while false, user updates are cached but not drawn.
     */
    private var audioVisible: Boolean = false
    /**
     * Holds only the multiplayer-request dialog, so onPause and a new request can dismiss it; the
     * keep-recording dialog is not stored here.
     */
    private var dialog: AlertDialog? = null

    /**
     * The drawable is created on first use, which is in initialize or updateAudioButton.
     */
    private val danceViewLazy = lazy { NougatBoot() }
    private val danceView by danceViewLazy

    /**
     * requireActivity throws when the fragment is detached, so the first access must happen while
     * it is attached.
     */
    private val popupWindowLazy = lazy { MediaPopupWindow(requireActivity()) }
    private val popupWindow by popupWindowLazy

    /**
     * Taken from the activity's ViewModelStore, so the instance is shared with the hosting
     * activity rather than owned by this fragment.
     */
    private val mainViewModelLazy = lazy {
        getViewModel(requireActivity().viewModelStore, MainViewModel::class.java)
    }
    private val mainViewModel by mainViewModelLazy

    /**
     * Supplied by the host via setBackAction; while it is null, back presses on this screen do
     * nothing.
     */
    private var backAction: (() -> Unit)? = null

    private fun onLocalUserChanged(user: LocalUser) {
        if (audioVisible) {
            updateAudioButton(user.audioState)
            updateSignalQuality(user)
        }
    }

    /**
     * Example: audioEnabled true with audioState false shows the dialog and requests permission
     * only on Yes; every other combination requests it at once, so switching the microphone off
     * never asks.
     */
    private fun onLocalAudioClick() {
        Logger.i(TAG, "Trigger local audio click")
        if (audioEnabled && !isLocalAudioOn()) {
            showMultiplayerRequestDialog {
                requestMicrophonePermission()
            }
        } else {
            requestMicrophonePermission()
        }
    }

    /**
     * The toggle is applied only after the request reports RECORD_AUDIO as granted; denials are
     * handed to MainViewModel.
     */
    private fun requestMicrophonePermission() {
        Logger.i(TAG, "Trigger speaker click")
        PermissionRequester.of("MICROPHONE")
            .callback(object : PermissionRequester.PermissionCallback {
                private val requiredPermissions = arrayOf("android.permission.RECORD_AUDIO")

                override fun onPermissionsGranted(permissionsGranted: MutableList<String>) {
                    val viewModel = mViewModel ?: return

                    if (PermissionUtils.hasPermissions(permissionsGranted, requiredPermissions)) {
                        // Passes the current state; switchLocalAudio applies its inverse.
                        viewModel.switchLocalAudio(isLocalAudioOn())
                    }
                }

                override fun onPermissionsDenied(
                    permissionsDeniedForever: MutableList<String>,
                    permissionsDenied: MutableList<String>
                ) {
                    mainViewModel?.onPermissionsDenied(
                        permissionsDeniedForever,
                        permissionsDenied
                    )
                }
            }).request()
    }

    /**
     * The button is written only when its state differs, but the dance animation is started or
     * stopped on every call.
     */
    private fun updateAudioButton(opened: Boolean) {
        val button = mBinding?.loadingButton
        if (button?.opened != opened) {
            Logger.i(TAG, "set up local audio open:${opened}")
            button?.opened = opened
        }

        if (opened) {
            danceView.startDance()
        } else {
            danceView.stopDance()
        }
    }

    private fun updateSignalQuality(user: LocalUser) {
        mBinding.ivSignal.setQuality(user.quality)
    }

    private fun updateBizConnected(connected: Boolean) {
        mBinding.ivSignal.bizConnected = connected
    }

    override fun getLayoutId(): Int {
        return R.layout.avc_fragment_audio
    }

    /**
     * Observers use the fragment itself as lifecycle owner.
     */
    override fun allocObserver() {
        mViewModel?.let { model ->
            model.getElapseText()
                .observe(this@AudioFragment, this@AudioFragment::showElapse)
            model.getLocalUserLiveData()
                .observe(this@AudioFragment, this@AudioFragment::onLocalUserUpdated)
            model.getInRoomLiveData()
                .observe(this@AudioFragment, this@AudioFragment::onBizConnectedUpdated)
            model.getRoomLiveData()
                .observe(this@AudioFragment, this@AudioFragment::showRoomName)
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        mBinding.imageView.setOnClickListener(this::onHangUpClick)
        // Makes the dance drawable the progress bar's indeterminate drawable, so updateAudioButton
        // animates what the bar shows.
        mBinding.progressBar.indeterminateDrawable = danceView
        mBinding.backView.setOnClickListener(this::onBackClick)
        mBinding.frameLayout.setOnClickListener(this::onAudioButtonClick)
        // Redraws from the cached user in case an update arrived before the views were bound;
        // still gated by audioVisible.
        localUser?.let { onLocalUserChanged(it) }
    }

    override fun onStart() {
        super.onStart()
        // The timer runs between onStart and onStop; setAudioVisible also starts and stops it.
        mViewModel?.startElapseCounting()
    }

    override fun onPause() {
        super.onPause()
        // A pending microphone dialog is dropped when leaving the foreground, so its Yes action
        // never runs.
        dialog?.dismiss()
    }

    override fun onStop() {
        super.onStop()
        mViewModel?.stopElapseCounting()
    }

    override fun onBackPressed() {
        Logger.i(TAG, "user clicks the back button to exit pure audio mode")
        backAction?.invoke()
    }

    /**
     * Inflates a throwaway copy of the layout so it resolves resources for the new configuration,
     * then copies only its constraints onto the live ConstraintLayout, keeping the existing views,
     * text and listeners.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val constraintSet = ConstraintSet()
        val inflatedView = AvcFragmentAudioBinding.inflate(LayoutInflater.from(context))
        constraintSet.clone(inflatedView.constraintLayout)
        constraintSet.applyTo(mBinding.constraintLayout)
    }

    fun applyContainerInsets(insets: Insets) {
        // Insets become relative padding of the root layout, with left mapped to start and right
        // to end.
        mBinding.constraintLayout.setPaddingRelative(insets.left, insets.top, insets.right, insets.bottom)
    }

    private fun showElapse(text: String) {
        mBinding.titleText.text = text
    }

    private fun onLocalUserUpdated(user: LocalUser) {
        localUser = user
        onLocalUserChanged(user)
    }

    private fun onBizConnectedUpdated(connected: Boolean) {
        updateBizConnected(connected)
    }

    private fun showRoomName(room: Room?) {
        // A null room leaves the previous subtitle in place.
        room?.let {
            mBinding.subtitleText.text = room.name
        }
    }

    private fun onHangUpClick(view: View) {
        Logger.i(TAG, "user hang up the meeting")
        // A null cached user, or one not recording, hangs up immediately.
        if (localUser?.isCloudRecording == true) {
            showKeepRecordingDialog()
        } else {
            mViewModel?.hangUp()
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onAudioButtonClick(view: View) {
        onLocalAudioClick()
    }

    fun isAudioEnabled(): Boolean {
        return audioEnabled
    }

    fun setAudioEnabled(enable: Boolean) {
        audioEnabled = enable
    }

    fun isAudioVisible(): Boolean {
        return audioVisible
    }

    fun setAudioVisible(visible: Boolean) {
        this.audioVisible = visible
        Logger.i(TAG, "audio fragment, visible:${LogConverter.visible(visible)}")
        // Becoming visible switches the call to audio mode and replays state through onResume;
        // hiding does the reverse and forces the button off so the animation stops.
        if (audioVisible) {
            mainViewModel.switchToAudioMode()
            mViewModel?.startElapseCounting()
            mViewModel?.onResume()
            // Redraws from the cache now that the visibility gate is open.
            localUser?.let { onLocalUserChanged(it) }
        } else {
            mViewModel?.stopElapseCounting()
            mainViewModel.switchToVideoMode()
            updateAudioButton(false)
        }
    }

    private fun showKeepRecordingDialog() {
        // Reports the server config before the dialog is shown.
        ActionReporter.report(ServerConfig.getConfig())

        val tipStyle = R.style.avc_CustomMaterialAlertDialog
        MaterialAlertDialogBuilder(requireContext(), tipStyle)
            .setTitle(R.string.avc_notice_keep_recording_title)
            .setCancelable(false)
            .setMessage(getString(R.string.avc_notice_keep_recording_message))
            .setNegativeButton(R.string.avc_notice_keep_recording_cancel) { di, _ -> }
            .setPositiveButton(R.string.avc_notice_keep_recording_confirm) { di, _ ->
                mViewModel?.hangUp()
            }
            .show()
    }

    /**
     * Any earlier dialog is dismissed first so only one stays open; with no activity nothing is
     * shown and the action is dropped.
     */
    private fun showMultiplayerRequestDialog(action: (() -> Unit)) {
        dialog?.dismiss()
        activity?.let {
            val tipStyle = R.style.avc_CustomMaterialAlertDialog
            dialog = MaterialAlertDialogBuilder(it, tipStyle)
                .setCancelable(false)
                .setMessage(it.getString(R.string.avc_microphone_multiplayer_request))
                .setNegativeButton(R.string.avc_no_button) { _, _ -> }
                .setPositiveButton(R.string.avc_yes_button) { _, _ -> action.invoke() }
                .show()
        }
    }

    private fun isLocalAudioOn(): Boolean {
        // A null cached user counts as microphone off.
        return localUser?.audioState ?: false
    }

    fun getBackAction(): (() -> Unit)? {
        return backAction
    }

    fun setBackAction(backAction: (() -> Unit)?) {
        this.backAction = backAction
    }

    override fun onDestroyView() {
        super.onDestroyView()
        popupWindow.dismiss()
    }
}
