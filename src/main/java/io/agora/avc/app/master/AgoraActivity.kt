package io.agora.avc.app.master

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.agora.valoran.bean.IncomingData
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.agora.avc.R
import io.agora.avc.app.calling.IncomingFragment
import io.agora.avc.bo.AppVersion
import io.agora.avc.bo.Room
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.convert.displayName
import io.agora.avc.databinding.AvcActivityAgoraBinding
import io.agora.avc.issue.BugReporterEvent
import io.agora.avc.manager.upgrade.AppUpgradeManagerImpl
import io.agora.avc.notice.NoticeEvent
import io.agora.avc.notice.NoticeToastListener
import io.agora.avc.rating2.VideoScore
import io.agora.avc.utils.AppUtils
import io.agora.avc.utils.JsonUtils
import io.agora.avc.utils.StringUtils
import io.agora.avc.utils.ToastUtils
import io.agora.avc.widget.AppUpgradeDialog
import io.agora.avc.widget.QualityReportDialog
import io.agora.avc.widget.UploadingDialog
import io.agora.avc.widget.VideoRatingDialog
import io.agora.frame.base.BaseActivity
import io.agora.frame.base.BaseDialogFragment
import io.agora.frame.base.BaseFragment
import io.agora.frame.base.BaseSheetDialogFragment
import io.agora.logger.Logger

/**
 * The app's one activity: it hosts the navigation graph (splash, then welcome or enter, the
 * meeting and the other screens) in nav_fragment and owns MainViewModel, which the screens share
 * through this activity's view model store. It starts the app's controller, hands the intents sent
 * to it (incoming call push, meeting and notification opens, io.agora.vcall.JOIN_ROOM and
 * CREATE_ROOM) to MainViewModel.handleIntent, and passes Back to the screen shown.
 */
class AgoraActivity : BaseActivity<MainViewModel, AvcActivityAgoraBinding>() {

    /**
     * The room mode (RoomMode value) the screens were last laid out for.
     */
    var roomMode: Int = 0
        /**
         * This changes only in initialize and applyMode.
         */
        private set

    private var upgradeDialog: AppUpgradeDialog? = null

    /** The bug report upload shown, and its stored problem's id. */
    private var uploadingDialog: UploadingDialog? = null
    private var uploadingId: Long? = null
    /** The quality report asked as a meeting is left; what waits for it to close (the call rating). */
    private var qualityDialog: QualityReportDialog? = null
    private var afterQualityReport: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.avc_activity_agora

    override fun allocObserver() {
        // The room was left (LEAVE_ROOM_EVENT posts the current room, then null): back to enter.
        mViewModel.roomLiveData.observe(this) { onRoomChanged(it) }
        mViewModel.incomingCallLiveData.observe(this) { onIncomingCall(it) }
        mViewModel.tokenErrorLiveData.observe(this) { ToastUtils.showShort(R.string.avc_oem_token_error) }
        mViewModel.permissionDeniedLiveData.observe(this) {
            ToastUtils.showShort(StringUtils.getString(R.string.avc_permission_denied, it))
        }
        // The downloaded upgrade's apk path.
        mViewModel.upgradePathLiveData.observe(this) { mViewModel.installApk(it) }
        // The server's version answer (checkForUpgrade) and the APK download's progress.
        mViewModel.appVersionLiveData.observe(this) { onAppVersion(it) }
        mViewModel.downloadProgressLiveData.observe(this) { upgradeDialog?.setProgress(it) }
        // The notices that NoticeManager sends as a toast or as a dialog.
        mViewModel.toastLiveData.observe(this) { it?.let(NoticeToastListener(this)::onNotice) }
        mViewModel.dialogLiveData.observe(this) { it?.let { notice -> showNoticeDialog(notice) } }
        // A link to another room while in one (LinkManager): the user chooses to switch.
        mViewModel.linkRoomLiveData.observe(this) { it?.let { room -> askToSwitchRoom(room) } }
        // A secure-room link that needs a third-party sign-in: the sign-in choices.
        mViewModel.loginRequestLiveData.observe(this) { navController()?.navigate(R.id.loginOperation) }
        // A sign-in succeeded (WEWORK_LOGIN): its page closes, back where the user started.
        mViewModel.weworkLoginLiveData.observe(this) {
            // Both pops are inclusive. The web page is popped only if no weworkWeb entry is in the
            // stack.
            navController()?.run { popBackStack(R.id.weworkWeb, true) || popBackStack(R.id.web, true) }
        }
        // The audio's quality measured in the room (an audio issue's recording): the audio rating.
        mViewModel.mosScoreLiveData.observe(this) {
            navController()?.navigate(R.id.audioRating, Bundle().apply { putString("data", JsonUtils.toJson(it)) })
        }
        // The video rating: the user chooses whose video to record, then rates it when it ends.
        mViewModel.videoRatingStartLiveData.observe(this) { chooseVideoToRate(it) }
        mViewModel.videoRatingFinishLiveData.observe(this) { rateVideo(it) }
        // A bug report's upload (BugReporterImpl): its status, which the user may stop or retry.
        mViewModel.bugReportLiveData.observe(this) { showBugReportStatus(it) }
        // The quality of a meeting that may be reported, asked as the user leaves it.
        mViewModel.qualityLiveData.observe(this) { quality ->
            qualityDialog = QualityReportDialog(this).apply {
                setConversationQuality(quality)
                setOnSubmitClickListener { mViewModel.saveQuality(it) }
                setOnDismissListener {
                    qualityDialog = null
                    // The waiting action is cleared before it runs, so it runs once; one it queues
                    // itself waits for the next report.
                    afterQualityReport?.also { afterQualityReport = null }?.invoke()
                }
                show()
            }
        }
    }

