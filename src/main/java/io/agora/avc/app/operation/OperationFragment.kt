/*
 * Presents a bottom-sheet panel of actions for one meeting participant: turning their microphone
 * or camera on or off, removing them, or choosing and toggling a translation assistant. The
 * participant arrives as JSON in the arguments and is handed to OperationViewModel. It then comes
 * back through LiveData observers, which store each value in a field and call refreshPanel to
 * redraw. Click handlers live in the companion and receive the fragment explicitly. They open a
 * single tracked confirmation dialog or a permission request, then call the view model and close
 * the sheet with onBackPressed. Assistant rows pick their action by comparing their current label
 * text, so the labels and the handlers must stay in step.
 */
package io.agora.avc.app.operation

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.agora.valoran.Constants.AssistState
import com.agora.valoran.Constants.TransLangType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.agora.avc.R
import io.agora.avc.app.master.MainViewModel
import io.agora.avc.bo.AssistantInfo
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.Room
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.convert.getShownName
import io.agora.avc.convert.isLocalUser
import io.agora.avc.convert.navigateTo
import io.agora.avc.dao.PermissionUtils
import io.agora.avc.databinding.AvcFragmentOperationBinding
import io.agora.avc.utils.DensityUtils
import io.agora.avc.utils.JsonUtils
import io.agora.avc.utils.PermissionRequester
import io.agora.avc.utils.ScreenUtils
import io.agora.avc.utils.SpanUtils
import io.agora.avc.utils.StringUtils
import io.agora.frame.base.BaseSheetDialogFragment
import io.agora.logger.Logger

/**
 * The sheet's content is fixed by operationType. TYPE_NORMAL shows the media and kick-out rows,
 * plus the assistant rows when the user is an assistant. TYPE_ASSISTANT redraws only the two
 * assistant rows, with language choices.
 */
class OperationFragment : BaseSheetDialogFragment<OperationViewModel, AvcFragmentOperationBinding>() {
    /**
     * Marks Int fields and parameters meant to hold one of the two panel modes below; the
     * annotation itself performs no check.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class OperationType {
        companion object {
            const val TYPE_NORMAL = 1
            const val TYPE_ASSISTANT = 2
        }
    }

    private var operationUser: ARoomUser? = null

    @OperationType
    private var operationType = 1
    private var assistState: Int = AssistState.DISABLED.value
    private var assistantInfo: AssistantInfo? = null
    private var room: Room? = null
    /**
     * Gates clickability of the audio, video and kick-out rows; true until the view model delivers
     * a value.
     */
    private var operable: Boolean = true
    /**
     * True only when the selected user is a remote assistant; recomputed on every user update.
     */
    private var assistantMode: Boolean = true

    /**
     * The only dialog tracked. Each show method dismisses a visible one before replacing it, and
     * onDestroyView dismisses whatever is left.
     */
    private var confirmDialog: AlertDialog? = null

    /**
     * One-shot flags: the first delivered value fixes row visibility, and later updates only
     * change text and clickability.
     */
    private var controlsInitialized: Boolean = false
    private var userInitialized: Boolean = false
    /**
     * True once the attendee count reaches 20; it makes turning on the local microphone ask for
     * confirmation first.
     */
    private var multiplayerEnabled: Boolean = false

    /**
     * Resolved on first use and then cached. If the fragment has no context at that moment, the
     * colour stays 0 for the fragment's life.
     */
    private val secondaryTextColor by lazy {
        val tv = TypedValue()
        context?.theme?.resolveAttribute(android.R.attr.textColorSecondary, tv, true)
        return@lazy tv.data
    }

    private val primaryColor by lazy {
        val tv = TypedValue()
        context?.theme?.resolveAttribute(R.attr.colorPrimary, tv, true)
        return@lazy tv.data
    }

