/*
 * Drives the home screen that creates or joins a meeting room: it keeps audio, video,
 * network-quality, user and banner state in LiveData for the UI, and turns a create or join
 * request into a room session. createRoom, joinRoom and the ENTER_ROOM_EVENT path all lead into
 * launchRoomSession. That method checks the room, settles the nickname, builds the join info,
 * records the room and hands it to the RoomManager before posting the name and password back.
 * onResume re-posts cached state, onCreate runs the weekly notification-permission check, and bus
 * events refresh network quality, the user, the room and the call rating.
 */
package io.agora.avc.app.enter

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.agora.valoran.bean.UserJoinInfo
import io.agora.avc.MyApplication
import io.agora.avc.base.AppViewModel
import io.agora.avc.bo.LastMile
import io.agora.avc.bo.MosScore
import io.agora.avc.bo.Room
import io.agora.avc.bo.RoomMode
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.common.RoomChecker
import io.agora.avc.common.RoomManager
import io.agora.avc.common.event.EventBus
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.core.AccountInfo
import io.agora.avc.core.AppSettingsStore
import io.agora.avc.core.LocalUserRepository
import io.agora.avc.core.RoomRepository
import io.agora.avc.core.VideoSettings
import io.agora.avc.net.ApiCallback
import io.agora.avc.net.response.ApiResponse
import io.agora.avc.utils.StringUtils
import io.agora.frame.base.livedata.EventLiveData
import io.agora.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 房间进入/创建/配置主业务类
 */