    /** Runs [action] once no quality report is open: the user sees one at a time. */
    fun afterQualityReport(action: () -> Unit) {
        // Only one action waits, so a later call replaces an earlier one still waiting.
        if (qualityDialog == null) action() else afterQualityReport = action
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // The mode is read before the view model is initialized.
        roomMode = mViewModel.getRoomMode()
        mViewModel.initialize()
        mViewModel.checkForUpgrade(false)
        // A recreated activity has handled its intent already.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent is stored so later reads of the activity's intent, such as a link's data
        // on the enter screen, see this one and not the first.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        mViewModel.onAppStarted()
    }

    override fun onStop() {
        super.onStop()
        mViewModel.onAppStopped()
    }

    private fun handleIntent(intent: Intent?) {
        val action = intent?.action
        Logger.i(TAG, "handle intent, action:$action")
        // The launcher's own intent carries nothing to handle.
        if (action == null || action == Intent.ACTION_MAIN) return
        mViewModel.handleIntent(intent)
        // The meeting is brought forward only when the intent is one of the meeting opens and a
        // room is on.
        if (action in MEETING_ACTIONS && mViewModel.hasRoom()) {
            showMeeting()
        }
    }

    private fun navController(): NavController? {
        val host = supportFragmentManager.findFragmentById(R.id.nav_fragment) as? NavHostFragment
        return host?.navController
    }

    private fun currentFragment(): Fragment? {
        val host = supportFragmentManager.findFragmentById(R.id.nav_fragment) ?: return null
        // The primary navigation fragment is used, or the last one added when none is set.
        val shown = host.childFragmentManager.primaryNavigationFragment
            ?: host.childFragmentManager.fragments.lastOrNull()
        // A screen with its own graph (the address book) hands on to its page shown.
        val nested = shown?.childFragmentManager?.fragments?.firstOrNull { it is NavHostFragment }
        return nested?.childFragmentManager?.primaryNavigationFragment ?: shown
    }

    /**
     * Brings the meeting screen forward when the room is on but another screen shows.
     */
    private fun showMeeting() {
        val controller = navController() ?: return
        if (controller.currentDestination?.id != R.id.meeting) {
            // The existing meeting screen is reused if it is in the back stack; a new one is
            // pushed only when it is not, so two meeting screens never stack.
            if (!controller.popBackStack(R.id.meeting, false)) {
                controller.navigate(R.id.meeting)
            }
        }
    }

    private fun onRoomChanged(room: Room?) {
        // Only the leave, which is the null value, is handled here.
        if (room != null) return
        val controller = navController() ?: return
        // Leaving the room moves to enter only from the meeting screen; any other screen stays
        // where it is.
        if (controller.currentDestination?.id == R.id.meeting) {
            Logger.i(TAG, "the room is left, back to enter")
            // Popping back to enter is tried first; navigate runs only when enter is not in the
            // stack.
            if (!controller.popBackStack(R.id.enter, false)) {
                controller.navigate(R.id.enter)
            }
        }
    }

    /**
     * A newer version than the running one is offered; the dialog forces it below the minimum.
     */
    private fun onAppVersion(version: AppVersion?) {
        val latest = version?.latest?.v ?: return
        // Only a strictly newer version is offered; an equal or older one shows nothing.
        if (AppUpgradeManagerImpl.compareVersions(latest, AppUtils.getAppVersionName()) <= 0) return
        // The earlier dialog is closed so that only one upgrade dialog is open.
        upgradeDialog?.dismiss()
        upgradeDialog = AppUpgradeDialog(this, version, object : AppUpgradeDialog.OnUpgradeListener {
            override fun onUpgrade(appVersion: AppVersion) = mViewModel.downloadUpgrade(appVersion)
            override fun onCancel() {}
        }).also { it.show() }
    }

