/*
 * Drives the in-meeting screen from MeetingViewModel's live data. allocObserver routes each stream
 * of room, user, media, recording and notification updates into the binding. Clicks, menu
 * callbacks, adapter callbacks and notification buttons go back to MeetingViewModel or to the
 * activity-wide MainViewModel. The fragment keeps the last room, local user and main-screen user
 * so initialize can replay them onto a newly inflated view. Helpers built on first use handle
 * orientation layout, full screen, picture in picture and screen projection, and the pure-audio
 * AudioFragment is a child fragment found by tag. handleBack walks a fixed order of overlay, full
 * screen, picture in picture, then a leave dialog.
 */
package io.agora.avc.app.meeting

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnNextLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.agora.avc.R
import io.agora.avc.app.audio.AudioFragment
import io.agora.avc.app.master.MainViewModel
import io.agora.avc.bo.CloudRecordInfo
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.MeetingNotification
import io.agora.avc.bo.MeetingStatus
import io.agora.avc.bo.NoticeCode
import io.agora.avc.bo.Room
import io.agora.avc.bo.ShareInfo
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.convert.getShownName
import io.agora.avc.convert.isLocalUser
import io.agora.avc.convert.navigateTo
import io.agora.avc.databinding.AvcFragmentMeetingBinding
import io.agora.avc.screenshare.ScreenShareController
import io.agora.avc.screenshare.ScreenShareListener
import io.agora.avc.utils.DensityUtils
import io.agora.avc.utils.PermissionRequester
import io.agora.avc.utils.ScreenUtils
import io.agora.avc.widget.CopyLinkPopupWindow
import io.agora.avc.widget.RoomMenuPopupWindow
import io.agora.avc.widget.TipPopupWindow
import io.agora.avc.widget.helper.PictureInPictureHelper
import io.agora.frame.base.BaseViewModel
import io.agora.frame.base.NovelFragment
import io.agora.logger.Logger

/**
 * The meeting screen: the main screen with the major user's video, the small-stream list, the
 * title with the running time, the controller bar, the room menu, the status and notification
 * pops, full screen, picture in picture, screen sharing, cloud recording and the pure-audio
 * overlay (AudioFragment in flAudioContainer, dragged down from the top).
 */
