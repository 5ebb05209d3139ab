/*
 * Backs the main screen. It starts the room controller, logs the local user in, fetches the app
 * config, and turns app events into LiveData that the UI observes. initialize() sets things up in
 * order: sign-in, then the controller, then the login. The login callback configures the
 * controller and the push channel and then fetches the config; sound assets are copied last.
 * Intents from outside the app go through handleIntent, which dispatches by action to a token
 * join, an accepted camera request, an incoming call or an invite link. onEventReceived maps each
 * event type listed by getUIEvents onto a LiveData post. Upgrade methods report download progress
 * as a percentage, or -1 on error.
 */
package io.agora.avc.app.master

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.agora.valoran.Constants
import com.agora.valoran.bean.IncomingData
import io.agora.avc.MyApplication
import io.agora.avc.R
import io.agora.avc.base.AppViewModel
import io.agora.avc.bo.AppConfig
import io.agora.avc.bo.AppVersion
import io.agora.avc.bo.ConversationQuality
import io.agora.avc.bo.Issue
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.MeetingNotification
import io.agora.avc.bo.MosScore
import io.agora.avc.bo.NoticeCode
import io.agora.avc.bo.OemInfo
import io.agora.avc.bo.Room
import io.agora.avc.bo.RoomMode
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.common.RoomManager
import io.agora.avc.common.TelephoneStateMonitor
import io.agora.avc.common.event.EventType as AppEvent
import io.agora.avc.common.event.EventBus
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.dao.PermissionUtils
import io.agora.avc.convert.displayName
import io.agora.avc.report.BiReporter
import io.agora.avc.issue.BugReporterEvent
import io.agora.avc.issue.IssueRepository
import io.agora.avc.dump.audio.AudioDumper
import io.agora.avc.link.LinkActions
import io.agora.avc.logging.LogUploadApi
import io.agora.avc.notice.NoticeCallback
import io.agora.avc.notice.NoticeEvent
import io.agora.avc.prefs.SpLiteProxy
import io.agora.avc.push.PushKeys
import io.agora.avc.push.PushManager
import io.agora.avc.quality.QualityReporter
import io.agora.avc.rating.CallRatingController
import io.agora.avc.rating2.VideoRating
import io.agora.avc.rating2.VideoScore
import io.agora.avc.signin.SignInController
import io.agora.avc.manager.upgrade.AppUpgradeManager
import io.agora.avc.net.ApiCallback
import io.agora.avc.net.download.ApkDownloader
import io.agora.avc.receiver.MediaRequestReceiver
import io.agora.avc.service.DaemonService
import io.agora.avc.core.AccountInfo
import io.agora.avc.core.AppSettingsStore
import io.agora.avc.core.LocalUserRepository
import io.agora.avc.core.RoomRepository
import io.agora.avc.retry.FixedDelayRetry as RetryWithDelay
import io.agora.avc.utils.AppUtils
import io.agora.avc.utils.FileUtils
import io.agora.avc.utils.LocaleUtils
import io.agora.avc.utils.FileUtils2 as StorageUtils
import io.agora.avc.utils.StringUtils
import io.agora.frame.base.livedata.EventLiveData
import io.agora.frame.base.livedata.SingleLiveEvent
import io.agora.logger.LogConverter
import io.agora.logger.Logger
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every constructor argument is injected. The properties room and localUser, read throughout, are
 * not declared in this class; they are used as given. appController is handed to the AppViewModel
 * base and is used here for all media and room calls.
 */