    private var mainViewModel: MainViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.avc_fragment_operation
    }

    /**
     * Each handler stores its value in a field before redrawing, so a redraw reads the latest
     * value of every stream. The one-shot visibility in onOperableChanged reads operationUser,
     * though, so its result depends on whether the user was delivered first.
     */
    override fun allocObserver() {
        mViewModel?.selectedUserData?.observe(this, ::onOperationUserChanged)
        mViewModel?.operationEnabled?.observe(this, ::onOperableChanged)
        mViewModel?.roomData?.observe(this, ::onRoomChanged)
        mViewModel?.localAssistantState?.observe(this, ::onAssistStateChanged)
        mViewModel?.assistantInfoData?.observe(this, ::onAssistantInfoChanged)
        mViewModel?.eventData?.observe(this, ::onNavigateUpRequested)
        mViewModel?.attendeeCount?.observe(this, ::onMultiplayerChanged)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Decoding is left to the view model; the panel draws the user only when selectedUserData
        // emits. The observers are bound to this lifecycle and deliver from onStart, so
        // operationType below is already set by the time any handler runs.
        arguments?.getString(ARGUMENT_USER)?.let { mViewModel?.selectUserFromJson(it) }
        arguments?.getInt(OPERATION_TYPE)?.also {
            operationType = it
        }
            ?: run {
                Logger.e(
                    TAG,
                    "If the parameter operationType is not passed, the pop-up window will be closed automatically"
                )
                NavHostFragment.findNavController(this).navigateUp()
            }
    }

    override fun onStart() {
        super.onStart()
        // Tapping outside the sheet cancels the dialog.
        mDialog.setCanceledOnTouchOutside(true)
        // The current orientation is applied on every start, because onConfigurationChanged only
        // fires on later changes.
        onConfigurationChanged(resources.configuration)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // In landscape the sheet is half-width at the end edge; in portrait it is full-width at
        // the start edge. For example, a 2400-pixel-wide landscape screen gives a 1200-pixel
        // sheet.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutSheetEnd()
        } else {
            layoutSheetStart()
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // Activity-scoped, so permission denials reach the view model the activity shares rather
        // than this fragment's own.
        mainViewModel = getViewModel(requireActivity().viewModelStore, MainViewModel::class.java)

        // The touchOutside view closes the sheet the same way a back press does.
        mBinding.touchOutside.setOnClickListener { onCloseClick(this, it) }

        // Listeners forward to companion functions that take the fragment explicitly.
        mBinding.audioAction.setOnClickListener { onAudioClick(this, it) }
        mBinding.videoAction.setOnClickListener { onVideoClick(this, it) }
        mBinding.llKickOut.setOnClickListener { onKickOutClick(this, it) }

        mBinding.llAssistantOperation1.setOnClickListener { onAssistantOriginalClick(this, it) }
        mBinding.llAssistantOperation2.setOnClickListener { onAssistantListenClick(this, it) }
    }

    /**
     * Null updates are ignored and the last user is kept. Assistant-row visibility and the first
     * assistant labels are set only for the first non-null user, because userInitialized is never
     * cleared. Later users still recompute assistantMode and redraw. Example: a remote assistant
     * sets assistantMode true and shows both rows, while a local user never does.
     */
    private fun onOperationUserChanged(user: ARoomUser?) {
        if (user != null) {
            operationUser = user
            assistantMode = !user.isLocalUser() && operationUser?.isAssistant == true
            if (!userInitialized) {
                userInitialized = true
                if (assistantMode) {
                    updateAssistantTexts()
                }
                setAssistantVisible(assistantMode)
            }
            refreshPanel()
        }
    }

    /**
     * Media-row visibility is decided once, from the first value and only in TYPE_NORMAL. A first
     * value of false hides audio, video and kick-out for the rest of the sheet's life; later
     * values only change clickability through refreshPanel.
     */
    private fun onOperableChanged(value: Boolean) {
        operable = value
        if (operationType == OperationType.TYPE_NORMAL && !controlsInitialized) {
            controlsInitialized = true
            updateMediaActionVisibility(value)
        }
        refreshPanel()
    }

    private fun onRoomChanged(room: Room?) {
        this.room = room
        refreshPanel()
    }

    /**
     * Assistant labels depend on both the assist state and the language type, so this handler and
     * the next one redraw them, but only while the selected user is an assistant.
     */
    private fun onAssistStateChanged(value: Int) {
        assistState = value
        if (assistantMode) {
            updateAssistantTexts()
        }
    }

    private fun onAssistantInfoChanged(info: AssistantInfo?) {
        assistantInfo = info
        if (assistantMode) {
            updateAssistantTexts()
        }
    }

    /**
     * Any event value, including null, closes the sheet.
     */
    private fun onNavigateUpRequested(event: Any?) {
        findNavController().navigateUp()
    }

    /**
     * Example: 19 attendees leaves it false; 20 sets it true.
     */
    private fun onMultiplayerChanged(value: Int) {
        multiplayerEnabled = value >= 20
    }

    /**
     * TYPE_ASSISTANT never touches the media rows; any other type redraws the title and the
     * buttons.
     */
    private fun refreshPanel() {
        if (operationType == OperationType.TYPE_ASSISTANT) {
            showAssistantPanel()
        } else {
            refreshOperationButtons()
        }
    }

    /**
     * A missing user reads as closed and not pending. Each label offers the opposite of the
     * current state, which matches the toggle computed in onAudioClick and onVideoClick.
     */
    private fun refreshOperationButtons() {
        updateTitle()

        val audioOpened = operationUser?.audioState ?: false
        val videoOpened = operationUser?.videoState ?: false

        mBinding.ivAudio.opened = audioOpened
        mBinding.ivAudio.loading = operationUser?.isAudioPending ?: false
        mBinding.tvAudio.text =
            getString(if (audioOpened) R.string.avc_audio_operation_disable_text else R.string.avc_audio_operation_enable_text)

        mBinding.ivVideo.opened = videoOpened
        mBinding.ivVideo.loading = operationUser?.isVideoPending ?: false
        mBinding.tvVideo.text =
            getString(if (videoOpened) R.string.avc_video_operation_disable_text else R.string.avc_video_operation_enable_text)

        // A row is clickable only when operable and not pending. Example: operable=true with audio
        // pending gives an activated but unclickable audio row; operable=false deactivates all
        // three rows.
        mBinding.audioAction.isClickable = operable && !mBinding.ivAudio.loading
        mBinding.ivAudio.isActivated = operable
        mBinding.tvAudio.isActivated = operable

        mBinding.videoAction.isClickable = operable && !mBinding.ivVideo.loading
        mBinding.ivVideo.isActivated = operable
        mBinding.tvVideo.isActivated = operable

        mBinding.llKickOut.isClickable = operable
        mBinding.ivKickOut.isActivated = operable
        mBinding.tvKickOut.isActivated = operable

        // TYPE_ASSISTANT panels skip this method; there the rows stay clickable because
        // setOnClickListener in initialize made them so.
        mBinding.llAssistantOperation1.isClickable = assistantMode
        mBinding.llAssistantOperation2.isClickable = assistantMode
    }

    /**
     * Shows both rows regardless of assistantMode, since this panel exists only to pick a
     * language.
     */
    private fun showAssistantPanel() {
        mBinding.llAssistantOperation1.visibility = View.VISIBLE
        mBinding.llAssistantOperation2.visibility = View.VISIBLE

        updateAssistantTexts()
    }

    /**
     * For an assistant, the title comes from the assistant label logic instead of the user's name.
     */
    private fun updateTitle() {
        if (assistantMode) {
            updateAssistantTexts()
        } else {
            mBinding.tvTitle.text = buildUserTitle()
        }
    }

    /**
     * Branch order matters. TYPE_ASSISTANT always shows the language choices. Otherwise a disabled
     * assistant offers open actions, titled by its language (EN or ZH), and an enabled one offers
     * close plus an origin-sound toggle. A disabled state whose type is neither EN nor ZH, or a
     * null assistantInfo, falls to the last branch and shows close labels. The click handlers
     * match these exact strings, so changing a label here changes which action fires.
     */
    private fun updateAssistantTexts() {
        if (operationType == OperationType.TYPE_ASSISTANT) {
            mBinding.tvTitle.text = getString(R.string.avc_as_setting_title)
            mBinding.tvAssistantOperation1.text = getString(R.string.avc_as_setting_choice_en)
            mBinding.tvAssistantOperation2.text = getString(R.string.avc_as_setting_choice_cn)
        } else if (assistState == AssistState.DISABLED.value && assistantInfo?.type == TransLangType.EN.value) {
            mBinding.tvTitle.text = getString(R.string.avc_as_open_title_en)
            mBinding.tvAssistantOperation1.text = getString(R.string.avc_as_open_button_original)
            mBinding.tvAssistantOperation2.text = getString(R.string.avc_as_open_button_listen)
        } else if (assistState == AssistState.DISABLED.value && assistantInfo?.type == TransLangType.ZH.value) {
            mBinding.tvTitle.text = getString(R.string.avc_as_open_title_cn)
            mBinding.tvAssistantOperation1.text = getString(R.string.avc_as_open_button_original)
            mBinding.tvAssistantOperation2.text = getString(R.string.avc_as_open_button_listen)
        } else if (assistState == AssistState.ENABLE_WITH_ORIGIN_SOUND.value) {
            mBinding.tvTitle.text = getString(R.string.avc_as_close_title)
            mBinding.tvAssistantOperation1.text = getString(R.string.avc_as_close_button_close)
            mBinding.tvAssistantOperation2.text = getString(R.string.avc_as_close_button_orginal_close)
        } else if (assistState == AssistState.ENABLE_WITHOUT_ORIGIN_SOUND.value) {
            mBinding.tvTitle.text = getString(R.string.avc_as_close_title)
            mBinding.tvAssistantOperation1.text = getString(R.string.avc_as_close_button_close)
            mBinding.tvAssistantOperation2.text = getString(R.string.avc_as_close_button_orginal_open)
        } else {
            mBinding.tvTitle.text = getString(R.string.avc_as_close_title)
            mBinding.tvAssistantOperation1.text = getString(R.string.avc_as_close_button_close)
            mBinding.tvAssistantOperation2.text = getString(R.string.avc_as_close_button_orginal_close)
        }
    }

    /**
     * Kick-out needs a visible panel and a user who is neither local nor an assistant. If no user
     * has arrived yet, operationUser is null, both type checks pass, and kick-out is shown.
     */
    private fun updateMediaActionVisibility(visible: Boolean) {
        mBinding.audioAction.visibility = if (visible) View.VISIBLE else View.GONE
        mBinding.videoAction.visibility = if (visible) View.VISIBLE else View.GONE
        mBinding.llKickOut.visibility =
            if (operationUser !is LocalUser && visible && operationUser?.isAssistant != true) View.VISIBLE else View.GONE
    }

    private fun setAssistantVisible(assistantMode: Boolean) {
        mBinding.llAssistantOperation1.visibility = if (assistantMode) View.VISIBLE else View.GONE
        mBinding.llAssistantOperation2.visibility = if (assistantMode) View.VISIBLE else View.GONE
    }

    /**
     * In an internal room, a user logged in through a third party shows the third-party name, with
     * a non-empty alias on a second line at 12dp in the secondary text colour. Otherwise the plain
     * name is shown. A null name falls back to the unknown-user string, so a null thirdPartyName
     * with an alias present gives the unknown label followed by the alias.
     */
    private fun buildUserTitle(): SpannableStringBuilder {
        val builder = SpanUtils()

        if (room?.isInternal() == true && operationUser?.isThirdPartyLoggedIn == true) {
            builder.append(operationUser?.thirdPartyName ?: StringUtils.getString(R.string.avc_unknown_user))
            if (operationUser?.thirdPartyAlias != null && operationUser?.thirdPartyAlias!!.isNotEmpty()) {
                builder.append("\n").append(operationUser?.thirdPartyAlias ?: "").setFontSize(DensityUtils.dp2px(12F))
                    .setForegroundColor(secondaryTextColor)
            }
        } else {
            builder.append(operationUser?.name ?: StringUtils.getString(R.string.avc_unknown_user))
        }
        return builder.create()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Used only for remote users. setCancelable(false) blocks back presses and outside taps, so
     * only the buttons close the dialog; Confirm goes to confirmMuteVideo.
     */
    private fun showCameraRequestDialog(user: ARoomUser, enabled: Boolean) {
        val context = context ?: return
        if (isDialogShowing()) {
            confirmDialog?.dismiss()
        }
        confirmDialog = MaterialAlertDialogBuilder(context, R.style.avc_CustomMaterialAlertDialog)
            .setTitle(R.string.avc_start_request)
            .setCancelable(false)
            .setMessage(buildInviteMessage(context, false, enabled, user.getShownName()))
            .setNegativeButton(R.string.avc_cancel, ::ignoreDialogClick)
            .setPositiveButton(R.string.avc_confirm) { dialog, which ->
                confirmMuteVideo(
                    user,
                    this,
                    enabled,
                    dialog,
                    which
                )
            }
            .show()
    }

    /**
     * Example: microphone=true with enableState=false selects
     * avc_peer_invite_microphone_mute_confirm; microphone=false with enableState=true selects
     * avc_peer_invite_camera_confirm. The name fills the string's placeholder, using the
     * unknown-user string when it is null.
     */
    private fun buildInviteMessage(
        context: Context,
        microphone: Boolean,
        enableState: Boolean,
        userName: CharSequence?
    ): String {
        val shownName = userName ?: context.getString(R.string.avc_unknown_user)
        val messageResId = if (microphone) {
            if (enableState) {
                R.string.avc_peer_invite_microphone_confirm
            } else {
                R.string.avc_peer_invite_microphone_mute_confirm
            }
        } else {
            if (enableState) {
                R.string.avc_peer_invite_camera_confirm
            } else {
                R.string.avc_peer_invite_camera_mute_confirm
            }
        }
        return StringUtils.getString(messageResId, shownName)
    }

    /**
     * Microphone counterpart of showCameraRequestDialog, sharing the same confirmDialog slot.
     */
    private fun showMicrophoneRequestDialog(user: ARoomUser, enable: Boolean) {
        val context = context ?: return
        if (isDialogShowing()) {
            confirmDialog?.dismiss()
        }
        confirmDialog = MaterialAlertDialogBuilder(context, R.style.avc_CustomMaterialAlertDialog)
            .setTitle(R.string.avc_start_request)
            .setCancelable(false)
            .setMessage(buildInviteMessage(context, true, enable, user.getShownName()))
            .setNegativeButton(R.string.avc_cancel, ::ignoreDialogDismiss)
            .setPositiveButton(R.string.avc_confirm) { dialog, which ->
                confirmMuteAudio(
                    user,
                    this,
                    enable,
                    dialog,
                    which
                )
            }
            .show()
    }

    private fun isDialogShowing(): Boolean {
        return confirmDialog?.isShowing == true
    }

    /**
     * Confirmed removal goes through confirmKickOut; the null negative listener still lets that
     * button close the dialog.
     */
    private fun showKickOutDialog(user: ARoomUser) {
        val context = context ?: return
        if (isDialogShowing()) {
            confirmDialog?.dismiss()
        }
        confirmDialog = MaterialAlertDialogBuilder(context, R.style.avc_CustomMaterialAlertDialog)
            .setTitle(R.string.avc_kick_out)
            .setCancelable(false)
            .setMessage(context.getString(R.string.avc_pop_confirm_kick, user.getShownName()))
            .setPositiveButton(R.string.avc_kick_out_action) { dialog, which ->
                confirmKickOut(
                    this,
                    user,
                    dialog,
                    which
                )
            }
            .setNegativeButton(R.string.avc_cancel, null)
            .show()
    }

    /**
     * Both layouts expand the sheet fully and skip the collapsed state, so dragging down closes
     * the sheet instead of stopping half-way.
     */
    private fun layoutSheetStart() {
        val layoutParams = mBinding.container.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = ScreenUtils.getScreenWidth()
        layoutParams.gravity = Gravity.START
        mBinding.container.layoutParams = layoutParams
        mBehavior?.skipCollapsed = true
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun layoutSheetEnd() {
        val layoutParams = mBinding.container.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = ScreenUtils.getScreenWidth() / 2
        layoutParams.gravity = Gravity.END
        mBinding.container.layoutParams = layoutParams
        mBehavior?.skipCollapsed = true
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Video changes only when the granted list contains CAMERA, and then the sheet closes. A
     * denial leaves the sheet open and passes both lists to MainViewModel.
     */
    private fun requestCameraPermission(user: LocalUser, enabled: Boolean) {
        PermissionRequester.permission("CAMERA")
            .callback(object : PermissionRequester.FullCallback {
                override fun onGranted(permissionsGranted: List<String>) {
                    val isAllSuccess = PermissionUtils.hasPermissions(
                        permissionsGranted,
                        arrayOf(Manifest.permission.CAMERA)
                    )
                    if (isAllSuccess) {
                        mViewModel?.setUserVideoEnabled(user, enabled)
                        onBackPressed()
                    }
                }

                override fun onDenied(
                    permissionsDeniedForever: List<String>,
                    permissionsDenied: List<String>
                ) {
                    mainViewModel?.onPermissionsDenied(
                        permissionsDeniedForever,
                        permissionsDenied
                    )
                }
            }).request()
    }

    /**
     * Turning the microphone on with 20 or more attendees asks a yes/no question first. Yes
     * continues to the permission request through confirmMicrophoneRequest, and No does nothing.
     * Turning it off, or having fewer attendees, goes straight to the permission request.
     */
    private fun handleMicrophoneToggle(user: LocalUser, enabled: Boolean) {
        if (enabled && multiplayerEnabled) {
            val context = context ?: return
            confirmDialog?.dismiss()
            confirmDialog = MaterialAlertDialogBuilder(context, R.style.avc_CustomMaterialAlertDialog)
                .setCancelable(false)
                .setMessage(context.getString(R.string.avc_microphone_multiplayer_request))
                .setNegativeButton(R.string.avc_no_button, ::ignoreDialogAction)
                .setPositiveButton(R.string.avc_yes_button) { dialog, which ->
                    confirmMicrophoneRequest(
                        this,
                        user,
                        enabled,
                        dialog,
                        which
                    )
                }
                .show()
        } else {
            requestMicrophonePermission(user, enabled)
        }
    }

    /**
     * Same flow as requestCameraPermission, but it requires RECORD_AUDIO before
     * setUserAudioEnabled runs.
     */
    private fun requestMicrophonePermission(user: LocalUser, enabled: Boolean) {
        PermissionRequester.permission("MICROPHONE")
            .callback(object : PermissionRequester.FullCallback {
                override fun onGranted(permissionsGranted: List<String>) {
                    val isAllSuccess = PermissionUtils.hasPermissions(
                        permissionsGranted,
                        arrayOf(Manifest.permission.RECORD_AUDIO)
                    )
                    if (isAllSuccess) {
                        mViewModel?.setUserAudioEnabled(user, enabled)
                        onBackPressed()
                    }
                }

                override fun onDenied(
                    permissionsDeniedForever: List<String>,
                    permissionsDenied: List<String>
                ) {
                    mainViewModel?.onPermissionsDenied(
                        permissionsDeniedForever,
                        permissionsDenied
                    )
                }
            }).request()
    }

    /**
     * Dismissed before super, so the dialog does not outlive the view it was shown over; clearing
     * the field drops the reference.
     */
    override fun onDestroyView() {
        confirmDialog?.dismiss()
        confirmDialog = null
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "[UI][Operation]"

        /**
         * Argument keys: navigateTo writes both, and onViewCreated reads them back.
         */
        const val ARGUMENT_USER = "argument_user"
        const val OPERATION_TYPE = "operation_type"

        /**
         * The user travels as JSON in the bundle and is decoded again by the view model in
         * onViewCreated.
         */
        fun navigateTo(fragment: Fragment, user: ARoomUser, @OperationType operationType: Int = OperationType.TYPE_NORMAL) {
            Logger.i(TAG, "navigateTo, from:${fragment.javaClass.simpleName}, user:${user.streamId}, operationType:$operationType")
            fragment.navigateTo(
                R.id.action_global_operation, bundleOf(
                    ARGUMENT_USER to JsonUtils.toJson(user),
                    OPERATION_TYPE to operationType
                )
            )
        }

        /**
         * Negative-button listeners do nothing here; AlertDialog buttons dismiss the dialog on
         * their own.
         */
        @JvmStatic
        private fun ignoreDialogClick(dialog: DialogInterface, which: Int) {
            // no-op
        }

        /**
         * Passes the chosen state, on or off, to the view model and closes the sheet without
         * waiting for a result.
         */
        @JvmStatic
        private fun confirmMuteVideo(
            user: ARoomUser,
            fragment: OperationFragment,
            enabled: Boolean,
            dialog: DialogInterface,
            which: Int
        ) {
            Logger.i(
                TAG,
                "I request mute remote user(${user.streamId}) video"
            )
            fragment.mViewModel?.setUserVideoEnabled(user, enabled)
            fragment.onBackPressed()
        }

        @JvmStatic
        private fun ignoreDialogDismiss(dialog: DialogInterface, which: Int) {
            // no-op
        }

        @JvmStatic
        private fun confirmMuteAudio(
            user: ARoomUser,
            fragment: OperationFragment,
            enabled: Boolean,
            dialog: DialogInterface,
            which: Int
        ) {
            Logger.i(
                TAG,
                "I request mute remote user(${user.streamId}) audio"
            )
            fragment.mViewModel?.setUserAudioEnabled(user, enabled)
            fragment.onBackPressed()
        }

        /**
         * Requests the removal and closes the sheet at once; no result is awaited.
         */
        @JvmStatic
        private fun confirmKickOut(
            fragment: OperationFragment,
            user: ARoomUser,
            dialog: DialogInterface,
            which: Int
        ) {
            fragment.mViewModel?.kickOutUser(user)
            fragment.onBackPressed()
        }

        @JvmStatic
        private fun onCloseClick(fragment: OperationFragment, view: View) {
            fragment.onBackPressed()
        }

        /**
         * The target state is the inverse of the icon, so an opened icon means the click asks to
         * turn audio off. Remote users get a confirmation dialog; the local user goes through the
         * multiplayer check and the permission flow. A click before any user arrives is ignored.
         */
        @JvmStatic
        private fun onAudioClick(fragment: OperationFragment, view: View) {
            Logger.i(
                TAG,
                "local user click audio button, operationUser:${fragment.operationUser}"
            )
            val user = fragment.operationUser ?: return
            val enabled = !fragment.mBinding.ivAudio.opened
            if (user !is LocalUser) {
                fragment.showMicrophoneRequestDialog(user, enabled)
            } else {
                fragment.handleMicrophoneToggle(user, enabled)
            }
        }

        @JvmStatic
        private fun onVideoClick(fragment: OperationFragment, view: View) {
            Logger.i(
                TAG,
                "local user click video button, operationUser:${fragment.operationUser}"
            )
            val user = fragment.operationUser ?: return
            val enabled = !fragment.mBinding.ivVideo.opened
            if (user !is LocalUser) {
                fragment.showCameraRequestDialog(user, enabled)
            } else {
                fragment.requestCameraPermission(user, enabled)
            }
        }

        /**
         * Does nothing before a user arrives; otherwise a confirmation is required before removal.
         */
        @JvmStatic
        private fun onKickOutClick(fragment: OperationFragment, view: View) {
            Logger.i(
                TAG,
                "local user click hangup button, operationUser:${fragment.operationUser}"
            )
            fragment.operationUser?.let {
                fragment.showKickOutDialog(it)
            }

        }

        /**
         * Dispatches on the row's current label, as set by updateAssistantTexts. The open-original
         * label calls enableAssist(false), the close label calls disableAssist, and the English
         * choice applies TransLangType.EN. A label matching no branch does nothing and leaves the
         * sheet open.
         */
        @JvmStatic
        private fun onAssistantOriginalClick(fragment: OperationFragment, view: View) {
            val tag = fragment.mBinding.tvAssistantOperation1.text?.toString()
            if (tag == fragment.getString(R.string.avc_as_open_button_original)) {
                Logger.i(
                    TAG,
                    "click assistant function[${fragment.getString(R.string.avc_as_open_button_original)}]"
                )
                fragment.mViewModel.enableAssist(false)
                fragment.onBackPressed()
            } else if (tag == fragment.getString(R.string.avc_as_close_button_close)) {
                Logger.i(
                    TAG,
                    "click assistant function[${fragment.getString(R.string.avc_as_close_button_close)}]"
                )
                fragment.mViewModel.disableAssist()
                fragment.onBackPressed()
            } else if (tag == fragment.getString(R.string.avc_as_setting_choice_en)) {
                Logger.i(
                    TAG,
                    "click assistant function[${fragment.getString(R.string.avc_as_setting_choice_en)}]"
                )
                fragment.mViewModel.applyAssistant(TransLangType.EN)
                fragment.onBackPressed()
            }
        }

        /**
         * Same label dispatch for the second row. The listen and origin-open labels call
         * enableAssist(true), origin-close calls enableAssist(false), and the Chinese choice
         * applies TransLangType.ZH.
         */
        @JvmStatic
        private fun onAssistantListenClick(fragment: OperationFragment, view: View) {
            val tag = fragment.mBinding.tvAssistantOperation2.text?.toString()
            if (tag == fragment.getString(R.string.avc_as_open_button_listen)) {
                Logger.i(
                    TAG,
                    "click assistant function[${fragment.getString(R.string.avc_as_open_button_listen)}]"
                )
                fragment.mViewModel.enableAssist(true)
                fragment.onBackPressed()
            } else if (tag == fragment.getString(R.string.avc_as_close_button_orginal_close)) {
                Logger.i(
                    TAG,
                    "click assistant function[${fragment.getString(R.string.avc_as_close_button_orginal_close)}]"
                )
                fragment.mViewModel.enableAssist(false)
                fragment.onBackPressed()
            } else if (tag == fragment.getString(R.string.avc_as_close_button_orginal_open)) {
                Logger.i(
                    TAG,
                    "click assistant function[${fragment.getString(R.string.avc_as_close_button_orginal_close)}]"
                )
                fragment.mViewModel.enableAssist(true)
                fragment.onBackPressed()
            } else if (tag == fragment.getString(R.string.avc_as_setting_choice_cn)) {
                Logger.i(
                    TAG,
                    "click assistant function[${fragment.getString(R.string.avc_as_setting_choice_cn)}]"
                )
                fragment.mViewModel.applyAssistant(TransLangType.ZH)
                fragment.onBackPressed()
            }
        }

        @JvmStatic
        private fun ignoreDialogAction(dialog: DialogInterface, which: Int) {
            // no-op
        }

        /**
         * Yes only leads on to the permission request; the audio state changes after that request
         * is granted.
         */
        @JvmStatic
        private fun confirmMicrophoneRequest(
            fragment: OperationFragment,
            user: LocalUser,
            enabled: Boolean,
            dialog: DialogInterface,
            which: Int
        ) {
            fragment.requestMicrophonePermission(user, enabled)
        }
    }
}
