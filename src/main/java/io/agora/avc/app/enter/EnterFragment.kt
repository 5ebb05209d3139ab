package io.agora.avc.app.enter

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.navigation.fragment.NavHostFragment
import io.agora.avc.R
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.app.master.MainViewModel
import io.agora.avc.bo.LastMile
import io.agora.avc.bo.MosScore
import io.agora.avc.bo.OemInfo
import io.agora.avc.bo.Room
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.common.RoomChecker.RoomCheckError
import io.agora.avc.convert.navigateTo
import io.agora.avc.databinding.AvcFragmentEnterBinding
import io.agora.avc.notify.CallingNotifier
import io.agora.avc.utils.JsonUtils
import io.agora.avc.utils.PermissionRequester
import io.agora.avc.utils.SchemeUtils
import io.agora.logger.Logger
import io.agora.frame.base.NovelFragment

/**
 * The home screen: room name, password and nickname, the default microphone and camera, and the
 * join (or, for the create page type, create) button. The camera and microphone permissions are
 * asked before each entry; the room checker's errors show on the fields, and a request that went
 * out leads to the meeting screen.
 */
class EnterFragment : NovelFragment<EnterViewModel, AvcFragmentEnterBinding>() {

    /**
     * Taken from the activity's store, so this is the same MainViewModel that AgoraActivity and
     * the other screens hold, not one scoped to this screen.
     */
    private val mainViewModel: MainViewModel by lazy {
        getViewModel(requireActivity().viewModelStore, MainViewModel::class.java)
    }

    /**
     * Join is the default when there are no arguments or the key is missing.
     */
    private val pageType: Int
        get() = arguments?.getInt(EnterPageKeys.PAGE_TYPE_KEY, PAGE_TYPE_JOIN) ?: PAGE_TYPE_JOIN

    override fun getLayoutId(): Int = R.layout.avc_fragment_enter