class MainViewModel @Inject internal constructor(
    application: Application,
    appController: RoomManager,
    private val userRepository: LocalUserRepository,
    private val roomRepository: RoomRepository,
    private val appConfigRepository: AppSettingsStore,
    private val equipmentRepository: AccountInfo,
    private val linkManager: LinkActions,
    private val logUploader: LogUploadApi,
    private val qualityManager: QualityReporter,
    private val signInManager: SignInController,
    private val videoRatingManager: VideoRating,
    private val bugReporter: IssueRepository,
    private val biManager: BiReporter,
    private val appEventBus: EventBus,
    private val appUpgradeManager: AppUpgradeManager,
    private val audioDumper: AudioDumper,
    private val callRatingManager: CallRatingController,
    private val noticeManager: NoticeCallback,
    private val pushManager: PushManager,
) : AppViewModel(application, appController) {
    /**
     * The property's own JVM getter would be getKeyboardHeightLiveData(), the same signature as
     * the explicit function further down. Renaming the getter lets both exist.
     */
    @get:JvmName("keyboardHeightLiveDataValue")
    val keyboardHeightLiveData = EventLiveData<Int>()
    /**
     * Receives the checked version from checkForUpgrade, unless a download is already running.
     */
    val appVersionLiveData = EventLiveData<AppVersion>()
    val upgradePathLiveData = EventLiveData<String>()
    val linkRoomLiveData = EventLiveData<Room>()
    val localUserLiveData = EventLiveData<LocalUser>()
    /**
     * Posted with true each time the room is left, so the screen can offer an upgrade dialog then.
     */
    val upgradeDialogEvent = SingleLiveEvent<Boolean>()
    val roomLiveData = EventLiveData<Room>()
    /**
     * Built on first use, which is the first postCurrentRoom call. It needs the application
     * context and listens only while a room exists.
     */
    private val phoneMonitor by lazy { TelephoneStateMonitor(getApplication()) }
    val muteStatusLiveData = EventLiveData<Boolean>()
    val loginRequestLiveData = EventLiveData<Room>()
    val audioModeLiveData = EventLiveData<Int>()
    val videoRatingFinishLiveData = EventLiveData<VideoScore>()
    val toastLiveData = EventLiveData<NoticeEvent>()
    val dialogLiveData = EventLiveData<NoticeEvent>()
    /**
     * Carries the users to rate when a video rating starts; the list comes untouched from the
     * event's payload.
     */
    val videoRatingStartLiveData = EventLiveData<ArrayList<ARoomUser>>()
    val permissionDeniedLiveData = EventLiveData<String>()
    val qualityLiveData = EventLiveData<ConversationQuality>()
    val pendingJoinLiveData = EventLiveData<Unit>()
    val dumpStatusLiveData = EventLiveData<Int>()
    val bugReportLiveData = EventLiveData<BugReporterEvent>()
    val roomModeLiveData = EventLiveData<Int>()
    val volumeLiveData = EventLiveData<Int>()
    val weworkLoginLiveData = EventLiveData<Boolean>()
    /**
     * A SingleLiveEvent, unlike most fields here, so a room entered from a link is delivered once
     * even if observers resubscribe.
     */
    val enterRoomLiveData = SingleLiveEvent<Room>()
    /** The room checker's errors on an invite link's room name or password (LinkManager). */
    val linkRoomErrorLiveData get() = linkManager.roomChecker.resultLiveData
    val newRoomLiveData = EventLiveData<Room>()
    val mosScoreLiveData = EventLiveData<MosScore>()
    val micVolumeLiveData = EventLiveData<Int>()
    val videoStateLiveData = EventLiveData<Boolean>()
    val audioDumpingLiveData = EventLiveData<Boolean>()
    val assistantLiveData = EventLiveData<Boolean>()
    val intentLiveData = EventLiveData<Intent>()
    val upgradeForceLiveData = EventLiveData<Boolean>()
    val incomingCallLiveData = EventLiveData<IncomingData>()
    /**
     * Set to true by checkConnectionState and back to false by unlockLoading. compareAndSet makes
     * each change happen only from the opposite state.
     */
    private val loadingFlag = AtomicBoolean(false)
    /**
     * Records that onAppStopped turned the camera off. onAppStarted then turns it back on only in
     * that case, leaving video the user switched off alone.
     */
    private var videoPausedByApp = false
    /** The user the push channel was started for: a window made again logs the same user in again. */
    private var pushUid: String? = null
    /**
     * Holds the last fetched config as plain LiveData, so a late observer still gets it. A null
     * config from the server is posted as is.
     */
    val appConfigLiveData = MutableLiveData<AppConfig>()
    /**
     * Values are 0 to 100 while downloading, PROGRESS_MAX on success and PROGRESS_ERROR (-1) on
     * failure. An empty value is read as -1 by handleVersion.
     */
    val downloadProgressLiveData = MutableLiveData<Int>()
    val tokenErrorLiveData = EventLiveData<Unit>()
    /**
     * Carries the join or create request parsed from an outside intent; the screen acts on it
     * once.
     */
    val oemInfoEvent = SingleLiveEvent<OemInfo>()
    private val bugReportSubmitLiveData = EventLiveData<Boolean>()
    /**
     * True between WAIT_ASSISTANT_RESULT and APPLY_ASSISTANT_OPERATION_RESULT events.
     */
    private var waitingAssistant = false

    private fun setup() {}

    /**
     * Runs the base class's creation first, then this model's own setup.
     */
    override fun onCreate() {
        super.onCreate()
        setup()
    }

    @Deprecated("")
    private fun checkConnectionState() {
        // The home banner setting is read as the connected flag. When it is off, loading is marked
        // as locked and a non-forced upgrade state is posted.
        val connected = appConfigRepository.isHomeBannerEnabled()
        if (!connected) {
            loadingFlag.compareAndSet(false, true)
            upgradeForceLiveData.postValue(false)
        }
    }

    /**
     * A null config, a missing app section or a null flag all count as no upload. The upload is
     * keyed by the local user's stream id, so nothing is sent before a user is known.
     */
    private fun handleAppConfig(config: AppConfig?) {
        val needUploadLog = config?.app?.needUploadLog ?: false
        if (needUploadLog) {
            Logger.i(TAG, "Upload log, when receiving needUploadLog from config")
            val localUser = localUser
            if (localUser != null) {
                logUploader.uploadLogAsync(localUser.streamId)
            }
        }
    }

    /**
     * Called from each login emission in initLocalUser. A fresh login therefore fetches the config
     * again, with version 0 and scope "all".
     */
    private fun fetchAppConfig() {
        val appVer = AppUtils.getAppVersionName()
        // Retries by FixedDelayRetry, works on the IO scheduler and delivers on the main thread. A
        // failure that gets past the retries is ignored, so appConfigLiveData keeps its old value.
        appConfigRepository.fetchConfig(appVer, 0, "all")
            .retryWhen(RetryWithDelay())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<AppConfig>() {
                override fun onSuccess(config: AppConfig?) {
                    appConfigLiveData.postValue(config)
                    handleAppConfig(config)
                }

                override fun onFailure(config: AppConfig?) {}
            })
    }

    /**
     * Joins or creates with a token from an outside app. It waits until this device's own login
     * has produced a token, then trades the outside token for an inner session. On success the
     * OemInfo is posted for the screen. An empty token only reports a token error.
     */
    private fun joinRoomWithToken(token: String, info: OemInfo?) {
        if (token.isEmpty()) {
            Logger.e(TAG, "can not found token")
            tokenErrorLiveData.postValue(Unit)
            return
        }
        // A one-shot action: whoever runs it first sets it to null. The OemInfo is posted at most
        // once here, whether the cached inner info or the fetched session arrives first.
        var doJoinRoom: (() -> Unit)? = {
            oemInfoEvent.postValue(info)
        }
        // A token different from the stored OEM token means another account. Show loading and
        // clear the local user so the old user's token cannot satisfy the wait loop below.
        if (token != SpLiteProxy.getOemToken()) {
            showLoading()
            userRepository.refreshSession()
        }
        // If the stored user info already holds an inner session, it is applied and the join is
        // posted at once. The fetch below still runs but can no longer post it.
        userRepository.getUserInfo()?.innerInfo?.also {
            userRepository.setInnerInfo(it)
            doJoinRoom?.invoke()
            doJoinRoom = null
        }
        // Polls once a second with no limit, on an IO coroutine tied to this model's scope.
        // Clearing the model cancels the wait.
        viewModelScope.launch(Dispatchers.IO) {
            // wait until the local user holds a token
            while (true) {
                val innerToken = localUser?.token
                if (innerToken.isNullOrEmpty()) {
                    delay(1000L)
                } else {
                    break
                }
            }
            // Runs only after the local token exists. Each emission tries the one-shot join, and
            // an error sends the screen a token error instead.
            userRepository.fetchInnerSession(
                token,
                DEFAULT_JOIN_VALUE,
                equipmentRepository.osName,
                equipmentRepository.deviceModel
            ).subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: Any) {
                    doJoinRoom?.invoke()
                    doJoinRoom = null
                }

                override fun onError(e: Throwable) {
                    tokenErrorLiveData.postValue(Unit)
                }

                override fun onComplete() {}
            })
        }
    }

    /**
     * A session is verified only for a third-party login, using that login's inner session and
     * source.
     */
    private fun handleThirdPartyLogin(user: LocalUser) {
        if (user.isThirdPartyLoggedIn) {
            signInManager.verifySession(user.thirdPartyInnerSession, user.source)
        }
    }

    /**
     * Makes every effect sound a real file before passing the list to the controller. Assets are
     * copied into the app's file directory, and nine files are copied.
     */
    private fun initSoundEffects() {
        val effectList = ArrayList<Pair<Constants.EffectType, String>>()
        copySoundFile(getSoundFilePath(JOIN_SUCCESS_SOUND), JOIN_SUCCESS_SOUND)
        copySoundFile(getSoundFilePath(RTC_DISCONNECTED_SOUND), RTC_DISCONNECTED_SOUND)
        copySoundFile(getSoundFilePath(RTC_RECONNECTED_SOUND), RTC_RECONNECTED_SOUND)
        copySoundFile(getSoundFilePath(BE_MUTED_EN_SOUND), BE_MUTED_EN_SOUND)
        copySoundFile(getSoundFilePath(BE_MUTED_CN_SOUND), BE_MUTED_CN_SOUND)
        copySoundFile(getSoundFilePath(CTR_MUTE_SOUND), CTR_MUTE_SOUND)
        copySoundFile(getSoundFilePath(CTR_REQUEST_UNMUTE_SOUND), CTR_REQUEST_UNMUTE_SOUND)
        copySoundFile(getSoundFilePath(CLOUD_RECORDING_SOUND), CLOUD_RECORDING_SOUND)
        copySoundFile(getSoundFilePath(AUDIO_DUMPING_SOUND), AUDIO_DUMPING_SOUND)

        // Eight effect types are registered. For example, EFFECT_JOIN_SUCCESS maps to the copied
        // join_success.mp3 path.
        effectList.add(Pair(Constants.EffectType.EFFECT_JOIN_SUCCESS, getSoundFilePath(JOIN_SUCCESS_SOUND)))
        effectList.add(Pair(Constants.EffectType.EFFECT_MEDIA_DISCONNECTED, getSoundFilePath(RTC_DISCONNECTED_SOUND)))
        effectList.add(Pair(Constants.EffectType.EFFECT_MEDIA_RECONNECTED, getSoundFilePath(RTC_RECONNECTED_SOUND)))
        effectList.add(Pair(Constants.EffectType.EFFECT_MUTE_VIDEO, getSoundFilePath(CTR_MUTE_SOUND)))
        // The muted-audio sound is picked by locale once, at initialization. A locale change later
        // keeps the file already chosen until this runs again.
        effectList.add(
            Pair(
                Constants.EffectType.EFFECT_MUTE_AUDIO,
                if (LocaleUtils.isChineseLocale()) getSoundFilePath(BE_MUTED_CN_SOUND) else getSoundFilePath(
                    BE_MUTED_EN_SOUND
                )
            )
        )
        effectList.add(Pair(Constants.EffectType.EFFECT_UNMUTE, getSoundFilePath(CTR_REQUEST_UNMUTE_SOUND)))
        effectList.add(Pair(Constants.EffectType.EFFECT_RECORDING, getSoundFilePath(CLOUD_RECORDING_SOUND)))
        effectList.add(Pair(Constants.EffectType.EFFECT_DUMPING, getSoundFilePath(AUDIO_DUMPING_SOUND)))
        appController.configAudioEffects(effectList)
    }

    /**
     * Copies only when no file exists at the target path, so an existing file is kept as is. Each
     * launch after the first skips the copy.
     */
    private fun copySoundFile(targetPath: String, assetName: String) {
        val newSoundFile = File(targetPath)
        if (!newSoundFile.exists()) {
            StorageUtils.copyAssetToFile(targetPath, assetName)
        }
    }

    /**
     * The path is the absolute path of StorageUtils.getFileDir(null), a separator and the asset
     * name, for example <dir>/ctr_mute.mp3.
     */
    private fun getSoundFilePath(soundName: String) =
        StorageUtils.getFileDir(null).absolutePath + File.separator + soundName

    /**
     * Keeps the background service and phone listening in step with the repository's room, then
     * posts that room, which may be null. Both room events that reach this model call it.
     */
    private fun postCurrentRoom() {
        val room = roomRepository.room
        // While in a room the meeting is kept alive in the background, and a phone call mutes it.
        if (room != null) {
            DaemonService.start(getApplication(), room)
            phoneMonitor.startListening()
        } else {
            DaemonService.stop(getApplication())
            phoneMonitor.stopListening()
        }
        roomLiveData.postValue(room)
    }

    /**
     * Only writes a log line, and only when the user is missing or not logged in by a third party
     * and the stored mode equals RoomMode.AGORA's value. It changes no state.
     */
    private fun calibrateRoomMode() {
        val user = localUser
        val appMode = getRoomMode()
        if (user == null || !user.isThirdPartyLoggedIn) {
            if (appMode == RoomMode.AGORA.value) {
                Logger.i(
                    TAG,
                    "calibrate room mode, user:${user?.isThirdPartyLoggedIn}, mode:$appMode"
                )
            }
        }
    }

    /**
     * The second argument is true unless the test server is configured, and the controller also
     * receives the log path. The same controller is then stored in the application's holder. The
     * cast requires the application to be MyApplication.
     */
    private fun initAppController() {
        val application = getApplication<Application>()
        appController.enterRoom(application, !appConfigRepository.isTestServer(), logUploader.getLogPath(), 0)
        (getApplication<Application>() as MyApplication)
            .appControllerHolder()
            .appController = appController
    }

    /**
     * Logs in with retries, working on IO and delivering on the main thread. Each emitted user is
     * pushed into the controller before anything else uses it, and a null uid is sent to
     * configClientInfo as an empty string. A final error is only logged.
     */
    private fun initLocalUser() {
        userRepository.login()
            .retryWhen(RetryWithDelay())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<LocalUser> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(user: LocalUser) {
                    appController.setLocalUser(user)
                    appController.configClientInfo(
                        user.uid ?: "",
                        equipmentRepository.language,
                        equipmentRepository.deviceFeature,
                        equipmentRepository.appVersionName,
                        equipmentRepository.deviceModel,
                        equipmentRepository.osName
                    )
                    appController.configUser(user.streamId, user.uid, user.token)
                    // BiRecorder records each call as it is made; there is nothing to start.
                    // The push channel registers this device under the user now known (the server
                    // keeps its token with the user's session), once for that user.
                    if (pushUid != user.uid) {
                        pushUid = user.uid
                        // Runs only when the uid differs from the one last seen. A repeated
                        // emission for the same user does not register again, but a different uid
                        // does.
                        pushManager.init()
                    }
                    // The config is fetched only after a user exists, because handleAppConfig
                    // needs the local user's stream id to upload logs.
                    fetchAppConfig()
                }

                override fun onError(e: Throwable) {
                    Logger.e(TAG, "failed to init local user", e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Order matters. The app controller must be initialised before initLocalUser, because that
     * callback calls appController.setLocalUser, configClientInfo and configUser.
     */
    fun initialize() {
        signInManager.initialize(getApplication<Application>())
        initAppController()
        initLocalUser()
        // Copies assets on the calling thread, which may touch storage for each missing file. It
        // runs after the controller exists, since it calls configAudioEffects on it.
        initSoundEffects()
        // A push call that began ringing before this model subscribed is shown now.
        pushManager.monitorCall()
    }

    @Deprecated("")
    fun unlockLoading() {
        // Clears the loading lock and turns the home banner setting back on, the state
        // checkConnectionState reads.
        loadingFlag.compareAndSet(true, false)
        appConfigRepository.setHomeBannerEnabled(true)
    }

    @Deprecated("")
    fun checkForUpgrade(addHashAuth: Boolean) {
        val appVer = AppUtils.getAppVersionName()
        val language = LocaleUtils.getCurrentLocale().language
        appConfigRepository.fetchVersion(appVer, 0, language)
            .retryWhen(RetryWithDelay())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<AppVersion>() {
                // Drops the version while a download is running and shows a notice instead. For
                // example, progress 42 gives the notice, while -1 (none yet or failed) and 100 let
                // the version through.
                private fun handleVersion(version: AppVersion?) {
                    val progress = downloadProgressLiveData.value ?: -1
                    if (progress in 0..99) {
                        noticeManager.onEvent(
                            NoticeEvent(
                                NoticeCode.CODE_UPGRADE_DOWNLOADING,
                                0
                            )
                        )
                        return
                    }
                    appVersionLiveData.postValue(version)
                }

                // Fills in the derived fields before posting. The force flag comes from comparing
                // with the running version, and the download URL is set only when a latest entry
                // exists.
                override fun onSuccess(version: AppVersion?) {
                    val force = appUpgradeManager.isForceUpdate(version, appVer)
                    version?.forceUpdate = force
                    val latest = version?.latest
                    if (version != null && latest != null) {
                        version.upgradeUrl = appUpgradeManager.getUpgradeUrl(latest)
                    }
                    val showNotice = appUpgradeManager.shouldShowNotice("")
                    version?.showNotice = showNotice
                    handleVersion(version)
                }

                override fun onFailure(version: AppVersion?) {}
            })
    }

    /**
     * Uses value, not postValue, so the new height is visible to observers at once.
     */
    fun setKeyboardHeight(value: Int) {
        keyboardHeightLiveData.value = value
    }

    /**
     * Maps the create and join actions to codes 2 and 1, which go into OemInfo. Open and
     * notification actions are ignored. The camera-request, push-call and link actions are handled
     * in their own branches and return.
     */
    fun handleIntent(intent: Intent?) {
        val action = when (intent?.action) {
            ACTION_CREATE_ROOM -> 2
            ACTION_JOIN_ROOM -> 1
            "NOTIFICATION_OPEN", ACTION_MEETING_OPEN, ACTION_ACTIVITY -> return
            // Open on a camera request's notification: accepting it is what opened the app.
            ACTION_MEETING_VIDEO -> {
                acceptVideoRequest()
                return
            }
            PushKeys.ACTION -> {
                postIncomingCall(intent.extras)
                return
            }
            // An invite link opened from outside (SchemeUtils builds it); handled once this model
            // receives the events (after the activity's create), as LinkManager answers with one.
            Intent.ACTION_VIEW -> {
                // A link with no data is ignored. With no local user, an empty LocalUser is passed
                // so the link can still be checked.
                intent.data?.let { viewModelScope.launch(Dispatchers.Main) { linkManager.handleUri(it, room, localUser ?: LocalUser()) } }
                return
            }
            else -> null
        }
        // Reached by a null intent or any unknown action; the screen is told the token is bad.
        if (action == null) {
            Logger.e(TAG, "action error, value:$action")
            tokenErrorLiveData.postValue(Unit)
            return
        }
        // Both join and create need a non-empty token in the extras. The room id and password may
        // be absent and stay null in OemInfo.
        val extras = intent?.extras
        val token = extras?.getString(EXTRA_TOKEN)
        if (extras == null || token.isNullOrEmpty()) {
            Logger.e(TAG, "can not found token")
            tokenErrorLiveData.postValue(Unit)
            return
        }
        val roomId = extras.getString(EXTRA_ROOM_ID)
        val password = extras.getString(EXTRA_PASSWORD)
        val info = OemInfo(
            token,
            action,
            roomId,
            password,
        )
        // Outside a room the request goes straight to the screen; inside one, the link manager
        // decides what to do with the current room. The token join runs in both cases.
        val room = room
        if (room == null) {
            oemInfoEvent.postValue(info)
        } else {
            linkManager.handleOemInfo(info, room)
        }
        joinRoomWithToken(token, info)
    }

    /**
     * An incoming call pushed to the app: its room, password and inviter go to the calling screen.
     */
    private fun postIncomingCall(extras: Bundle?) {
        // A call needs a room id; without one it is dropped with a log. The password, request id,
        // ticket, inviter name and avatar may each be null.
        val rid = extras?.getString(PushKeys.RID_KEY)
        if (rid.isNullOrEmpty()) {
            Logger.e(TAG, "incoming call without a room")
            return
        }
        val data = IncomingData().apply {
            this.rid = rid
            pwd = extras.getString(PushKeys.PWD_KEY)
            requestId = extras.getString(PushKeys.REQUEST_ID_KEY)
            ticket = extras.getString(PushKeys.TICKET_KEY)
            inviterName = extras.getString(PushKeys.INVITER_KEY)
            inviterAvatar = extras.getString(PushKeys.AVATAR_KEY)
        }
        incomingCallLiveData.postValue(data)
    }

    /**
     * Only hands the room to the controller. The UI sees the change through the ROOM_INFO_CHANGED
     * event and postCurrentRoom.
     */
    fun updateRoom(newRoom: Room) {
        appController.setRoom(newRoom)
    }

    fun setMuteStatus(muted: Boolean) {
        muteStatusLiveData.postValue(muted)
    }

    /**
     * Starts the quality manager's monitoring; canReport and createQuality are used later from
     * hangUp and collectQualityInfo.
     */
    fun startQualityMonitoring() {
        qualityManager.start()
    }

    fun stopSession() {
        appController.leaveRoom()
    }

    /**
     * Starts recording the rating data for one remote stream id; clearVideoRating stops it.
     */
    fun startVideoRating(streamId: Int) {
        videoRatingManager.startRecording(streamId)
    }

    fun setLoginType(type: Int) {
        signInManager.setSource(type)
    }

    fun switchToAudioMode() {
        appController.changeToAudioMode()
    }

    fun switchToVideoMode() {
        appController.changeToVideoMode()
    }

    fun onSpeakerSwitched(enabled: Boolean) {}

    /**
     * The four request methods pass the controller the integer value of the video or audio request
     * type, so one accept or refuse call covers both kinds.
     */
    fun acceptVideoRequest() {
        appController.acceptRequest(Constants.RequestType.getValue(Constants.RequestType.VIDEO))
    }

    fun acceptAudioRequest() {
        appController.acceptRequest(Constants.RequestType.getValue(Constants.RequestType.AUDIO))
    }

    fun refuseAudioRequest() {
        appController.refuseRequest(Constants.RequestType.getValue(Constants.RequestType.AUDIO))
    }

    fun refuseVideoRequest() {
        appController.refuseRequest(Constants.RequestType.getValue(Constants.RequestType.VIDEO))
    }

    fun hangUp() {
        // A meeting whose quality may be reported asks for it before the room is left.
        if (qualityManager.canReport()) collectQualityInfo(null)
        appController.leaveRoom()
    }

    /**
     * The camera is turned back on only when a room exists and this model turned it off. Any
     * pending media request notification is cancelled on every start.
     */
    fun onAppStarted() {
        val room = room
        if (room != null) {
            if (videoPausedByApp) {
                Logger.i(TAG, LogConverter.muted(false) + " local video,when App started")
                videoPausedByApp = false
                appController.setLocalVideo(true)
            }
        }

        MediaRequestReceiver.cancelNotification(getApplication<Application>())
    }

    /**
     * Turns the camera off only when there is a room and a user whose video is on, and records
     * that the app did it.
     */
    fun onAppStopped() {
        val room = room
        val user = localUser
        if (room != null && user != null) {
            if (user.videoState) {
                Logger.i(TAG, LogConverter.muted(true) + " local video,when App stopped")
                videoPausedByApp = true
                appController.setLocalVideo(false)
            }
        }
    }

    fun clearVideoRating() {
        videoRatingManager.stop()
    }

    fun submitVideoRating(videoScore: VideoScore) {
        videoRatingManager.recordScore(videoScore)
    }

    /**
     * Nothing is shared without a room name. The user's name and the password may be null and are
     * passed as they are.
     */
    fun shareRoomLink(type: Int) {
        val name = localUser?.displayName
        val roomName = roomRepository.room?.name
        val pwd = roomRepository.room?.pwd
        roomName?.let {
            linkManager.createAgoraLink2Clipboard(it, pwd, name, type, null)
        }
    }

    /**
     * Like shareRoomLink, this needs a room name, but it goes through the link manager's shareLink
     * without a share type.
     */
    fun shareSecureRoomLink() {
        val localUser = localUser
        val myName = localUser?.displayName
        val roomName = roomRepository.room?.name
        val pwd = roomRepository.room?.pwd
        roomName?.let {
            linkManager.shareLink(it, pwd, myName)
        }
    }

    /**
     * The public invite names its sender, so it needs both the user's display name and the room name.
     */
    fun sharePublicRoomLink() {
        val localUser = localUser
        val myName = localUser?.displayName
        val roomName = roomRepository.room?.name
        val pwd = roomRepository.room?.pwd
        if (myName != null && roomName != null) {
            linkManager.sendPublicInvite(myName, roomName, pwd)
        }
    }

    /**
     * Asks the open bug report screen to submit its report.
     */
    fun reportBug() {
        bugReportSubmitLiveData.postValue(true)
    }

    /**
     * Observers get a read-only handle on the private submit stream that reportBug posts to.
     */
    fun bugReportSubmitEvent(): EventLiveData<Boolean> = bugReportSubmitLiveData

    /** Sends a stored report again (its upload failed). */
    fun retryBugReport(id: Long) = bugReporter.uploadIssue(id)

    /** Stops a report's upload; the report stays stored. */
    fun cancelBugReport(id: Long) = bugReporter.cancelUpload(id)

    fun getKeyboardHeightLiveData(): EventLiveData<Int> = keyboardHeightLiveData

    /**
     * The message describes only the temporarily denied permissions. Microphone audio is turned
     * off when RECORD_AUDIO appears in either list.
     */
    fun onPermissionsDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {
        val value = PermissionUtils.describePermissions(permissionsDenied)
        if (permissionsDenied.contains(Manifest.permission.RECORD_AUDIO) ||
            permissionsDeniedForever.contains(Manifest.permission.RECORD_AUDIO)
        ) {
            appController.setLocalAudio(false)
        }
        permissionDeniedLiveData.postValue(value)
    }

    /**
     * Matches on the event type's ordinal. Payloads are type-checked, and most branches drop a
     * payload of the wrong type. The toast and dialog branches instead post null, because their
     * safe casts yield null.
     */
    override fun onEventReceived(arg: MessageEvent) {
        when (arg.type) {
            // After leaving, the audio dump is torn down and the room state is posted again, which
            // stops the service and phone monitor when the room is gone. The upgrade dialog may
            // then appear.
            AppEvent.LEAVE_ROOM_EVENT.ordinal -> {
                audioDumper.destroy()
                postCurrentRoom()
                upgradeDialogEvent.postValue(true)
            }
            AppEvent.TOAST_EVENT.ordinal -> {
                val notice = arg.obj as? NoticeEvent
                toastLiveData.postValue(notice)
            }
            // A remote media request while the app is in the background (NoticeManager): a
            // system notification with refuse and accept actions; a notice not to show (the
            // request answered) removes it.
            AppEvent.NOTIFY_EVENT_APP_IN_BACKGROUND.ordinal -> {
                // A notification with show set to true is displayed. Any other notification
                // cancels it, and the flag says whether it was a microphone invite.
                val notification = arg.obj as? MeetingNotification
                if (notification?.show == true) {
                    MediaRequestReceiver.showRequestNotification(getApplication<Application>(), notification)
                } else if (notification != null) {
                    MediaRequestReceiver.cancelNotification(getApplication<Application>(),
                        notification.code == NoticeCode.CODE_PEER_INVITE_MICROPHONE_RECEIVE)
                }
            }
            AppEvent.DIALOG_EVENT.ordinal -> {
                val dialog = arg.obj as? NoticeEvent
                dialogLiveData.postValue(dialog)
            }
            AppEvent.AUDIO_DUMPING_STATUS_CHANGE.ordinal -> {
                val status = arg.obj
                if (status is Issue) {
                    dumpStatusLiveData.postValue(status.dumpStatus)
                }
            }
            AppEvent.BUG_REPORT_STATUS_CHANGE.ordinal -> {
                val issue = arg.obj
                if (issue != null && issue is BugReporterEvent) {
                    bugReportLiveData.postValue(issue)
                }
            }
            AppEvent.VIDEO_RATING_START.ordinal -> {
                // Because of type erasure this cast checks only for an ArrayList; the element type
                // is not checked.
                val list = arg.obj as? ArrayList<ARoomUser>
                if (list != null) {
                    videoRatingStartLiveData.postValue(list)
                }
            }
            AppEvent.VIDEO_RATING_FINISH.ordinal -> {
                val ratings = arg.obj
                if (ratings != null && ratings is VideoScore) {
                    videoRatingFinishLiveData.postValue(ratings)
                }
            }
            AppEvent.ROOM_INFO_CHANGED.ordinal -> {
                postCurrentRoom()
            }
            // The room's users, for the quality report's remote user and publisher.
            AppEvent.USER_LIST_CHANGED.ordinal,
            AppEvent.USER_INFO_CHANGED.ordinal,
            -> {
                // Detects users only when a local user exists, and passes it to the quality
                // manager.
                localUser?.let { qualityManager.detectUsers(it) }
            }
            AppEvent.LOCAL_USER_CHANGED.ordinal -> {
                val isMe = arg.obj
                // Calibration runs only when the payload is true, meaning the change concerns this
                // device's user.
                if (isMe is Boolean && isMe) {
                    calibrateRoomMode()
                }
            }
            AppEvent.LINK_ENTER_NEW_ROOM_EVENT.ordinal -> {
                val value = arg.obj
                if (value is Room) {
                    linkRoomLiveData.postValue(value)
                }
            }
            AppEvent.LINK_LOGIN_REQUEST_EVENT.ordinal -> {
                val value = arg.obj
                if (value is Room) {
                    loginRequestLiveData.postValue(value)
                }
            }
            AppEvent.WEWORK_LOGIN.ordinal -> {
                // Only a Boolean payload is forwarded; it carries the WeWork login result.
                val value = arg.obj
                if (value is Boolean) {
                    Logger.i(TAG, "received wework login success event")
                    weworkLoginLiveData.postValue(value)
                }
            }
            AppEvent.LINK_ENTER_ROOM_EVENT.ordinal -> {
                val value = arg.obj
                if (value != null && value is Room) {
                    enterRoomLiveData.postValue(value)
                }
            }
            AppEvent.AUDIO_RATING_EVENT.ordinal -> {
                val value = arg.obj
                if (value != null && value is MosScore) {
                    mosScoreLiveData.postValue(value)
                }
            }
            // These two events set and clear this model's waiting-for-assistant flag.
            AppEvent.WAIT_ASSISTANT_RESULT.ordinal -> {
                waitingAssistant = true
            }
            AppEvent.APPLY_ASSISTANT_OPERATION_RESULT.ordinal -> {
                waitingAssistant = false
            }
            // The call is handed to the calling screen, so the push manager no longer re-posts it.
            AppEvent.INCOMING_CALL_EVENT.ordinal -> {
                (arg.obj as? IncomingData)?.let { pushManager.onCallReceived(it); incomingCallLiveData.postValue(it) }
            }
            AppEvent.INCOMING_CALL_TIME_OUT.ordinal,
            AppEvent.INCOMING_CANCEL_EVENT.ordinal,
            -> {
                // Posting null clears the shown incoming call when it times out or the caller
                // cancels.
                incomingCallLiveData.postValue(null)
            }
            AppEvent.CHANGE_ROOM_EVENT.ordinal -> {
                val obj = arg.obj
                // A Room payload is sent back onto the bus as an ENTER_ROOM_EVENT carrying the
                // same room.
                if (obj is Room) {
                    appEventBus.post(MessageEvent(AppEvent.ENTER_ROOM_EVENT.ordinal, obj))
                }
            }
        }
    }

    /**
     * Lists the 23 event types handled in onEventReceived, one for each type matched there. A new
     * branch there needs its type added here.
     */
    override fun getUIEvents(): Array<AppEvent>? = arrayOf(
        AppEvent.ROOM_INFO_CHANGED,
        AppEvent.USER_LIST_CHANGED,
        AppEvent.USER_INFO_CHANGED,
        AppEvent.LOCAL_USER_CHANGED,
        AppEvent.LEAVE_ROOM_EVENT,
        AppEvent.TOAST_EVENT,
        AppEvent.NOTIFY_EVENT_APP_IN_BACKGROUND,
        AppEvent.AUDIO_DUMPING_STATUS_CHANGE,
        AppEvent.BUG_REPORT_STATUS_CHANGE,
        AppEvent.VIDEO_RATING_START,
        AppEvent.VIDEO_RATING_FINISH,
        AppEvent.LINK_ENTER_NEW_ROOM_EVENT,
        AppEvent.LINK_LOGIN_REQUEST_EVENT,
        AppEvent.DIALOG_EVENT,
        AppEvent.WEWORK_LOGIN,
        AppEvent.LINK_ENTER_ROOM_EVENT,
        AppEvent.AUDIO_RATING_EVENT,
        AppEvent.WAIT_ASSISTANT_RESULT,
        AppEvent.APPLY_ASSISTANT_OPERATION_RESULT,
        AppEvent.INCOMING_CALL_EVENT,
        AppEvent.INCOMING_CALL_TIME_OUT,
        AppEvent.INCOMING_CANCEL_EVENT,
        AppEvent.CHANGE_ROOM_EVENT,
    )

    /**
     * Builds a quality report for the current room and posts it for the screen to show. hangUp
     * calls it with a null peer. Without a room name nothing is built.
     */
    fun collectQualityInfo(peerUid: Int?) {
        val channelId = room?.name
        if (channelId == null) {
            Logger.e(TAG, "can not collect quality info, channelId is empty")
            return
        }
        // Missing user fields fall back to a localized unknown name, an empty uid and stream id 0.
        // A null peerUid becomes 0.
        val nickname = localUser?.let { it.displayName }
            ?: StringUtils.getString(R.string.avc_unknown_user)
        val reportId = localUser?.uid ?: ""
        val streamId = localUser?.streamId ?: 0
        // The call id comes from the controller at the time of the call, so it belongs to the room
        // still joined.
        val callId = appController.getCallId()
        val quality = qualityManager.createQuality(
            channelId,
            nickname,
            reportId,
            streamId,
            callId,
            peerUid ?: 0,
            true
        )
        qualityLiveData.postValue(quality)
    }

    /**
     * Sends the report the user filled in to the quality manager.
     */
    fun saveQuality(conversationQuality: ConversationQuality) {
        qualityManager.reportConversationQuality(conversationQuality)
    }

    /**
     * True when either a Google or a WeWork sign-in is active.
     */
    fun isSignedIn() = signInManager.isGoogleLoggedIn() || signInManager.isWeWorkLoggedIn()

    /**
     * The WeWork state is reset before the base class's own teardown runs.
     */
    override fun onDestroy() {
        signInManager.resetWeWork()
        super.onDestroy()
    }

    /**
     * Reads the mode stored in the app settings; calibrateRoomMode compares it with
     * RoomMode.AGORA.
     */
    fun getRoomMode() = appConfigRepository.getRoomMode()

    @Deprecated("")
    fun changeRoomMode(mode: Int) {
        Logger.i(TAG, "change room mode request, mode:$mode")
        appConfigRepository.setRoomMode(mode)
        roomModeLiveData.postValue(mode)
    }

    fun setNewRoom(room: Room) {
        newRoomLiveData.postValue(room)
    }

    fun adjustRemoteVolume(volume: Int) {
        Logger.i(TAG, "adjust remote audio: volume = $volume")
        // The volume is only logged and passed to the controller's playback signal volume,
        // unchanged.
        appController.adjustPlaybackSignalVolume(volume)
    }

    /**
     * Checks the repository's room directly, not the room property the other methods use.
     */
    fun hasRoom() = roomRepository.room != null

    fun postIntent(intent: Intent?) {
        intentLiveData.postValue(intent)
    }

    /**
     * Needs both a download URL and a latest version string; otherwise it only logs. A forced
     * upgrade starts after UPGRADE_DELAY_MS (2000 ms), any other upgrade at once.
     */
    fun downloadUpgrade(appVersion: AppVersion?) {
        val apkUrl = appVersion?.upgradeUrl
        val latest = appVersion?.latest
        val version = latest?.v
        val force = appVersion?.forceUpdate ?: false
        if (apkUrl == null || version == null) {
            Logger.e(TAG, "apk url or version is empty")
        } else {
            appUpgradeManager.download(
                apkUrl,
                version,
                force,
                if (force) UPGRADE_DELAY_MS else 0L,
                { current, total, _ ->
                    downloadProgressLiveData.postValue((current.toFloat() / total * 100).toInt())
                },
                object : ApkDownloader.SuccessListener {
                    override fun onSuccess(path: String) {
                        // Progress is set to 100 before the path is posted, so handleVersion no
                        // longer sees a running download.
                        downloadProgressLiveData.postValue(PROGRESS_MAX)
                        upgradePathLiveData.postValue(path)
                    }
                },
                object : ApkDownloader.ErrorListener {
                    override fun onError(throwable: Throwable) {
                        // Progress becomes -1 on error, which lets a later version check through,
                        // and an updater error notice is shown.
                        downloadProgressLiveData.postValue(PROGRESS_ERROR)
                        noticeManager.onEvent(
                            NoticeEvent(
                                NoticeCode.CODE_STRID_UPDATER_ERROR_TITLE,
                                0
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * A new call rating starts from no score.
     */
    fun requestCallRating() {
        callRatingManager.score = null
        callRatingManager.userScores = null
    }

    fun cancelCallRating() {
        callRatingManager.cancelCallScore()
    }

    /**
     * Installs only a path that exists as a file; otherwise it logs and shows a file path error
     * notice.
     */
    fun installApk(path: String?) {
        if (path != null && FileUtils.isFileExists(path)) {
            AppUtils.installApp(path)
        } else {
            Logger.e(TAG, "failed to install apk, please check apk path:$path")
            noticeManager.onEvent(NoticeEvent(NoticeCode.CODE_UPGRADE_ERROR_FILE_PATH, 0))
        }
    }

    /**
     * Checks the active route in order: speaker, Bluetooth SCO or A2DP, wired headset, and
     * earpiece last. Only the earpiece route passes isChecked to the controller; the other routes
     * are only logged. Without an audio service nothing happens.
     */
    fun routeAudio(isChecked: Boolean) {
        val audioManager =
            getApplication<MyApplication>().getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        if (audioManager != null) {
            if (audioManager.isSpeakerphoneOn) {
                Logger.i(TAG, "AUDIO_ROUTE_SPEAKERPHONE")
            } else if (audioManager.isBluetoothScoOn || audioManager.isBluetoothA2dpOn) {
                Logger.i(TAG, "AUDIO_ROUTE_HEADSETBLUETOOTH")
            } else if (audioManager.isWiredHeadsetOn) {
                Logger.i(TAG, "AUDIO_ROUTE_HEADSET")
            } else {
                Logger.i(TAG, "AUDIO_ROUTE_EARPIECE")
                appController.setAudioPlayback(isChecked)
            }
        }
    }

    companion object {
        private const val TAG = "[VM][Main]"

        private const val PROGRESS_MIN = 0
        /**
         * PROGRESS_MAX and PROGRESS_ERROR are the progress values posted on download success and
         * failure; values between them come from the percentage in downloadUpgrade.
         */
        private const val PROGRESS_MAX = 100
        /**
         * Delay in milliseconds before a forced upgrade download starts.
         */
        private const val UPGRADE_DELAY_MS = 2000L
        private const val PROGRESS_ERROR = -1
        private const val DEFAULT_JOIN_VALUE = 100

        private const val JOIN_SUCCESS_SOUND = "join_success.mp3"
        private const val RTC_RECONNECTED_SOUND = "rtc_reconnected.mp3"
        private const val RTC_DISCONNECTED_SOUND = "rtc_disconnected.mp3"
        private const val BE_MUTED_EN_SOUND = "be_muted_en.mp3"
        private const val BE_MUTED_CN_SOUND = "be_muted_cn.mp3"
        private const val CTR_MUTE_SOUND = "ctr_mute.mp3"
        private const val CTR_REQUEST_UNMUTE_SOUND = "ctr_request_unmute.mp3"
        private const val CLOUD_RECORDING_SOUND = "cloud_recording.mp3"
        private const val AUDIO_DUMPING_SOUND = "audio_dumping.mp3"

        //oem
        private const val ACTION_JOIN_ROOM = "io.agora.vcall.JOIN_ROOM"
        /**
         * The action strings that handleIntent matches against an incoming intent's action.
         */
        private const val ACTION_CREATE_ROOM = "io.agora.vcall.CREATE_ROOM"
        private const val ACTION_MEETING_OPEN = "MEETING_EVENT_OPEN"
        private const val ACTION_MEETING_VIDEO = "io.agora.avc.MEETING_EVENT_VIDEO"
        private const val ACTION_ACTIVITY = "io.agora.avc.AgoraActivity"

        private const val EXTRA_ACTION = "action"
        /**
         * Extra keys read from a join or create intent: the outside token, the room id and the
         * password.
         */
        private const val EXTRA_TOKEN = "token"
        private const val EXTRA_ROOM_ID = "rid"
        private const val EXTRA_PASSWORD = "pwd"
    }
}