    /**
     * A notice of the dialog type: its text, formatted with the notice's argument, until dismissed.
     */
    private fun showNoticeDialog(notice: NoticeEvent) {
        // A notice code that has no string shows nothing.
        val text = notice.code.stringsId?.let { getString(it, notice.obj) } ?: return
        AlertDialog.Builder(this).setMessage(text).setPositiveButton(android.R.string.ok, null).show()
    }

    /**
     * Switching leaves this room; the linked one is joined once the leave is reported.
     */
    private fun askToSwitchRoom(room: Room) {
        AlertDialog.Builder(this).setMessage(getString(R.string.avc_link_enter_new_room, room.name))
            .setPositiveButton(android.R.string.ok) { _, _ -> mViewModel.updateRoom(room) }
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    /**
     * The room's other videos, each user once; the one chosen is recorded.
     */
    private fun chooseVideoToRate(users: List<ARoomUser>) {
        // The names are built from the deduplicated list, so the picked index points into choices
        // and not into users.
        val choices = users.distinctBy { it.streamId }
        val names = choices.map { "${it.displayName}(${it.streamId})" }.toTypedArray()
        MaterialAlertDialogBuilder(this, R.style.avc_CustomMaterialAlertDialog)
            .setTitle(R.string.avc_test_video_rate)
            .setItems(names) { _, which -> mViewModel.startVideoRating(choices[which].streamId) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> mViewModel.clearVideoRating() }
            .show()
    }

    /**
     * The recorded video's rating, written beside the recording.
     */
    private fun rateVideo(score: VideoScore) {
        // The variable is declared first so the listener can dismiss the dialog it belongs to.
        var dialog: AlertDialog? = null
        dialog = VideoRatingDialog(this, videoScore = score)
            .setOnRatingClickListener(object : VideoRatingDialog.OnRatingClickListener {
                override fun onRatingClick(videoScore: VideoScore) {
                    mViewModel.submitVideoRating(videoScore)
                    dialog?.dismiss()
                }
            }).setTitle(R.string.avc_video_rating_title).show()
    }

    /**
     * Uploading (the user may stop it), uploaded, or failed (the user may send it again).
     */
    private fun showBugReportStatus(event: BugReporterEvent) {
        // A problem with no id shows no dialog.
        val id = event.problem.id ?: return
        // The dialog that is showing is reused for the same problem id; a closed dialog or another
        // problem gets a new one.
        val dialog = uploadingDialog?.takeIf { it.isShowing && uploadingId == id } ?: UploadingDialog.build {
            context = this@AgoraActivity
            checkAgain = true
            cancelClickListener = object : UploadingDialog.OnCancelClickListener {
                override fun onCancelClick() = mViewModel.cancelBugReport(id)
            }
            retryClickListener = object : UploadingDialog.OnRetryClickListener {
                override fun onRetryClick() = mViewModel.retryBugReport(id)
            }
        }
        uploadingDialog = dialog
        uploadingId = id
        dialog.show(event.status)
    }

    /**
     * An incoming call opens the calling screen; null (timed out or cancelled) closes it.
     */
    private fun onIncomingCall(data: IncomingData?) {
        val controller = navController() ?: return
        if (data == null) {
            // The incoming screen is closed only while it is the one shown, so a call ended
            // elsewhere leaves navigation alone.
            if (controller.currentDestination?.id == R.id.incoming) {
                controller.navigateUp()
            }
            return
        }
        val args = Bundle().apply { putString(IncomingFragment.ARG_DATA, JsonUtils.toJson(data)) }
        controller.navigate(R.id.incoming, args)
    }

    /**
     * Called by the mine screen when the room mode changed; the screens below it read the mode
     * again when they show, so only the mode kept here is updated.
     */
    fun applyMode(mode: Int) {
        Logger.i(TAG, "apply room mode:$mode, was:$roomMode")
        roomMode = mode
    }

    /**
     * Back goes to the screen shown, which goes up or closes the app.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Fragments of the app's base types handle Back themselves; anything else gets the default
        // behaviour.
        when (val fragment = currentFragment()) {
            is BaseFragment<*, *> -> fragment.onBackPressed()
            is BaseSheetDialogFragment<*, *> -> fragment.onBackPressed()
            is BaseDialogFragment<*, *> -> fragment.onBackPressed()
            else -> super.onBackPressed()
        }
    }

    companion object {
        private const val TAG = "[UI][Agora]"

        /**
         * The opens of the ongoing meeting: its notification, a media request, the screen share
         * notification.
         */
        private val MEETING_ACTIONS = setOf(
            "NOTIFICATION_OPEN",
            "MEETING_EVENT_OPEN",
            "io.agora.avc.MEETING_EVENT_VIDEO",
            "io.agora.avc.AgoraActivity",
        )
    }
}