    override fun allocObserver() {
        mViewModel.roomChecker.resultLiveData.observe(this) { showRoomError(it) }
        mViewModel.nicknameMissingLiveData.observe(this) {
            mBinding?.nickNameInput?.error = getString(R.string.avc_enter_nickname_missing)
        }
        mViewModel.bundleLiveData.observe(this) { enterMeeting(it) }
        mViewModel.lastMileLiveData.observe(this) { onLastMile(it) }
        mViewModel.localUserLiveData.observe(this) { onLocalUser(it) }
        mViewModel.roomLiveData.observe(this) { onRoom(it) }
        mViewModel.audioDefaultLiveData.observe(this) { mBinding?.microphoneCheckBox?.isChecked = it }
        mViewModel.videoDefaultLiveData.observe(this) { mBinding?.cameraCheckBox?.isChecked = it }
        mViewModel.mosScoreLiveData.observe(this) { onMosScore(it) }
        // Notifications are off: the permission is asked for where Android has one (13 and up).
        mViewModel.notificationPermissionLiveData.observe(this) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) PermissionRequester.of(Manifest.permission.POST_NOTIFICATIONS).request()
        }
        // The calls' channel no longer pops up: its settings are opened for the user to raise it.
        mViewModel.channelPermissionLiveData.observe(this) {
            startActivity(Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                .putExtra(Settings.EXTRA_CHANNEL_ID, CallingNotifier.CHANNEL_ID))
        }
        // The intents that open a room (io.agora.vcall.JOIN_ROOM/CREATE_ROOM) arrive here through
        // the activity's view model, also when they came before this screen showed.
        mainViewModel.oemInfoEvent.observe(this) { it?.let { info -> onOemInfo(info) } }
        // So do the rooms of invite links (LinkManager), when no room is on, in the link's mode.
        mainViewModel.enterRoomLiveData.observe(this) { it?.let { room -> enterRoom(room.name, room.pwd, false, room.mode) } }
        // A link's room that its checker refused: the error shows as this screen's checker's do.
        mainViewModel.linkRoomErrorLiveData.observe(this) { showLinkRoomError(it) }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        val binding = mBinding ?: return
        binding.titleText.setText(if (pageType == PAGE_TYPE_CREATE) R.string.avc_enter_create_title else R.string.avc_enter_join_title)
        binding.joinButton.setText(if (pageType == PAGE_TYPE_CREATE) R.string.avc_enter_create else R.string.avc_enter_join)
        binding.joinButton.setOnClickListener { onJoinClicked() }
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.settingsButton.setOnClickListener { navigateTo(R.id.action_enter_to_mine) }
        // isPressed keeps programmatic changes out, since the observers that set isChecked also
        // fire this listener and would otherwise write the stored default back.
        binding.microphoneCheckBox.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) mViewModel.setAudioDefault(isChecked)
        }
        binding.cameraCheckBox.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) mViewModel.setVideoDefault(isChecked)
        }
    }

    private fun onJoinClicked() {
        val binding = mBinding ?: return
        // The errors of the last attempt are cleared so that only this attempt's messages show.
        binding.roomNameInput.error = null
        binding.roomPwdInput.error = null
        binding.nickNameInput.error = null
        // The name is trimmed, and an empty field becomes "", which is left for the room checker
        // to refuse.
        val roomName = binding.roomNameEdit.text?.toString()?.trim() ?: ""
        // The password is not trimmed, and an empty field is passed as null.
        val roomPwd = binding.roomPwdEdit.text?.toString()?.takeIf { it.isNotEmpty() }
        enterRoom(roomName, roomPwd, pageType == PAGE_TYPE_CREATE)
    }

    /**
     * Asks for the camera and the microphone, then joins or creates with what was granted, in the
     * given room mode (the app's, unless a link names the room's).
     */
    private fun enterRoom(roomName: String, roomPwd: String?, isCreate: Boolean, mode: Int = mainViewModel.getRoomMode()) {
        // The stored name when none was typed (a room opened at start, before the field is filled).
        val nickname = mBinding?.nickNameEdit?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() } ?: mViewModel.localUser?.name
        // Both permissions are asked in one request, and the join or create runs from the callback
        // with the two grants passed on as the audio and video flags.
        PermissionRequester.of(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            .callback(PermissionRequestCallback({ audioGranted, videoGranted ->
                if (isCreate) {
                    mViewModel.createRoom(roomName, roomPwd, nickname, mode, audioGranted, videoGranted)
                } else {
                    mViewModel.joinRoom(roomName, roomPwd, nickname, mode, audioGranted, videoGranted)
                }
            }, this))
            .request()
    }

    private fun onOemInfo(info: OemInfo) {
        val roomName = info.rid
        // With no room name the intent is only logged and nothing is entered.
        if (roomName.isNullOrEmpty()) {
            Logger.w(TAG, "oem intent without a room name, action:${info.action}")
            return
        }
        mBinding?.roomNameEdit?.setText(roomName)
        mBinding?.roomPwdEdit?.setText(info.pwd ?: "")
        // As on the join button, an empty password goes as null. Action 2 creates; any other
        // action joins.
        enterRoom(roomName, info.pwd?.takeIf { it.isNotEmpty() }, info.action == OEM_ACTION_CREATE)
    }

    /** A link's room that its checker refused: the link's room shows in the fields, under its error. */
    private fun showLinkRoomError(error: RoomCheckError) {
        // Without link data in the activity's intent, only the error shows and the fields keep
        // their text.
        requireActivity().intent?.data?.let { link ->
            mBinding?.roomNameEdit?.setText(SchemeUtils.getRidFromURI(link))
            mBinding?.roomPwdEdit?.setText(SchemeUtils.getPwdFromURI(link) ?: "")
        }
        showRoomError(error)
    }

    private fun showRoomError(error: RoomCheckError) {
        val binding = mBinding ?: return
        // Only this check's error stands.
        binding.roomNameInput.error = null
        binding.roomPwdInput.error = null
        when (error) {
            RoomCheckError.RID_INVALID -> binding.roomNameInput.error = getString(R.string.avc_enter_room_name_invalid)
            RoomCheckError.RID_TOO_SHORT -> binding.roomNameInput.error = getString(R.string.avc_enter_room_name_too_short)
            RoomCheckError.RID_TOO_LONG -> binding.roomNameInput.error = getString(R.string.avc_enter_room_name_too_long)
            RoomCheckError.PWD_INVALID -> binding.roomPwdInput.error = getString(R.string.avc_enter_room_pwd_invalid)
            RoomCheckError.PWD_TOO_LONG -> binding.roomPwdInput.error = getString(R.string.avc_enter_room_pwd_too_long)
        }
    }

    /**
     * The request went out: on to the meeting screen with the room name and password.
     */
    private fun enterMeeting(bundle: Bundle) {
        Logger.i(TAG, "enter the meeting, room:${bundle.getString(KEY_ROOM_NAME)}")
        // A room switch (a link or a call into another room): the last room's rating gives way.
        NavHostFragment.findNavController(this).popBackStack(R.id.enter, false)
        navigateTo(R.id.action_enter_to_meeting, bundle)
    }

    private fun onLastMile(lastMile: LastMile?) {
        // With no last-mile result the quality shown is 0.
        mBinding?.signalQualityView?.setQuality(lastMile?.quality ?: 0)
    }

    private fun onLocalUser(user: ARoomUser?) {
        val edit = mBinding?.nickNameEdit ?: return
        // A name the user is typing is not overwritten.
        if (edit.text.isNullOrEmpty() && !user?.name.isNullOrEmpty()) {
            edit.setText(user?.name)
        }
    }

    private fun onRoom(room: Room?) {
        // A null room leaves the fields as they are.
        room ?: return
        mBinding?.roomNameEdit?.setText(room.name)
        mBinding?.roomPwdEdit?.setText(room.pwd ?: "")
    }

    /**
     * The last call's quality score opens the call rating.
     */
    private fun onMosScore(score: MosScore) {
        // After the quality report that the leave asked for, if one is open.
        (requireActivity() as AgoraActivity).afterQualityReport {
            // This action may run later, when the quality report closes, so it navigates only if
            // this screen is still attached then.
            if (isAdded) navigateTo(R.id.action_enter_to_call_rating, Bundle().apply { putString("data", JsonUtils.toJson(score)) })
        }
    }

    override fun onBackPressed() {
        // The view model is told the exit is normal before the screen finishes.
        mViewModel.exitNormally()
        finish()
    }

    companion object {
        private const val TAG = "[UI][Enter]"

        const val PAGE_TYPE_JOIN = 0
        const val PAGE_TYPE_CREATE = 1

        /**
         * OemInfo.action of io.agora.vcall.CREATE_ROOM (JOIN_ROOM is 1).
         */
        private const val OEM_ACTION_CREATE = 2

        /**
         * Read here only for the log line, since the bundle itself comes from the view model.
         */
        private const val KEY_ROOM_NAME = "roomName"

        /**
         * The activity's view model, shared by the screens.
         */
        fun getMainViewModelOf(fragment: EnterFragment): MainViewModel = fragment.mainViewModel
    }
}