class MeetingFragment : NovelFragment<MeetingViewModel, AvcFragmentMeetingBinding>(),
    View.OnClickListener, MeetingAdapter.UserActionListener, RoomMenuPopupWindow.MenuCallback {

    companion object {
        private const val TAG = "[UI][Meeting]"
        /**
         * The same tag both adds the child fragment and finds it again later, including after the
         * fragment manager restores it, so both must use this constant.
         */
        private const val AUDIO_FRAGMENT_TAG = "audio"
    }

    /**
     * The activity's model, shared with the other screens.
     */
    val mainViewModel: MainViewModel? by lazy {
        // Kotlin lazy caches the first result. If this is first read while the fragment has no
        // activity, it stays null for the fragment's whole life, and every mainViewModel call is
        // skipped through ?.
        activity?.let { getViewModel(it.viewModelStore, MainViewModel::class.java) }
    }

    /**
     * Public, nullable access to the base class's model and binding, for code that holds this
     * fragment.
     */
    val baseViewModel: BaseViewModel?
        get() = mViewModel

    val binding: AvcFragmentMeetingBinding?
        get() = mBinding

    /**
     * True while a permission request started here waits for its answer.
     */
    var isPendingRequest: Boolean = false

    /**
     * Last system-bar insets in pixels, rewritten on every insets dispatch set up in initialize,
     * just before GuidelineUpdater runs. All four stay 0 until the first dispatch.
     */
    var insetTop: Int = 0
    var insetLeft: Int = 0
    var insetRight: Int = 0
    var insetBottom: Int = 0

    /**
     * Recorded even while no view exists, so initialize can show the title again after the view is
     * recreated.
     */
    var room: Room? = null
        private set

    /**
     * The user currently on the main screen. showMainScreenUser uses the old value to stop that
     * user's rendering when the main screen changes.
     */
    var mainScreenUser: ARoomUser? = null
        private set

    /**
     * Set from ScreenUtils in initialize and from the new configuration on each change.
     * resetController and the orientation layout code read it.
     */
    var isPortrait: Boolean = true
        private set

    private var localUser: LocalUser? = null
    private var mainScreenView: View? = null
    /**
     * One adapter serves the fragment's whole life. It is attached to each new list in initialize
     * and released only in onDestroy, not with the view.
     */
    private val adapter = MeetingAdapter()
    private var menuPopup: RoomMenuPopupWindow? = null
    private var dialog: AlertDialog? = null
    /**
     * Each helper is built on first use with the context or activity of that moment, and lazy
     * keeps that instance for the fragment's life.
     */
    private val configChangedHelper by lazy { MeetingConfigChangedHelper(context) }
    private val fullScreenHelper by lazy { MeetingFullScreenHelper(activity, this) }
    private val pictureInPictureHelper by lazy {
        PictureInPictureHelper(activity, PictureInPictureCallback(this))
    }
    /**
     * The controller reports back through ShareListener, an inner class that reaches this
     * fragment's view model.
     */
    private val screenShareController by lazy { ScreenShareController(this, ShareListener()) }

    override fun getLayoutId(): Int = R.layout.avc_fragment_meeting

    /**
     * Observes with the fragment itself as lifecycle owner, so the observers outlive any one view.
     * Each handler goes through mBinding?. or an early return, so view updates are dropped while
     * no binding exists.
     */
    override fun allocObserver() {
        mViewModel?.let { model ->
            model.mediaListLiveData.observe(this) { adapter.submitList(it) }
            // Unlike the room and local user, a main-screen user that arrives while no binding
            // exists is not recorded, because showMainScreenUser returns before storing it.
            model.mainScreenUserLiveData.observe(this) { showMainScreenUser(it) }
            model.localUserLiveData.observe(this) { onLocalUserChanged(it) }
            model.roomLiveData.observe(this) { showRoom(it) }
            model.elapseLiveData.observe(this) { mBinding?.timeText?.text = it }
            model.attendeesCountLiveData.observe(this) { mBinding?.bottomBar?.setAttendeesNumber(it) }
            // Unread state goes to both the bar and an open menu popup, so the popup's badge stays
            // current while it is shown.
            model.unreadMessageLiveData.observe(this) {
                mBinding?.bottomBar?.setHasUnreadMessage(it)
                menuPopup?.updateHasUnreadMessage(it)
            }
            model.networkSignalLiveData.observe(this) { mBinding?.signalImage?.setQuality(it.quality) }
            model.cloudRecordLiveData.observe(this) { showCloudRecord(it) }
            model.dumpingLiveData.observe(this) { showDumping(it) }
            model.dumpTimeLiveData.observe(this) { mBinding?.dumpProgressBar?.setProgress(it) }
            model.screenSharingLiveData.observe(this) { sharing ->
                menuPopup?.updateShareItem(sharing)
            }
            // postValue may be called from any thread and delivers on the main thread. Several
            // posts before delivery keep only the last value.
            model.mediaStaticsLiveData.observe(this) { adapter.showVideoData.postValue(it) }
            model.shareInfoEvent.observe(this) { startScreenShare(it) }
            model.unmuteApplyEvent.observe(this) { showUnmuteApplyDialog() }
            model.notificationsLiveData.observe(this) { mBinding?.notificationPop?.submitList(it) }
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // Read before the binding check, so the orientation is known even when there is no view.
        isPortrait = ScreenUtils.isPortrait()
        val binding = mBinding ?: return
        adapter.setListener(this)
        binding.smallStreamList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.smallStreamList.adapter = adapter
        binding.bottomBar.setOnClickListener(this)
        binding.inviteContainer.setOnClickListener(this)
        binding.topBar.setOnClickListener(this)
        binding.settingContainer.setOnClickListener(this)
        binding.bugReportContainer.setOnClickListener(this)
        binding.signalContainer.setOnClickListener(this)
        binding.dumpProgressBar.setOnClickListener { mViewModel?.stopDumping() }
        binding.scalableView.setOnClickListener { fullScreenHelper.toggleFullScreen() }
        binding.notificationPop.setOnClickListener { view, item, _ -> onNotificationClicked(view, item) }
        binding.notificationPop.setOnItemSwipedDismissListener { item, _ -> mViewModel?.removeNotification(item) }
        binding.dragDownLayout.onTargetViewVisibilityChanged = { visible -> setAudioMode(visible) }
        // The pull-down strip lies over the main screen, which takes its touches first (taps, pinches).
        binding.dragDownLayout.priorityView = binding.scalableView
        configChangedHelper.rebind(binding, isPortrait)
        // Configuration changes only arrive on later turns, so a screen first opened in landscape
        // applies the landscape layout here.
        if (!isPortrait) onConfigurationChanged(resources.configuration)
        fullScreenHelper.bind(binding, ToggleStateLambda(this))
        // The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            insetTop = bars.top
            insetLeft = bars.left
            insetRight = bars.right
            insetBottom = bars.bottom
            GuidelineUpdater(this).invoke()
            findAudioFragment()?.applyContainerInsets(bars)
            insets
        }
        // The audio fragment must exist before the replay below, because onLocalUserChanged passes
        // the audio state to it.
        setupAudioFragment()
        localUser?.let { onLocalUserChanged(it) }
        // Replays the cached state onto the new view. showRoom and showMainScreenUser accept null
        // and then clear the title and the main screen.
        showRoom(room)
        showMainScreenUser(mainScreenUser)
    }

    private fun setupAudioFragment() {
        // Reuses the child found by tag when the fragment manager kept one, and otherwise adds a
        // new AudioFragment. commitNowAllowingStateLoss makes it findable at once, which
        // setAudioMode and the replay in initialize rely on, and it does not throw if the state
        // was already saved.
        val fragment = findAudioFragment() ?: AudioFragment().also {
            childFragmentManager.beginTransaction()
                .replace(R.id.flAudioContainer, it, AUDIO_FRAGMENT_TAG)
                .commitNowAllowingStateLoss()
        }
        // The back action is set on every setup, a reused fragment included. It reads mBinding
        // when it runs, so it always acts on the current binding.
        fragment.setBackAction {
            mBinding?.dragDownLayout?.reset()
            setAudioMode(false)
        }
    }

    private fun findAudioFragment(): AudioFragment? =
        childFragmentManager.findFragmentByTag(AUDIO_FRAGMENT_TAG) as? AudioFragment

    private fun setAudioMode(audio: Boolean) {
        Logger.i(TAG, "pure audio mode:$audio")
        findAudioFragment()?.let {
            // setAudioVisible is only called when the state differs, so the drag layout's
            // visibility callback and the back action don't apply the same state twice.
            if (it.isAudioVisible() != audio) it.setAudioVisible(audio)
        }
    }

    private fun onLocalUserChanged(user: LocalUser) {
        localUser = user
        findAudioFragment()?.setAudioEnabled(user.audioState)
        // The second argument is true when the room is unknown or not internal. The third is false
        // when there is no model.
        mBinding?.bottomBar?.refreshData(user, room?.isInternal() != true, mViewModel?.isSharingScreen() == true)
    }

    private fun showRoom(room: Room?) {
        this.room = room
        mBinding?.titleText?.text = room?.name ?: ""
    }

    /**
     * Renders the major user on the main screen, or the default picture when the user has no video.
     */
    private fun showMainScreenUser(user: ARoomUser?) {
        val binding = mBinding ?: return
        val previous = mainScreenUser
        mainScreenUser = user
        binding.nameText.text = user?.getShownName() ?: ""
        binding.clMainScreenInfo.visibility = if (user == null) View.GONE else View.VISIBLE
        binding.screenShareLabelImage.visibility = if (user?.isShareStream() == true) View.VISIBLE else View.GONE
        // The user's microphone state, as the tiles show theirs.
        user?.let {
            binding.speakImage.mute = !it.audioState
            binding.speakImage.isMySelf = it.isLocalUser()
        }
        // With no user, or a user without video, the previous user's rendering stops and the
        // render view is dropped, so the next user with video gets a newly created view.
        if (user == null || !user.videoState) {
            previous?.let { mViewModel?.stopRenderVideo(it) }
            binding.scalableView.removeAllViews()
            mainScreenView = null
            binding.bigStreamDefault.visibility = View.VISIBLE
            return
        }
        // An existing render view is reused across users. If none exists and no model can create
        // one, the method stops with the labels updated but nothing rendered.
        val view = mainScreenView ?: mViewModel?.createRenderView(requireContext())?.also {
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            binding.scalableView.addView(it, lp)
            mainScreenView = it
        } ?: return
        // The old user's rendering stops only when the stream changes. The same stream again is
        // simply passed to startRenderVideo with the same view.
        if (previous != null && previous.streamId != user.streamId) {
            mViewModel?.stopRenderVideo(previous)
        }
        mViewModel?.startRenderVideo(user, view)
        binding.bigStreamDefault.visibility = View.GONE
        // The render view keeps the video's ratio inside the main screen once sizes are known.
        if (user.width > 0 && user.height > 0) {
            binding.scalableView.addOnLayoutChangeListener(OnLayoutChangeOnce {
                val lp = view.layoutParams
                LayoutParamsUpdater(user, this, lp).invoke()
                (lp as? FrameLayout.LayoutParams)?.gravity = android.view.Gravity.CENTER
                view.layoutParams = lp
            })
            binding.scalableView.requestLayout()
        }
        // The aspect ratio in picture in picture can only be changed from API 26, which is why the
        // version is checked along with the mode.
        if (pictureInPictureHelper.isInPictureInPictureMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pictureInPictureHelper.changeAspectRatioInPicMode(user)
        }
    }

    private fun showCloudRecord(info: CloudRecordInfo?) {
        val statusPop = mBinding?.statusPop ?: return
        // No record info means no recording, so the status item is removed.
        if (info == null) {
            statusPop.removeStatus(MeetingStatus.ITEM_TYPE_CLOUD_RECORDING)
            return
        }
        // The recorder is compared with the local user by uid. With no local user yet, the
        // other-user wording is used.
        val description = getString(
            if (info.user.uid == localUser?.uid) R.string.avc_cloud_recording_myself else R.string.avc_cloud_recording_other
        )
        statusPop.showStatus(MeetingStatus(MeetingStatus.ITEM_TYPE_CLOUD_RECORDING, description, info.recordTime))
        statusPop.updateDuration(info.recordTime)
    }

    /**
     * The progress bar and the status item are shown and removed together, keyed by ITEM_TYPE_DUMP
     * so the removal matches the item shown.
     */
    private fun showDumping(dumping: Boolean) {
        val binding = mBinding ?: return
        binding.dumpProgressBar.visibility = if (dumping) View.VISIBLE else View.GONE
        if (dumping) {
            binding.statusPop.showStatus(MeetingStatus(MeetingStatus.ITEM_TYPE_DUMP, getString(R.string.avc_dump_uploading)))
        } else {
            binding.statusPop.removeStatus(MeetingStatus.ITEM_TYPE_DUMP)
        }
    }

    /**
     * Branches are tried in order and the first match wins. hasChild also matches a container
     * holding the icon, so a wrapper around ivChat opens chat. The portrait and landscape buttons,
     * such as localAudio and localAudioL, lead to the same action.
     */
    override fun onClick(v: View?) {
        val binding = mBinding ?: return
        val bar = binding.bottomBar
        when {
            // A click on the bar itself, rather than on one of its children, does nothing.
            v == null || v === bar -> return
            v === bar.localAudio || v === bar.localAudioL || v.hasChild(R.id.ivLocalAudio) -> toggleLocalAudio()
            v === bar.localVideo || v === bar.localVideoL || v.hasChild(R.id.ivLocalVideo) -> toggleLocalVideo()
            v === bar.localScreenShareL || v.hasChild(R.id.ivScreenShare) ->
                onShareScreenStateChange(v, !bar.isScreenSharing)
            v.hasChild(R.id.ivCloudRecording) -> onCloudRecordingChange(v, !bar.isCloudRecording)
            v.hasChild(R.id.ivCameraSwitch) -> mViewModel?.switchCamera()
            v.hasChild(R.id.ivChat) -> onClickChat()
            v.hasChild(R.id.ivMenu) -> showMenu(v)
            v.hasChild(R.id.ivHangup) || v === bar.menu -> confirmLeave()
            v is io.agora.avc.widget.AttendeeIconView || v.hasChild(R.id.ivAttendees) -> navigateTo(R.id.attendees)
            v === binding.inviteContainer -> navigateTo(R.id.addressBookContainer)
            v === binding.topBar -> showRoomLink(v)
            v === binding.settingContainer -> navigateTo(R.id.roomSettings)
            v === binding.bugReportContainer -> navigateTo(R.id.bugReport)
            v === binding.signalContainer -> mViewModel?.tryNetworkPromptAction()
        }
    }

    /**
     * True when this view has the id or any descendant has it. findViewById also checks the view
     * itself, so the first test only saves a search.
     */
    private fun View.hasChild(id: Int): Boolean = this.id == id || findViewById<View>(id) != null

    /**
     * The room's name and password under its title, with the copy of its invite link: a public
     * room's link, a secure room's link from the server (or, for a user without a third-party
     * sign-in, one that asks whoever opens it to sign in).
     */
    private fun showRoomLink(anchor: View) {
        val room = room ?: return
        // The popup points at the anchor's bottom centre in window coordinates. An anchor at x
        // 100, y 40 with width 200 and height 48 gives the point (200, 88).
        val location = IntArray(2).also { anchor.getLocationInWindow(it) }
        location[0] += anchor.width / 2
        location[1] += anchor.height
        CopyLinkPopupWindow(requireActivity(), room.name, room.pwd ?: "") {
            when {
                !room.isInternal() -> mainViewModel?.sharePublicRoomLink()
                mViewModel?.isThirdPartyLoggedIn() == true -> mainViewModel?.shareSecureRoomLink()
                else -> mainViewModel?.shareRoomLink(0)
            }
        }.showAtLocation(location, TipPopupWindow.DIRECTION_DOWN)
    }

    private fun toggleLocalAudio() {
        // Set before requesting, so repeated taps are ignored until the flag is set back to false.
        if (isPendingRequest) return
        isPendingRequest = true
        // false marks a tap on the local button, as against true for accepting a peer's invitation
        // in onNotificationClicked.
        PermissionRequester.of("MICROPHONE").callback(MicPermissionCallback(false, this)).request()
    }

    private fun toggleLocalVideo() {
        if (isPendingRequest) return
        isPendingRequest = true
        PermissionRequester.of("CAMERA").callback(CameraPermissionCallback(false, this)).request()
    }

    private fun showMenu(anchor: View) {
        val model = mViewModel ?: return
        // Any open menu is dismissed first, so only one exists and the unread updates reach the
        // visible one.
        menuPopup?.dismiss()
        // The menu is built from a snapshot of the model's state. Only unread and share state are
        // pushed to it later, by the observers.
        menuPopup = RoomMenuPopupWindow(
            requireContext(), model.isSharingScreen(), model.isThirdPartyLoggedIn(),
            model.isCloudRecording(), room?.isInternal() != true, model.getDeveloperOptions(),
            model.isVideoRating(), model.unreadMessageLiveData.value == true, model.videoRateTime, this
        ).also { it.showUpAnchorView(anchor) }
    }

    /**
     * Leaving asks first; with a cloud recording running the question says so.
     */
    fun confirmLeave() {
        // The dialog field is shared with the unmute prompt, so opening one closes the other.
        dialog?.dismiss()
        // A missing model counts as not recording.
        val recording = mViewModel?.isCloudRecording() == true
        dialog = MaterialAlertDialogBuilder(requireContext(), R.style.avc_CustomMaterialAlertDialog)
            .setTitle(if (recording) R.string.avc_notice_keep_recording_title else R.string.avc_leave_meeting_title)
            .setMessage(if (recording) R.string.avc_notice_keep_recording_message else R.string.avc_leave_meeting_message)
            .setNegativeButton(R.string.avc_cancel) { _, _ -> CancelLeaveLogger.invoke() }
            .setPositiveButton(R.string.avc_leave_meeting_confirm) { _, _ -> MainModelCallback(this).invoke() }
            .show()
    }

    private fun showUnmuteApplyDialog() {
        dialog?.dismiss()
        dialog = MaterialAlertDialogBuilder(requireContext(), R.style.avc_CustomMaterialAlertDialog)
            .setMessage(R.string.mute_all_notify)
            .setNegativeButton(R.string.avc_cancel, null)
            .setPositiveButton(R.string.avc_unmute_apply_button) { _, _ -> mViewModel?.applyUnMuteLocalAudio() }
            .show()
    }

    private fun onNotificationClicked(view: View, item: MeetingNotification) {
        // Only the positive button counts as acceptance. Any other view in the item, the message
        // included, counts as refusal.
        val accept = view.id == R.id.btnPositive
        // Replies to requests need this id from the notification's data. Without it no reply is
        // sent, but the item is still removed below.
        val requestId = item.data?.getString("key_request_id")
        // Any other code is treated as a network prompt. A tap on the message text runs its
        // action, and any other view closes it.
        when (item.code) {
            NoticeCode.CODE_PEER_INVITE_CAMERA_RECEIVE -> if (accept) {
                PermissionRequester.of("CAMERA").callback(CameraPermissionCallback(true, this)).request()
            } else mainViewModel?.refuseVideoRequest()
            NoticeCode.CODE_PEER_INVITE_MICROPHONE_RECEIVE -> if (accept) {
                PermissionRequester.of("MICROPHONE").callback(MicPermissionCallback(true, this)).request()
            } else mainViewModel?.refuseAudioRequest()
            // Both language variants of the assistant request share one handler.
            NoticeCode.CODE_AS_ROOM_ASK_HOST_CN,
            NoticeCode.CODE_AS_ROOM_ASK_HOST_EN -> requestId?.let { mViewModel?.answerAssistantRequest(it, accept) }
            NoticeCode.CODE_AVC_MUTE_ALL_HOST_NOTIFY -> requestId?.let { mViewModel?.answerUnmuteRequest(it, accept) }
            else -> if (view.id == R.id.tvMessage) mViewModel?.tryNetworkPromptAction() else mViewModel?.closeNetworkPrompt()
        }
        // Every click removes the notification, whatever the branch did.
        mViewModel?.removeNotification(item)
    }

    private fun startScreenShare(shareInfo: ShareInfo) {
        Logger.i(TAG, "screen share granted, share id:${shareInfo.shareId}")
        screenShareController.start(shareInfo)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the two projection request codes are forwarded. Other results go to the base class
        // alone.
        if (requestCode == ScreenShareController.REQUEST_CODE_SHARE ||
            requestCode == ScreenShareController.REQUEST_CODE_WATERMARK_SHARE
        ) {
            screenShareController.onProjectionResult(requestCode, resultCode, data)
        }
    }

    // RoomMenuPopupWindow.MenuCallback

    override fun onCloudRecordingChange(view: View, open: Boolean) {
        CloudRecordingToggle(open, this).invoke()
    }

    override fun onShareScreenStateChange(view: View, open: Boolean) {
        // Below API 21, no share is requested or cancelled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return
        if (!open) mViewModel?.cancelScreenShare()
        screenShareController.requestShare(open, false)
    }

    override fun onClickChat() {
        mViewModel?.onChatOpened()
        navigateTo(R.id.chat)
    }

    override fun onVideoRatingClicked() {
        mViewModel?.toggleVideoRating()
    }

    override fun onQualityReportClicked() {
        mainViewModel?.collectQualityInfo(null)
    }

    /**
     * The screen-share controller's reports: the share ends (as it tears down, or when the
     * service connection is lost), the service's state, and the projection granted with or
     * without the watermark.
     */
    private inner class ShareListener : ScreenShareListener {
        override fun onShareEnded() {
            // postValue lets these callbacks run on any thread. The menu item follows through the
            // screenSharingLiveData observer.
            mViewModel?.screenSharingLiveData?.postValue(false)
        }

        override fun onConnectionLost() {
            mViewModel?.cancelScreenShare()
            mViewModel?.screenSharingLiveData?.postValue(false)
        }

        override fun setState(state: Int) {
            Logger.i(TAG, "screen share state:$state")
            // Any state other than RUNNING reads as not sharing.
            mViewModel?.screenSharingLiveData?.postValue(state == io.agora.avc.video.RunState.RUNNING.value)
        }

        override fun onProjectionGranted(withWatermark: Boolean) {
            // The engine is asked for the share stream, with the watermark when the user chose it.
            mViewModel?.applyScreenShare(withWatermark)
        }
    }

    // MeetingAdapter.UserActionListener

    override fun onUserClicked(user: ARoomUser) {
        // A click and an adapter-reported change both make that user the main-screen user through
        // the model.
        mViewModel?.setMajorUser(user)
    }

    override fun onUserLongClicked(user: ARoomUser) {
        io.agora.avc.app.operation.OperationFragment.navigateTo(this, user)
    }

    override fun onUserChanged(user: ARoomUser) {
        mViewModel?.setMajorUser(user)
    }

    /**
     * Back is handled in a fixed order, and each step ends it: close the audio overlay, leave full
     * screen, enter picture in picture, and only when that fails, ask to leave.
     */
    fun handleBack() {
        if (findAudioFragment()?.isAudioVisible() == true) {
            findAudioFragment()?.onBackPressed()
            return
        }
        if (fullScreenHelper.fullScreen) {
            fullScreenHelper.fullScreen = false
            return
        }
        // Leaving the screen keeps the meeting running in picture in picture where it can.
        if (!pictureInPictureHelper.enterPictureInPicture()) {
            confirmLeave()
        }
    }

    override fun onBackPressed() {
        ActionLambda(this).invoke()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        pictureInPictureHelper.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    /**
     * Brings the controller bar back to the current orientation's layout.
     */
    fun resetController() {
        mBinding?.bottomBar?.applyOrientation(isPortrait)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Updated before the layout work, so the layout updates below use the new orientation.
        isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        mBinding?.let {
            configChangedHelper.adjustLayoutForOrientation(newConfig)
            // Turned, the strip is a square at the start between the title and the main screen's
            // name, so that its tiles neither run past the screen nor lie over the title; pulled
            // out, it is as wide as its handle and one upright tile (120 dp and its margins).
            it.cdlSmallStream.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // W,1:1 makes ConstraintLayout take the width from the height at one to one.
                // Portrait drops the ratio and the height cap.
                dimensionRatio = if (isPortrait) null else "W,1:1"
                matchConstraintMaxHeight = if (isPortrait) 0 else DensityUtils.dp2px(152f)
                if (!isPortrait) {
                    // A width of 0 is match-constraint, which the ratio needs to size the strip.
                    // The top, bottom and end constraints are cleared so the strip sits above
                    // clMainScreenInfo.
                    width = 0
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                    bottomToTop = it.clMainScreenInfo.id
                    // translationX is cleared so a strip slid aside before the turn starts in
                    // place.
                    it.cdlSmallStream.translationX = 0f
                }
            }
            // The sheet takes its first height again (its slide sized it for the old strip), and as
            // the turned strip lies below the title, the title and status line stay where they are.
            it.bottomSheet.updateLayoutParams { height = ViewGroup.LayoutParams.MATCH_PARENT }
            // Waits for callLayout's next layout, so the offset is set after the new orientation's
            // sizes exist.
            if (!isPortrait) it.callLayout.doOnNextLayout { configChangedHelper.setStatusPopOffset(0f) }
            // Posted so it runs after the current layout pass.
            it.root.post(ViewPostRunnable(it.root, this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The popups and the dialog belong to the old view, so they close with it. Clearing
        // mainScreenView makes the next main-screen user get a render view in the new layout.
        menuPopup?.dismiss()
        dialog?.dismiss()
        screenShareController.dismissWatermarkDialog()
        mainScreenView = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released here rather than in onDestroyView, because the adapter outlives the views.
        adapter.release()
        configChangedHelper.clearContext()
        fullScreenHelper.clearReferences()
        pictureInPictureHelper.onDestroy()
    }
}