class EnterViewModel @Inject constructor(
    application: Application,
    appController: RoomManager,
    private val mediaConfigRepository: VideoSettings,
    private val appConfigRepository: AppSettingsStore,
    private val userRepository: LocalUserRepository,
    private val roomRepository: RoomRepository,
    private val equipmentRepository: AccountInfo,
    private val appEventBus: EventBus
) : AppViewModel(application, appController) {

    /**
     * 创建或加入房间后发送房间名和密码
     */
    val bundleLiveData = EventLiveData<Bundle>()

    /**
     * 加入房间时缺少用户昵称
     */
    val nicknameMissingLiveData = EventLiveData<Boolean>()

    /**
     * 创建或加入前校验房间参数
     */
    val roomChecker = RoomChecker()

    /**
     * 网络质量
     */
    val lastMileLiveData = EventLiveData<LastMile>()
    /**
     * Carries the localUser value from the base class; it is posted on resume, on
     * LOCAL_USER_CHANGED and after a successful rename.
     */
    val localUserLiveData = EventLiveData<ARoomUser>()

    /**
     * 进入房间事件中的房间信息
     */
    val roomLiveData = EventLiveData<Room>()

    //默认开启音频
    val audioDefaultLiveData = MutableLiveData<Boolean>()

    //默认开启视频
    val videoDefaultLiveData = MutableLiveData<Boolean>()

    //网络质量
    var lastMile: LastMile? = null

    /**
     * 通知权限未开启提示界面是否显示
     */
    val notificationPermissionLiveData = EventLiveData<Boolean>()

    /**
     * 新版本通知渠道权限未开启提示界面是否显示
     */
    val channelPermissionLiveData = EventLiveData<Boolean>()

    /**
     * 通话评分结果
     */
    val mosScoreLiveData = EventLiveData<MosScore>()

    /**
     * 首页顶部引导通知UI
     */
    val homeBannerLiveData = EventLiveData<Boolean>()

    /**
     * 检测通知权限是否开启，提示开启并设置每隔7天提示开启权限
     */
    private fun checkNotificationState(channelId: String) {
        val manager = NotificationManagerCompat.from(getApplication())
        val ntEnable = manager.areNotificationsEnabled()
        val lastTime = appConfigRepository.notificationGuideTime ?: 0L
        val currentTime = System.currentTimeMillis()
        Logger.i(TAG, "ntEnable:${ntEnable}")
        // The notification prompt wins over the channel prompt: when both would apply, only this
        // one is posted and the channel check waits for a later call. A missing
        // notificationGuideTime counts as 0, so the first check always passes the week test.
        if (!ntEnable && currentTime - lastTime > ONE_WEEK_MILLIS) {
            // The timestamp is saved before posting, so the prompt appears at most once per
            // seven-day window even if the UI ignores it.
            appConfigRepository.setNotificationGuideTime(currentTime)
            notificationPermissionLiveData.postValue(true)
            return
        }
        //通知渠道是否开启，仅限8.0以上
        val lastBannerGuideTime = appConfigRepository.bannerNotificationGuideTime ?: 0L
        // A null result means the channel does not exist, and no prompt is posted for it. Only
        // importance above IMPORTANCE_DEFAULT (HIGH or MAX) counts as enabled, so a channel left
        // at DEFAULT still leads to the banner prompt.
        val channelEnabled: Boolean? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.getNotificationChannel(channelId)?.let { mChannel ->
                mChannel.importance > NotificationManager.IMPORTANCE_DEFAULT
            }
        } else {
            // Below 8.0 this value only feeds the log line, because the check that follows
            // requires 8.0 or later.
            manager.importance > NotificationManager.IMPORTANCE_DEFAULT
        }
        Logger.i(TAG, "channelEnabled:${channelEnabled}")
        // Each prompt has its own timestamp, so once notifications are enabled the channel prompt
        // can appear in the same week as an earlier notification prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channelEnabled != null && !channelEnabled && currentTime - lastBannerGuideTime > ONE_WEEK_MILLIS) {
            appConfigRepository.setBannerNotificationGuideTime(currentTime)
            channelPermissionLiveData.postValue(true)
            return
        }
    }

    /**
     * 默认开启音频
     */
    private fun postAudioDefault() {
        audioDefaultLiveData.postValue(mediaConfigRepository.isAudioOnByDefault())
    }

    /**
     * 默认开启视频
     */
    private fun postVideoDefault() {
        videoDefaultLiveData.postValue(mediaConfigRepository.isVideoOnByDefault())
    }

    /**
     * 刷新用户信息
     */
    private fun postLocalUser() {
        localUserLiveData.postValue(localUser)
    }

    /**
     * 刷新Btm质量信息
     */
    private fun postLastMile() {
        // Posts null until the first LAST_MILE_QUALITY_CHANGED event fills lastMile.
        lastMileLiveData.postValue(lastMile)
    }

    /**
     * 统一进入房间逻辑
     */
    private fun launchRoomSession(
        roomName: String,
        roomPwd: String?,
        nameText: String?,
        mode: Int,
        audioPermit: Boolean,
        videoPermit: Boolean,
        isCreateRoom: Boolean
    ) {
        // Runs on the main thread. On either early return no room is created and bundleLiveData
        // gets nothing; the only thing posted is the nickname signal.
        viewModelScope.launch(Dispatchers.Main) {
            if (!roomChecker.validateRoom(roomName, roomPwd, mode)) return@launch
            // Runs only after the room parameters pass validation.
            userRepository.logout()
            val prevUser = localUser
            var userName = prevUser?.name
            // Example: in NORMAL mode with a null stored name and nameText "", the UI is asked for
            // a nickname and nothing is joined. Other modes skip the nickname requirement.
            if (mode == RoomMode.NORMAL.value && userName.isNullOrEmpty() && nameText.isNullOrEmpty()) {
                Logger.w(TAG, "Join in the room:$roomName exception,user has not nickname")
                nicknameMissingLiveData.postValue(true)
                return@launch
            }
            // In NORMAL mode a null or empty nameText keeps the stored name, so only a non-empty
            // nameText reaches here and the !! below holds.
            if (userName != nameText && mode == RoomMode.NORMAL.value && !nameText.isNullOrEmpty()) {
                userName = nameText
                // The rename only starts its request here; the join does not wait for the server
                // reply, and userName already holds the new name for the join info.
                withContext(Dispatchers.IO) {
                    updateUserName(nameText!!)
                }
            }
            val audioOnByDefault = mediaConfigRepository.isAudioOnByDefault()
            val videoOnByDefault = mediaConfigRepository.isVideoOnByDefault()
            val userInfo = UserJoinInfo().apply {
                name = userName
                // Example: if audio is on by default but RECORD_AUDIO is denied, audioDefault
                // becomes false; the stored setting itself is left unchanged.
                audioDefault = audioOnByDefault && audioPermit
                videoDefault = videoOnByDefault && videoPermit
                resolution = mediaConfigRepository.getResolutionOption()
                isThirdPartyLoggedIn = prevUser?.isThirdPartyLoggedIn ?: false
                thirdPartyName = prevUser?.thirdPartyName
                thirdPartyAlias = prevUser?.thirdPartyAlias
                thirdPartyDepartment = prevUser?.thirdPartyDepartment
            }
            Logger.i(TAG, "I join the room,roomName:$roomName,pwd:${roomPwd?.let { "***" }},mode:${mode},audio:${audioOnByDefault} video:${videoOnByDefault} audioPermit:${audioPermit} videoPermit:${videoPermit} userInfo:${prevUser} ")
            // The room record gets the same resolution as the join info, since both read
            // userInfo.resolution.
            val room = roomRepository.createRoom(roomName, roomPwd, mode, userInfo.resolution)
            (getApplication<Application>() as MyApplication).appState.room = room
            // Client info is sent before createRoom or joinRoom; when there is no local user, an
            // empty uid is sent.
            appController.configClientInfo(
                prevUser?.uid ?: "",
                equipmentRepository.language,
                equipmentRepository.deviceFeature,
                equipmentRepository.appVersionName,
                equipmentRepository.deviceModel,
                equipmentRepository.osName,
            )
            if (isCreateRoom) appController.createRoom(roomName, roomPwd, userInfo)
            else appController.joinRoom(roomName, roomPwd, userInfo)
            // Listeners are told the room changed right after the create or join call, before the
            // UI receives the bundle.
            appEventBus.post(MessageEvent(EventType.ROOM_INFO_CHANGED.ordinal))
            // A null password becomes an empty string, so the bundle always holds both keys.
            val bundle = bundleOf("roomName" to roomName, "roomPwd" to (roomPwd ?: ""))
            bundleLiveData.postValue(bundle)
        }
    }

    /**
     * 根据权限结果进入房间
     */
    private fun joinWithPermissions(roomName: String, roomPwd: String?, nameText: String?, mode: Int) {
        // Permissions are read at call time, not requested; a denied permission just turns that
        // media default off in launchRoomSession.
        val audioGranted = ActivityCompat.checkSelfPermission(
            getApplication<Application>(),
            Manifest.permission.RECORD_AUDIO,
        ) == PackageManager.PERMISSION_GRANTED
        val videoGranted = ActivityCompat.checkSelfPermission(
            getApplication<Application>(),
            Manifest.permission.CAMERA,
        ) == PackageManager.PERMISSION_GRANTED
        // This always takes the join path, even for rooms delivered by ENTER_ROOM_EVENT.
        joinRoom(roomName, roomPwd, nameText, mode, audioGranted, videoGranted)
    }

    /**
     * 关闭首页顶部引导
     */
    fun dismissHomeBanner() {
        // Clearing the flag is permanent, because refreshHomeBanner only ANDs the stored flag with
        // other conditions and writes the result back.
        appConfigRepository.setHomeBannerEnabled(false)
        refreshHomeBanner()
    }

    fun refreshHomeBanner() {
        val cachedConfig = appConfigRepository.getCachedConfig()
        val preUser = localUser
        // The banner is shown only while the stored flag is still set, the remote config does not
        // disable it (a missing config counts as enabled), the user is not a third-party login,
        // and the stored room mode is NORMAL.
        val showHomeBanner = appConfigRepository.isHomeBannerEnabled() &&
                (cachedConfig?.app?.enableHomeBanner ?: true) &&
                (preUser == null || !preUser.isThirdPartyLoggedIn) &&
                appConfigRepository.getRoomMode() == RoomMode.NORMAL.value
        // Writing the result back makes any failed condition sticky: once false, a later call
        // cannot set the flag to true again. Example: a third-party login seen on one resume keeps
        // the banner hidden even after that user is gone.
        appConfigRepository.setHomeBannerEnabled(showHomeBanner)
        homeBannerLiveData.postValue(appConfigRepository.isHomeBannerEnabled())
    }

    /**
     * 更新用户名
     */
    fun updateUserName(userName: String) {
        // The server call runs only for a non-empty name that differs from the current one; errors
        // are ignored and leave the old user shown.
        if (!StringUtils.isEmpty(userName) && localUser?.name != userName) {
            userRepository.updateUserName(userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiCallback<ApiResponse>() {
                    // Posts whatever localUser holds when the reply arrives on the main thread.
                    override fun onSuccess(res: ApiResponse?) {
                        postLocalUser()
                    }

                    override fun onError(res: ApiResponse?) {}
                })
        } else {
            Logger.i(TAG, "The username is the same, no need to change")
        }
    }

    /**
     * 创建房间
     */
    fun createRoom(roomName: String, roomPwd: String?, nameText: String?, mode: Int, audioPermit: Boolean, videoPermit: Boolean) {
        Logger.i(TAG, "createRoom: roomName = $roomName, roomPwd = ${roomPwd?.let { "***" }}, nameText = $nameText, mode = $mode, audioPermit = $audioPermit, videoPermit = $videoPermit")
        // Create and join share one flow; only the final RoomManager call differs.
        launchRoomSession(roomName, roomPwd, nameText, mode, audioPermit, videoPermit, isCreateRoom = true)
    }

    /**
     * 加入房间
     */
    fun joinRoom(roomName: String, roomPwd: String?, nameText: String?, mode: Int, audioPermit: Boolean, videoPermit: Boolean) {
        Logger.i(TAG, "joinRoom: roomName = $roomName, roomPwd = ${roomPwd?.let { "***" }}, nameText = $nameText, mode = $mode, audioPermit = $audioPermit, videoPermit = $videoPermit")
        launchRoomSession(roomName, roomPwd, nameText, mode, audioPermit, videoPermit, isCreateRoom = false)
    }

    override fun onCreate() {
        super.onCreate()
        // Runs once per ViewModel creation; the stored week timers keep it from prompting on every
        // launch.
        checkNotificationState("io.agora.avc.push.notification.CallingNotification")
    }

    override fun onResume() {
        super.onResume()
        // Re-posts every cached value so a returning screen shows current state, including a fresh
        // banner check.
        postLocalUser()
        postVideoDefault()
        postAudioDefault()
        postLastMile()
        refreshHomeBanner()
    }

    override fun onEventReceived(msg: MessageEvent) {
        when (msg.type) {
            EventType.LAST_MILE_QUALITY_CHANGED.ordinal -> {
                val obj = msg.obj
                if (obj is LastMile) {
                    // The value is cached so onResume can post it again later; payloads of other
                    // types are ignored.
                    lastMile = obj
                    postLastMile()
                }
            }

            EventType.LOCAL_USER_CHANGED.ordinal -> {
                postLocalUser()
            }

            EventType.ENTER_ROOM_EVENT.ordinal -> {
                if (msg.obj != null && msg.obj is Room) {
                    val room = msg.obj as Room
                    // The room is posted before joining, and the stored name is passed as
                    // nameText, so this path never renames the user.
                    roomLiveData.postValue(room)
                    val preUser = localUser
                    joinWithPermissions(room.name, room.pwd, preUser?.name, room.mode)
                }
            }

            EventType.CALL_RATING_EVENT.ordinal -> {
                // Payloads of other types are dropped without a post.
                if (msg.obj is MosScore) {
                    mosScoreLiveData.postValue(msg.obj as MosScore)
                }
            }
        }
    }

    /**
     * The four types listed here match the four branches of onEventReceived.
     */
    override fun getUIEvents(): Array<EventType> = arrayOf(
        EventType.LAST_MILE_QUALITY_CHANGED,
        EventType.LOCAL_USER_CHANGED,
        EventType.ENTER_ROOM_EVENT,
        EventType.CALL_RATING_EVENT,
    )

    /**
     * 用户主动关闭应用
     */
    fun exitNormally() {
        Logger.i(TAG, "user exits normally")
        // Only the RoomManager is torn down here; the LiveData fields keep their last values.
        appController.destroy()
    }

    /**
     * 设置默认开启视频
     */
    fun setVideoDefault(isEnabled: Boolean) {
        // Persists the choice first, then posts the same value, so observers need not read the
        // store again.
        mediaConfigRepository.setVideoOnByDefault(isEnabled)
        videoDefaultLiveData.postValue(isEnabled)
    }

    /**
     * 设置默认开启音频
     */
    fun setAudioDefault(isEnabled: Boolean) {
        // Same order as setVideoDefault: persist, then post the value.
        mediaConfigRepository.setAudioOnByDefault(isEnabled)
        audioDefaultLiveData.postValue(isEnabled)
    }

    companion object {
        private const val TAG = "[VM][Enter]"
        /**
         * Equals 604,800,000 ms, which fits in an Int; it is widened when compared with the Long
         * time differences above.
         */
        private const val ONE_WEEK_MILLIS = 7 * 24 * 60 * 60 * 1000
    }
}
