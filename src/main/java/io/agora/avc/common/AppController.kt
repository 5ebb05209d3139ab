/*
 * Bridges the app's screens and the VlrClient: outgoing requests are logged and forwarded to the
 * client, sometimes after filtering or adding parameters, while the inner AppEventHandler,
 * registered with the client in enterRoom, turns client callbacks into repository updates, notices
 * and MessageEvents on the event bus. The controller keeps a little state of its own: the last
 * room and business connection states behind isInRoom and isMediaReady, flags that stop the client
 * from being initialized or the user configured a second time, and request tags and sequence
 * numbers used to match later callbacks. The local user and current room live in the app container
 * taken from MyApplication in enterRoom, so enterRoom must run first for those reads and writes to
 * have any effect. Leaving a room takes two steps: leaveRoom only asks the client, and the room,
 * chat and related stores are cleared when the client reports the disconnect.
 */
package io.agora.avc.common

import android.content.Context
import android.util.Pair
import android.view.TextureView
import android.view.View

import androidx.core.os.bundleOf

import com.agora.valoran.Constants.AddressBookOperationType
import com.agora.valoran.Constants.AddressBookResultType
import com.agora.valoran.Constants.AssistState
import com.agora.valoran.Constants.BizConnState
import com.agora.valoran.Constants.EffectType
import com.agora.valoran.Constants.MeetupOperationType
import com.agora.valoran.Constants.MeetupResultType
import com.agora.valoran.Constants.ParameterType
import com.agora.valoran.Constants.PromptType
import com.agora.valoran.Constants.RequestType
import com.agora.valoran.Constants.RoomState
import com.agora.valoran.Constants.RoomStateReason
import com.agora.valoran.Constants.ShareResultType
import com.agora.valoran.Constants.TransLangType
import com.agora.valoran.Constants.ValoranWarning
import com.agora.valoran.IValoranEvents
import com.agora.valoran.bean.ChatMessage
import com.agora.valoran.bean.IncomingData
import com.agora.valoran.bean.RoomInfo
import com.agora.valoran.bean.RoomUser
import com.agora.valoran.bean.SimpleRoomUser
import com.agora.valoran.bean.UserJoinInfo

import io.agora.avc.MyApplication
import io.agora.avc.R
import io.agora.avc.app.address.AddressBookResult
import io.agora.avc.app.address.MemberNode
import io.agora.avc.app.group.ContactGroup
import io.agora.avc.app.group.MeetupResponse
import io.agora.avc.base.AppContainer
import io.agora.avc.bo.AppConfig
import io.agora.avc.bo.AssistantInfo
import io.agora.avc.bo.CloudRecordInfo
import io.agora.avc.bo.LastMile
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.Message
import io.agora.avc.bo.MosScore
import io.agora.avc.bo.NetworkSignal
import io.agora.avc.bo.NoticeCode
import io.agora.avc.bo.Room
import io.agora.avc.bo.RoomMode
import io.agora.avc.bo.ShareInfo
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.common.event.EventBus
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.common.vlr.VlrClient
import io.agora.avc.config.RESOLUTION_HIGH
import io.agora.avc.config.RESOLUTION_LOW
import io.agora.avc.config.RESOLUTION_MEDIUM
import io.agora.avc.convert.displayName
import io.agora.avc.convert.isLocalUser
import io.agora.avc.convert.toARoomUser
import io.agora.avc.convert.toARoomUserList
import io.agora.avc.convert.toRoomInfo
import io.agora.avc.core.AddressBook
import io.agora.avc.core.AppSettingsStore
import io.agora.avc.core.IssueRepository
import io.agora.avc.core.LocalUserRepository
import io.agora.avc.core.MessageQueue
import io.agora.avc.core.NoticeStore
import io.agora.avc.core.RoomRepository
import io.agora.avc.logging.LogUploadApi
import io.agora.avc.notice.NoticeCallback
import io.agora.avc.notice.NoticeEvent
import io.agora.avc.notice.NoticeTiming
import io.agora.avc.common.media.MediaPlayApi
import io.agora.avc.prefs.PreferenceStore
import io.agora.avc.quality.QualityReporter
import io.agora.avc.time.TimeProvider
import io.agora.avc.manager.upgrade.AppUpgradeManager
import io.agora.avc.push.PushDataSource
import io.agora.avc.push.PushManager
import io.agora.avc.retry.FixedDelayRetry
import io.agora.avc.utils.AesCipher
import io.agora.avc.utils.JsonUtils
import io.agora.avc.utils.StringUtils
import io.agora.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.URLEncoder
import java.util.Observer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

/**
 * Implements RoomManager over the injected VlrClient; the injected repositories and managers are
 * where callback results are written, and one AppEventHandler instance per controller receives the
 * client's callbacks.
 */
class AppController @Inject constructor(
        private val vlrClient: VlrClient, private val appEventBus: EventBus,
        private val userRepository: LocalUserRepository, private val roomRepository: RoomRepository,
        private val chatRepository: MessageQueue, private val timeManager: TimeProvider,
        private val qualityManager: QualityReporter,
        private val noticeManager: NoticeCallback,
        private val appConfigRepository: AppSettingsStore,
        private val problemRepository: IssueRepository,
        private val spLite: PreferenceStore,
        private val pushDataRepository: PushDataSource,
        private val addressBookRepository: AddressBook,
        private val notificationRepository: NoticeStore,
        private val mediaPlayer: MediaPlayApi,
        private val logUploader: LogUploadApi,
        private val appUpgradeManager: AppUpgradeManager,
        private val pushManager: PushManager): RoomManager {

    companion object {
        private const val LOG_TAG: String = "[Comm][AppController]"

        /**
         * Used both as changeLogMode values and as the starting value of requestIdCounter.
         */
        private const val INIT_ZERO = 0
        private const val INIT_ONE = 1
    }

    /**
     * Created once with the controller; as an inner class it reads and writes this controller's
     * fields directly, and enterRoom hands it to vlrClient.init.
     */
    private val valoranEvents: IValoranEvents = AppEventHandler()

    /**
     * Set by the first enterRoom so vlrClient.init runs once; destroy clears it so a later
     * enterRoom initializes again.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Last state reported by onRoomState, starting at 0; isMediaReady compares it with
     * ROOM_CONNECTED.
     */
    private var roomState = 0

    /**
     * Last state reported by onBizState, starting at 0; isInRoom compares it with BIZ_CONNECTED,
     * and the MOS and network callbacks read isInRoom.
     */
    private var bizState = 0

    /**
     * Last prompt type from onNetworkQualityPrompt; when a NONE prompt arrives, showNetworkPrompt
     * uses this previous type to send the matching notice with its final flag false.
     */
    private var networkPromptType = 0

    /**
     * Starts in the filtered mode and is assigned nowhere else in this class, so only reasons
     * passing hasMajorFlag are logged.
     */
    private var changeLogMode = INIT_ONE

    /**
     * Tag of the last assistant request seen in onRemoteRequest; an assistant cancel carrying a
     * different tag is dropped while this is set, and reset clears it.
     */
    private var lastRequestId: String? = null

    /**
     * The app-wide container taken from MyApplication in enterRoom; until then it is null, the
     * local user and room getters return null and writes to it are dropped.
     */
    private var sessionHolder: AppContainer? = null

    /**
     * Starts true; setAudioEnable can lower it, and the next setLocalAudio(true) raises it again
     * and cycles local audio off and on before turning it on. destroy sets it back to true.
     */
    private val audioEnabled = AtomicBoolean(true)

    /**
     * Lets configUser reach the client once; refreshLogin clears it before reconfiguring the
     * refreshed user, and destroy clears it too.
     */
    private val roomJoining = AtomicBoolean(false)

    /**
     * Room asked for through setRoom while another room is still held; the next onRoomState
     * callback releases it as a CHANGE_ROOM_EVENT.
     */
    private var pendingRoom: Room? = null

    /**
     * Seq of the latest inviteContacts call; onNotifyResult forwards invite results (type 68) only
     * for this seq, so results from earlier invites are dropped.
     */
    private var inviteSeq = 0

    /**
     * Starts at 1 and nextSeq increments before returning, so the first sequence handed out is 2,
     * then 3.
     */
    private val requestIdCounter = AtomicInteger(INIT_ONE)

    /**
     * Clears all per-room state after a disconnect or an expired login outside a room.
     * syncRoomMode runs first while the local user is still readable, then the room repository is
     * disconnected and the container's room dropped, then chat, issues, address book,
     * notifications and the assistant request tag are cleared.
     */
    private fun reset() {
        syncRoomMode()
        resetRoom()
        chatRepository.clearMessages()
        problemRepository.clearIssues()
        addressBookRepository.clear()
        notificationRepository.clear()
        lastRequestId = null
    }

    /**
     * Falls back to the normal room mode when the stored mode is the one checked here but the
     * local user has no third-party login, and tells listeners through ROOM_MODE_CHANGED; in every
     * other case the stored mode is left alone.
     */
    private fun syncRoomMode() {
        val user = getLocalUser()
        // A missing local user counts as not logged in through a third party, so the fallback
        // happens then too.
        val thirdLogin = user?.isThirdPartyLoggedIn ?: false
        if (appConfigRepository.getRoomMode() == RoomMode.AGORA.value && !thirdLogin) {
            Logger.w(LOG_TAG, "sync room mode")
            appConfigRepository.setRoomMode(RoomMode.NORMAL.value)
            dispatchEvent(MessageEvent(EventType.ROOM_MODE_CHANGED.ordinal))
        }
    }

    /**
     * Disconnects the room repository before dropping the container's room; without a container
     * only the repository part takes effect.
     */
    private fun resetRoom() {
        roomRepository.disconnect()
        updateContainerRoom(null)
    }

    /**
     * Each of these three setters sends a one-key JSON object as a VALORAN parameter, with the
     * number interpolated as is; for example 5000 gives " {\"remote_request_timeout_millisec\":
     * 5000}", leading space included.
     */
    private fun setRemoteRequestTimeout(timeout: Int) {
        Logger.w(LOG_TAG, "set remote request timeout request, time:$timeout")
        val params = " {\"remote_request_timeout_millisec\": $timeout}"
        vlrClient.setParameters(ParameterType.PARAMETER_VALORAN.value,
                params)
    }

    private fun setRemoteControlTimeout(timeout: Int) {
        Logger.w(LOG_TAG, "set remote control timeout request, time:$timeout")
        val params = " {\"remote_control_timeout_millisec\": $timeout}"
        vlrClient.setParameters(ParameterType.PARAMETER_VALORAN.value,
                params)
    }

    private fun setRoomEncryptionMode(encryptionMode: Int) {
        Logger.w(LOG_TAG, "set encryption mode request, mode:$encryptionMode")
        val params = " {\"room_encryption_mode\": $encryptionMode}"
        vlrClient.setParameters(ParameterType.PARAMETER_VALORAN.value,
                params)
    }

    /**
     * Uploads logs tagged with the local user's stream id; does nothing when there is no local
     * user. Triggered by notify code 10.
     */
    private fun uploadLogForStreamId() {
        val user = getLocalUser() ?: return
        val id = user.streamId
        logUploader.uploadLogAsync(id)
    }

    /**
     * changeLogMode selects how change reasons are filtered for logging: INIT_ZERO logs every
     * change, INIT_ONE logs only reasons carrying a bit of the major mask, and any other value logs
     * none.
     * It gates only the log lines; the list updates in the callers run regardless.
     */
    private fun shouldLogChange(majorChanged: Int): Boolean {
        if (changeLogMode == INIT_ZERO) return true
        return if (changeLogMode == INIT_ONE) {
            hasMajorFlag(majorChanged)
        } else false
    }

    // only these change reasons are logged in the filtered mode
    private fun hasMajorFlag(majorChanged: Int): Boolean {
        // A reason is major when it shares any set bit with the mask: 0x2 and 0x103f3 gives 0x2,
        // so it is logged, while 0x4 and 0x103f3 gives 0, so it is not.
        return 0 != (majorChanged and 0x103f3)
    }

    /**
     * Both overloads convert to ARoomUser and go through the public toLocalUser, which stores the
     * user as the local user and posts LOCAL_USER_CHANGED.
     */
    private fun toLocalUser(user: SimpleRoomUser): LocalUser? {
        return toLocalUser(user.toARoomUser())
    }

    private fun toLocalUser(user: RoomUser): LocalUser? {
        return toLocalUser(user.toARoomUser())
    }

    /**
     * Runs after refreshLogin, whether it succeeded or failed, and on login-expired address book
     * or meetup results. Outside a room it resets at once and posts the expired notice; inside a
     * room it asks to leave and posts the notice with display type 4, and the reset then happens
     * when onRoomState reports the disconnect.
     */
    private fun onLoginExpired() {
        // The LOCAL_USER_CHANGED event carries true here, unlike the one posted by setLocalUser.
        userRepository.refreshSession()
        dispatchEvent(MessageEvent(EventType.LOCAL_USER_CHANGED.ordinal, true))
        if (roomRepository.room == null) {
            reset()
            noticeManager.onEvent(NoticeEvent(NoticeCode.CODE_JOIN_ROOM_LOGIN_EXPIRED))
            return
        }
        leaveRoom()
        noticeManager.onEvent(NoticeEvent(NoticeCode.CODE_JOIN_ROOM_LOGIN_EXPIRED, 4))
    }

    /**
     * Writes through to the container; a no-op before enterRoom has captured one.
     */
    private fun updateContainerRoom(room: Room?) {
        sessionHolder?.room = room
    }

    /**
     * Both getters read through the container, so they return null before enterRoom has run with a
     * MyApplication context.
     */
    private fun getLocalUser(): LocalUser? {
        return sessionHolder?.localUser
    }

    private fun getRoom(): Room? {
        return sessionHolder?.room
    }

    /**
     * Every event this controller emits goes through this one bus, where observers registered by
     * addEventObserver pick it up.
     */
    private fun dispatchEvent(event: MessageEvent) {
        appEventBus.post(event)
    }

    /**
     * Must be called before the client is used; later calls only refresh the container and return
     * at the guard.
     */
    override fun enterRoom(context: Context, debug: Boolean, logPath: String, logLevel: Int) {
        // The container is captured before the guard, so a repeated call can swap the container
        // even though the client is not initialized again.
        if (context is MyApplication) {
            sessionHolder = context.getAppState()
        }
        // compareAndSet makes the init below run once per initialized period, even if two calls
        // race.
        if (!initialized.compareAndSet(false, true)) return
        vlrClient.init(context, valoranEvents, debug, logPath, logLevel)
        // Applied after init so the client exists to receive the parameter.
        if (appConfigRepository.getDevConfig().wifiAp) {
            setSdkApQos(true)
        }
    }

    /**
     * True only while the last onBizState value was BIZ_CONNECTED; a room can be media-ready
     * without this and the other way round.
     */
    override fun isInRoom(): Boolean {
        return bizState == BizConnState.getValue(BizConnState.BIZ_CONNECTED)
    }

    override fun isMediaReady(): Boolean {
        return roomState == RoomState.getValue(RoomState.ROOM_CONNECTED)
    }

    /**
     * Only the first call after the flag is cleared reaches the client; later calls return
     * silently until refreshLogin or destroy clears roomJoining.
     */
    override fun configUser(streamId: Int, uid: String?, token: String?) {
        if (!roomJoining.compareAndSet(false, true)) return
        // The token is logged only in encrypted form, with a null token encrypted as an empty
        // string.
        Logger.i(LOG_TAG, "configUser request, streamId:$streamId, uid:$uid, " +
                "token:${AesCipher.encrypt(token?: "")}")
        vlrClient.configUser(streamId, uid, token)
    }

    override fun configClientInfo(uuid: String, lang: Int, deviceFeature: Long, appVer: String, deviceInfo: String, osVersion: String) {
        Logger.i(LOG_TAG, "configClientInfo request, uuid:$uuid, lang:$lang, feature:$deviceFeature, " +
                "appVer:$appVer, deviceInfo:$deviceInfo, osVersion:$osVersion")
        vlrClient.configClientInfo(uuid, lang, deviceFeature, appVer, deviceInfo, osVersion)
    }

    /**
     * Sets rtcChannelParams to a single texture-mode entry, replacing whatever the caller put
     * there; a null joinInfo is passed on without it.
     */
    override fun joinRoom(channelId: String?, channelSign: String?, joinInfo: UserJoinInfo?) {
        Logger.i(LOG_TAG, "joinRoom request, rid:$channelId, pwd:***, " +
                "info:${JsonUtils.toJson(joinInfo)}")
        val ps = arrayListOf(
                "{\"che.video.render.texture.mode\":0}"
        )
        joinInfo?.rtcChannelParams = ps.toTypedArray()
        vlrClient.joinRoom(channelId, channelSign, joinInfo)
    }

    /**
     * Same channel parameter handling as joinRoom, but the client is asked to create the room.
     */
    override fun createRoom(channelId: String?, channelSign: String?, joinInfo: UserJoinInfo?) {
        Logger.i(LOG_TAG, "createRoom request, rid:$channelId, pwd:***, " +
                "info:${JsonUtils.toJson(joinInfo)}")
        val ps = arrayListOf(
                "{\"che.video.render.texture.mode\":0}"
        )
        joinInfo?.rtcChannelParams = ps.toTypedArray()
        vlrClient.createRoom(channelId, channelSign, joinInfo)
    }

    /**
     * Only asks the client; reset and LEAVE_ROOM_EVENT follow when onRoomState reports
     * ROOM_DISCONNECTED.
     */
    override fun leaveRoom() {
        Logger.i(LOG_TAG, "leaveRoom request")
        vlrClient.leaveRoom()
    }

    /**
     * When audio is turned on after setAudioEnable(false), the flag is raised again and local
     * audio is cycled off and on before the client's setLocalAudio; turning audio off, or turning
     * it on with the flag already true, goes straight to the client.
     */
    override fun setLocalAudio(op: Boolean) {
        Logger.i(LOG_TAG, "setLocalAudio request, status:$op")
        // compareAndSet makes the cycle run once per lowering of the flag.
        if (op && audioEnabled.compareAndSet(false, true)) {
            disableLocalAudio()
            enableLocalAudio()
        }
        vlrClient.setLocalAudio(op)
    }

    override fun setLocalVideo(op: Boolean) {
        Logger.i(LOG_TAG, "setLocalVideo request, status:$op")
        vlrClient.setLocalVideo(op)
    }

    override fun startRenderVideo(uid: Int, view: View?, renderMode: Int) {
        Logger.i(LOG_TAG, "startRenderVideo request, target:$uid, view:${view?.hashCode()}, mode:$renderMode")
        vlrClient.startRenderVideo(uid, view, renderMode)
    }

    override fun stopRenderVideo(uid: Int) {
        Logger.i(LOG_TAG, "stopRenderVideo request, target:$uid")
        vlrClient.stopRenderVideo(uid)
    }

    /**
     * Records the level on the current room, if any, before the client changes it, so room readers
     * see the new value; the notify handler for code 6 also calls this.
     */
    override fun setResolution(resolution: Int) {
        Logger.i(LOG_TAG, "setResolution request, resolution:$resolution")
        roomRepository.room?.resolution = resolution
        vlrClient.setResolution(resolution)
    }

    override fun setMajorUser(uid: Int) {
        Logger.i(LOG_TAG, "setMajorUser request, target:$uid")
        vlrClient.setMajorUser(uid)
    }

    override fun disableLocalAudio() {
        Logger.i(LOG_TAG, "disable local audio")
        vlrClient.disableLocalAudio()
    }

    override fun enableLocalAudio() {
        Logger.i(LOG_TAG, "enable local audio")
        vlrClient.enableLocalAudio()
    }

    override fun setRemoteAudio(uid: Int, op: Boolean) {
        Logger.i(LOG_TAG, "setRemoteAudio request, target:$uid, on:$op")
        vlrClient.setRemoteAudio(uid, op)
    }

    override fun setRemoteVideo(uid: Int, op: Boolean) {
        Logger.i(LOG_TAG, "setRemoteVideo request, target:$uid, on:$op")
        vlrClient.setRemoteVideo(uid, op)
    }

    override fun kickRemote(uid: Int) {
        Logger.i(LOG_TAG, "kickRemote request, target:$uid")
        vlrClient.kickRemote(uid)
    }

    override fun acceptRemoteRequest(type: Int, requestId: String?) {
        Logger.i(LOG_TAG, "acceptRemoteRequest request, type:$type, tag:$requestId")
        vlrClient.acceptRemoteRequest(type, requestId)
    }

    override fun refuseRemoteRequest(type: Int, requestId: String?) {
        Logger.i(LOG_TAG, "refuseRemoteRequest request, type:$type, tag:$requestId")
        vlrClient.refuseRemoteRequest(type, requestId)
    }

    override fun setMediaProxy(ips: Array<String>, domain: String) {
        Logger.i(LOG_TAG, "set media proxy")
        vlrClient.setMediaProxy(ips, domain)
    }

    override fun applyHost() {
        Logger.i(LOG_TAG, "applyHost request")
        vlrClient.applyHost()
    }

    override fun giveUpHost() {
        Logger.i(LOG_TAG, "giveUpHost request")
        vlrClient.giveUpHost()
    }

    override fun setRoomAudio(op: Boolean) {
        Logger.i(LOG_TAG, "setRoomAudio request, on:$op")
        vlrClient.setRoomAudio(op)
    }

    override fun setRoomVideo(op: Boolean) {
        Logger.i(LOG_TAG, "setRoomVideo request, on:$op")
        vlrClient.setRoomVideo(op)
    }

    override fun applyScreenShare(seq: Int, hasWatermark: Boolean) {
        Logger.i(LOG_TAG, "applyScreenShare request, seq:$seq, watermark:$hasWatermark")
        vlrClient.applyScreenShare(seq, hasWatermark)
    }

    override fun cancelScreenShare() {
        Logger.i(LOG_TAG, "cancelScreenShare request")
        vlrClient.cancelScreenShare()
    }

    override fun sendChat(message: String?) {
        Logger.i(LOG_TAG, "sendChat request, msg:$message")
        vlrClient.sendChat(message)
    }

    override fun resendChat(id: Int) {
        Logger.i(LOG_TAG, "resendChat request, id:$id")
        vlrClient.resendChat(id)
    }

    /**
     * Turning the temporary leave off is forwarded as is. Turning it on is forwarded for an
     * assistant; for anyone else it is suppressed when the room holds 50 or more users and local
     * media is not on, for example 60 users with media off only logs a warning.
     */
    override fun setTemporaryLeave(isEnabled: Boolean) {
        Logger.i(LOG_TAG, "setTemporaryLeave request, leave:$isEnabled")
        if (!isEnabled) {
            vlrClient.setTemporaryLeave(isEnabled)
        } else {
            val user = getLocalUser()
            if(user?.isAssistant == true){
                vlrClient.setTemporaryLeave(isEnabled)
            }else {
                // A missing local user counts as media off here.
                if (roomRepository.users.size >= 50 && getLocalUser()?.isMediaOn() != true) {
                    Logger.w(LOG_TAG, "can not send leave event")
                }else {
                    vlrClient.setTemporaryLeave(isEnabled)
                }
            }
        }
    }

    override fun startCloudRecording() {
        Logger.i(LOG_TAG, "startCloudRecording request")
        vlrClient.startCloudRecording()
    }

    override fun stopCloudRecording() {
        Logger.i(LOG_TAG, "stopCloudRecording request")
        vlrClient.stopCloudRecording()
    }

    override fun startIssueDumping(type: Int, path: String) {
        Logger.i(LOG_TAG, "startIssueDumping request, type:$type, path:$path")
        vlrClient.startIssueDumping(type, path)
    }

    override fun stopIssueDumping(type: Int) {
        Logger.i(LOG_TAG, "stopIssueDumping request, type:$type")
        vlrClient.stopIssueDumping(type)
    }

    override fun applyAssistant(targetLanguage: Int) {
        Logger.i(LOG_TAG, "applyAssistant request, type:$targetLanguage")
        vlrClient.applyAssistant(targetLanguage)
    }

    override fun cancelAssistant() {
        Logger.i(LOG_TAG, "cancelAssistant request")
        vlrClient.cancelAssistant()
    }

    override fun enableAssist(listenOriginSound: Boolean) {
        Logger.i(LOG_TAG, "enableAssist request, listenOriginSound:$listenOriginSound")
        vlrClient.enableAssist(listenOriginSound)
    }

    override fun disableAssist() {
        Logger.i(LOG_TAG, "disableAssist request")
        vlrClient.disableAssist()
    }


    /**
     * Forwards the seq unchanged; the answer comes back in onAddressBookResult with this seq.
     */
    override fun getAddressBook(seq: Int,departmentId: String) {
        Logger.i(LOG_TAG, "getAddressBook request, seq:$seq, departmentId:$departmentId")
        vlrClient.getAddressBook(seq,departmentId)
    }

    override fun searchAddressBook(seq: Int,content: String) {
        Logger.i(LOG_TAG, "searchAddressBook request, seq:$seq, content:$content")
        // The search text is URL-encoded as UTF-8 before sending, so "a b" becomes "a+b" and "&"
        // becomes "%26".
        val param = URLEncoder.encode(content, "UTF-8")
        vlrClient.searchAddressBook(seq,param)
    }

    /**
     * Drops null contacts and those already in the room as attendees, matched by third-party id,
     * and invites the rest. For example with sources A and B where A already attends, only B is
     * sent and A appears in the except list of the log line.
     */
    override fun inviteContacts(seq: Int, sources: ArrayList<SimpleRoomUser?>) {
        // Recorded before any filtering, so even a request answered locally below becomes the seq
        // that onNotifyResult matches.
        inviteSeq = seq
        val invite = StringBuilder()
        val except = StringBuilder()
        val roomUsers = roomRepository.users
        val targets = ArrayList<SimpleRoomUser>()
        sources.forEach {
            if (it == null) return@forEach
            var exist = false
            for (s in roomUsers) {
                // Only attendees count; a user in the room whose isAttendee is false is invited
                // again.
                if (s.isAttendee && s.thirdPartyUid == it.thirdPartyId) {
                    exist = true
                    except.append(it.thirdPartyId).append(",")
                    break
                }
            }
            if (exist) return@forEach
            targets.add(it)
            invite.append(it.thirdPartyId).append(",")
        }
        Logger.i(LOG_TAG, "inviteContacts request, seq:$seq, invite:$invite, except:$except")
        // With nobody left to invite, the same CALL_RESULT_EVENT that onNotifyResult sends for
        // type 68 is posted here as a success with code 0, and the client is not called.
        if (targets.isEmpty()) {
            dispatchEvent(MessageEvent(EventType.CALL_RESULT_EVENT.ordinal,
                    NoticeTiming(68, true,  0, seq)))
            return
        }
        vlrClient.inviteContacts(seq, targets)
    }

    override fun answerIncoming(seq: Int, accept: Boolean, fromCallKit: Boolean, joinInfo: IncomingData?) {
        Logger.i(LOG_TAG, "answerIncoming request, seq:$seq, pickUp:$accept, " +
                "fromCallKit:$fromCallKit, params:$joinInfo")
        vlrClient.answerIncoming(seq, accept, fromCallKit, joinInfo)
    }

    override fun setRoomAudioMuteAll(op: Boolean) {
        Logger.i(LOG_TAG, "setRoomAudioMuteAll request, on:$op")
        vlrClient.setRoomAudioMuteAll(op)
    }

    override fun applyUnMuteLocalAudio() {
        Logger.i(LOG_TAG, "applyUnMuteLocalAudio request")
        vlrClient.applyUnMuteLocalAudio()
    }

    /**
     * The comma-joined string is built only for the log line; the client receives the original
     * list.
     */
    override fun createMeetup(seq: Int, name: String, memberIds: ArrayList<String>) {
        val builder = StringBuilder()
        memberIds.forEach {
            builder.append(it).append(",")
        }
        Logger.i(LOG_TAG, "createMeetup request, seq:$seq, name:$name, memberIds:$builder")
        vlrClient.createMeetup(seq, name, memberIds)
    }

    override fun deleteMeetup(seq: Int, id: String) {
        Logger.i(LOG_TAG, "deleteMeetup request, seq:$seq, id:$id")
        vlrClient.deleteMeetup(seq, id)
    }

    /**
     * Either id list may be null; the log then shows it as empty and the null list is passed on to
     * the client.
     */
    override fun updateMeetup(seq: Int, id: String, name: String, addIds: ArrayList<String>?,
                              delIds: ArrayList<String>?) {
        val adds = StringBuilder()
        addIds?.forEach {
            adds.append(it).append(",")
        }
        val deletes = StringBuilder()
        delIds?.forEach {
            deletes.append(it).append(",")
        }
        Logger.i(LOG_TAG, "updateMeetup request, seq:$seq, id:$id, name:$name, " +
                "new:$adds,del:$deletes")
        vlrClient.updateMeetup(seq, id, name, addIds, delIds)
    }

    /**
     * Makes no client call: it posts MEETUP_ADD_MEMBER_EVENT with a SUCCESS result and the given
     * list at once, and the joined user ids serve only the log line.
     */
    override fun updateMemberList(seq: Int, source: ArrayList<MemberNode>) {
        val buffer = StringBuilder()
        source.forEach {
            if (it == null) return@forEach
            buffer.append(it.userid).append(",")
        }
        Logger.i(LOG_TAG, "add members request, seq:$seq, add:$buffer")
        val eventType = EventType.MEETUP_ADD_MEMBER_EVENT.ordinal
        val response = MeetupResponse(eventType,
                MeetupResultType.SUCCESS.value, seq, source)
        dispatchEvent(MessageEvent(eventType, response))
    }

    override fun getMeetupList(seq: Int, page: Int, size: Int) {
        Logger.i(LOG_TAG, "getMeetupList request, seq:$seq, page:$page, size:$size")
        vlrClient.getMeetupList(seq, page, size)
    }

    override fun getMeetupDetail(seq: Int, id: String) {
        Logger.i(LOG_TAG, "getMeetupDetail request, seq:$seq, id:$id")
        vlrClient.getMeetupDetail(seq, id)
    }

    override fun configAudioEffects(effects: List<Pair<EffectType, String>>) {
        Logger.i(LOG_TAG, "configAudioEffects request")
        vlrClient.configAudioEffects(effects)
    }

    override fun adjustPlaybackSignalVolume(volume: Int) {
        Logger.i(LOG_TAG, "adjust playback signal volume:$volume")
        if (volume < 100 || volume > 400) {
            Logger.e(LOG_TAG, "failed to adjust remote audio volume, volume not in range")
        }
        vlrClient.adjustPlaybackSignalVolume(volume)
    }

    override fun setParameters(type: Int, params: String?) {
        Logger.i(LOG_TAG, "setParameters request, type:$type, params:$params")
        vlrClient.setParameters(type, params)
    }

    override fun switchCamera() {
        Logger.i(LOG_TAG, "switchCamera request")
        vlrClient.switchCamera()
    }

    override fun getCallId(): String? {
        Logger.i(LOG_TAG, "getCallId request")
        return vlrClient.getCallId()
    }

    override fun createTextureView(context: Context): TextureView {
        Logger.i(LOG_TAG, "createTextureView request")
        return vlrClient.createTextureView(context)
    }

    override fun changeToAudioMode() {
        Logger.i(LOG_TAG, "changeToAudioMode request")
        vlrClient.changeToAudioMode()
    }

    override fun changeToVideoMode() {
        Logger.i(LOG_TAG, "changeToVideoMode request")
        vlrClient.changeToVideoMode()
    }

    override fun biRecord(category: Int, sub: Int, code: Int, elapse: Int, param: String) {
        Logger.i(LOG_TAG, "biRecord request, type:$category, successFlag:$sub, " +
                "code:$code, elapse:$elapse, param:$param")
        vlrClient.biRecord(category, sub, code, elapse, param)
    }

    override fun setBackgroundColor(streamId: Int, color: Int) {
        Logger.i(LOG_TAG, "setBackgroundColor request, streamId:$streamId, color:$color")
        vlrClient.setBackgroundColor(streamId, color)
    }

    override fun startDumpVideoReceiveTrack(uid: Int, dumpFile: String) {
        Logger.i(LOG_TAG, "startDumpVideoReceiveTrack request, uid:$uid, dumpFile:$dumpFile")
        vlrClient.startDumpVideoReceiveTrack(uid, dumpFile)
    }

    override fun stopDumpVideoReceiveTrack() {
        Logger.i(LOG_TAG, "stopDumpVideoReceiveTrack request")
        vlrClient.stopDumpVideoReceiveTrack()
    }

    override fun tryNetworkPromptAction() {
        Logger.i(LOG_TAG, "tryNetworkPromptAction request")
        vlrClient.tryNetworkPromptAction()
    }

    override fun closeNetworkPrompt() {
        Logger.i(LOG_TAG, "closeNetworkPrompt request")
        vlrClient.closeNetworkPrompt()
    }

    /**
     * Clears the three flags so the next enterRoom initializes the client and the next configUser
     * reaches it; the room and business states and the container are left as they are.
     */
    override fun destroy() {
        Logger.i(LOG_TAG, "destroy request")
        initialized.set(false)
        audioEnabled.set(true)
        roomJoining.set(false)
        vlrClient.destroy()
    }

    /**
     * This and the neighbouring toggles each send a one-key JSON object whose boolean is the
     * argument, for example false gives " {\"show_media_statics\": false}".
     */
    override fun showMediaStatics(visible: Boolean) {
        Logger.i(LOG_TAG, "showMediaStatics request, visible:$visible")
        val maps: String = if (visible) {
            " {\"show_media_statics\": true}"
        } else {
            " {\"show_media_statics\": false}"
        }
        vlrClient.setParameters(ParameterType.PARAMETER_VALORAN.value, maps)
    }

    override fun setLogNetworkEvaluationDetail(enable: Boolean) {
        val maps: String = if (enable) {
            " {\"log_network_evaluation_detail\": true}"
        } else {
            " {\"log_network_evaluation_detail\": false}"
        }
        vlrClient.setParameters(ParameterType.PARAMETER_VALORAN.value, maps)
    }

    /**
     * Unlike its neighbours this setting goes out as an RTC parameter; enterRoom turns it on when
     * the dev config has wifiAp set.
     */
    override fun setSdkApQos(enable: Boolean) {
        val maps: String = if (enable) {
            " {\"rtc.sdk_ap_qos\": true}"
        } else {
            " {\"rtc.sdk_ap_qos\": false}"
        }
        vlrClient.setParameters(ParameterType.PARAMETER_RTC.value, maps)
    }

    /**
     * Sent as the keep_biz_connection parameter; nothing here changes bizState, which only follows
     * onBizState.
     */
    override fun connectRtmLink(connect: Boolean) {
        Logger.w(LOG_TAG, "connectRtmLink request, connect:$connect")
        val maps: String = if (connect) {
            " {\"keep_biz_connection\": true}"
        } else {
            " {\"keep_biz_connection\": false}"
        }
        vlrClient.setParameters(ParameterType.PARAMETER_VALORAN.value, maps)
    }

    override fun useMetaData(use: Boolean) {
        Logger.w(LOG_TAG, "useMetaData request, use:$use")
        val params = if (use) {
            " {\"keep_rtc_metadata\": true}"
        } else {
            " {\"keep_rtc_metadata\": false}"
        }
        vlrClient.setParameters(ParameterType.PARAMETER_VALORAN.value, params)
    }

    override fun useDataChannel(use: Boolean) {
        Logger.w(LOG_TAG, "useDataChannel request, use:$use")
        val maps: String = if (use) {
            " {\"keep_rtc_data_channel\": true}"
        } else {
            " {\"keep_rtc_data_channel\": false}"
        }
        vlrClient.setParameters(ParameterType.PARAMETER_VALORAN.value, maps)
    }

    /**
     * The volume is interpolated as a bare number into the JSON, for example 30 gives "
     * {\"assist_remotes_lower_volume\": 30}".
     */
    override fun setRemoteLowerVolume(volume: Int) {
        Logger.w(LOG_TAG, "set remote lower volume request, volume:$volume")
        val params = " {\"assist_remotes_lower_volume\": $volume}"
        vlrClient.setParameters(ParameterType.PARAMETER_VALORAN.value, params)
    }

    /**
     * Only records the flag; its effect shows on the next setLocalAudio(true), which cycles local
     * audio when the flag is false.
     */
    override fun setAudioEnable(flag: Boolean) {
        Logger.w(LOG_TAG, "set audio enable:$flag")
        audioEnabled.set(flag)
    }

    override fun setAudioPlayback(flag: Boolean) {
        vlrClient.setAudioPlayback(flag)
    }

    override fun addEventObserver(eventObserver: Observer, types: Array<EventType>?) {
        appEventBus.subscribe(eventObserver, types)
    }

    override fun removeEventObserver(eventObserver: Observer, types: Array<EventType>?) {
        appEventBus.unsubscribe(eventObserver, types)
    }

    /**
     * Stores the converted user in the user repository, posts LOCAL_USER_CHANGED and returns
     * whatever local user the container holds afterwards, or null without a container. The room
     * list callbacks send the local user's entries through here.
     */
    override fun toLocalUser(user: ARoomUser): LocalUser? {
        // Shares the controller's monitor with setLocalUser, so a repository update and a direct
        // replacement of the local user cannot interleave.
        synchronized(this) {
            userRepository.setRoomUser(user)
            dispatchEvent(MessageEvent(EventType.LOCAL_USER_CHANGED.ordinal))
            return sessionHolder?.localUser
        }
    }

    /**
     * Replaces the container's local user directly, skipping the user repository, then posts
     * LOCAL_USER_CHANGED; without a container only the event is posted.
     */
    override fun setLocalUser(user: LocalUser) {
        synchronized(this) {
            Logger.i(LOG_TAG, "set local user,streamId:${user.streamId}, uid:${user.uid}")
            sessionHolder?.localUser = user
            dispatchEvent(MessageEvent(EventType.LOCAL_USER_CHANGED.ordinal))
        }
    }

    /**
     * These wrappers fix the request type; the unmute and assistant ones pass the tag from the
     * notice, while acceptRequest and refuseRequest send a null tag.
     */
    override fun refuseUnmuteRequest(tag: String) {
        refuseRemoteRequest(RequestType.getValue(RequestType.UNMUTE_MEDIA),tag)
    }

    override fun acceptUnmuteRequest(tag: String) {
        acceptRemoteRequest(RequestType.getValue(RequestType.UNMUTE_MEDIA),tag)
    }

    override fun refuseAssistantRequest(tag: String) {
        refuseRemoteRequest(RequestType.getValue(RequestType.ASSISTANT),tag)
    }

    override fun acceptAssistantRequest(tag: String) {
        acceptRemoteRequest(RequestType.getValue(RequestType.ASSISTANT),tag)
    }

    override fun acceptRequest(type: Int) {
        acceptRemoteRequest(type,null)
    }

    override fun refuseRequest(type: Int) {
        refuseRemoteRequest(type,null)
    }

    /**
     * With no room held the change is posted at once. Otherwise the new room is parked and the
     * current one left; onRoomState posts CHANGE_ROOM_EVENT for it after the disconnect, so
     * listeners never get a second room while the first is still held.
     */
    override fun setRoom(newRoom: Room) {
        if (getRoom() == null) {
            dispatchEvent(MessageEvent(EventType.CHANGE_ROOM_EVENT.ordinal, newRoom))
        }
        else {
            pendingRoom = newRoom
            leaveRoom()
        }
    }

    /**
     * Drops the stored token and logs in again, retrying with a fixed delay on the io scheduler;
     * the result is handled on the main thread.
     */
    override fun refreshLogin() {
        appConfigRepository.clearToken()
        userRepository.login()
            .retryWhen(FixedDelayRetry())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<LocalUser> {
                override fun onSubscribe(d: Disposable) {
                }
                override fun onNext(t: LocalUser) {
                    // Cleared first so the configUser call below is not swallowed by the guard
                    // from the earlier configuration.
                    roomJoining.set(false)
                    setLocalUser(t)
                    configUser(t.streamId, t.uid, t.token)
                    // Runs after the new user is configured, so a room still held is left and the
                    // expired notice is shown even though the login succeeded.
                    onLoginExpired()
                }
                override fun onError(e: Throwable) {
                    // On failure the flag is still cleared, leaving the next configUser free to
                    // reach the client.
                    roomJoining.set(false)
                    onLoginExpired()
                }
                override fun onComplete() {
                }
            })
    }

    /**
     * Returns the counter's next value; the counter starts at INIT_ONE, so the first call returns
     * 2.
     */
    override fun nextSeq(): Int {
        return if (requestIdCounter.get() + 1 > Int.MAX_VALUE) 0
        else requestIdCounter.incrementAndGet()
    }

    /**
     * Receives the client's callbacks: each one logs, updates this controller's fields or the
     * repositories, and then posts notices or bus events.
     */
    inner class AppEventHandler: IValoranEvents {

        /**
         * Picks a display name in this order: the localized assistant name when the sender is the
         * assistant; the plain nickname when there is a room and it is not internal; otherwise
         * "name(alias)" when the alias is set, the third-party name alone, or the nickname.
         */
        private fun resolveSenderName(userStreamId: String?, nickname: String?,
                                      tpName: String?, tpId: String?): String? {
            val assistantInfo = roomRepository.assistantInfo
            if (userStreamId == assistantInfo?.user?.uid) return StringUtils.getString(R.string.avc_as_name)
            val r = getRoom()
            // A missing room falls through to the third-party naming below.
            if (r != null && !r.isInternal()) return nickname
            // For example third-party name "dev" with alias "d7" gives "dev(d7)", name "dev"
            // without alias gives "dev", and with neither the nickname is used, turned into the
            // text "null" when it is null.
            return if (!tpId.isNullOrEmpty()) {
                "$tpName($tpId)"
            }
            else if (!tpName.isNullOrEmpty()) {
                "$tpName"
            }
            else {
                "$nickname"
            }
        }

        /**
         * Maps the six prompt types onto four notices: local or remote down, and local or remote
         * poor, where upstream and downstream weakness share the same poor code; any other type
         * gives null.
         */
        private fun toNoticeCode(code: Int): NoticeCode? {
            return when (code) {
                PromptType.getValue(PromptType.LOCAL_OFF) -> NoticeCode.CODE_NETWORK_LOCAL_DOWN
                PromptType.getValue(PromptType.REMOTE_OFF) -> NoticeCode.CODE_NETWORK_PEER_DOWN

                PromptType.getValue(PromptType.LOCAL_DOWN_WEAK) -> NoticeCode.CODE_NETWORK_LOCAL_POOR
                PromptType.getValue(PromptType.REMOTE_UP_WEAK) -> NoticeCode.CODE_NETWORK_PEER_POOR

                PromptType.getValue(PromptType.LOCAL_UP_WEAK) -> NoticeCode.CODE_NETWORK_LOCAL_POOR
                PromptType.getValue(PromptType.REMOTE_DOWN_WEAK) -> NoticeCode.CODE_NETWORK_PEER_POOR
                else -> null
            }
        }

        /**
         * Sends the notice for the previously recorded type with its final flag false; does
         * nothing when that type was NONE or has no notice.
         */
        private fun showNetworkPrompt() {
            if (networkPromptType != PromptType.getValue(PromptType.NONE)) {
                val code = toNoticeCode(networkPromptType)
                if (code != null) {
                    noticeManager.onEvent(NoticeEvent(code, 1, 1, null, null, false))
                }
            }
        }

        /**
         * Matches on stream id only; list callbacks use it to send the local user's entry through
         * toLocalUser so the local user record is refreshed.
         */
        private fun isSameStreamUser(user: RoomUser): Boolean {
            val localUser = getLocalUser()
            return localUser != null && localUser.streamId == user.streamId
        }

        private fun isSameSimpleStreamUser(user: SimpleRoomUser): Boolean {
            val localUser = getLocalUser()
            return localUser != null && localUser.streamId == user.streamId
        }

        /**
         * Handles both the state and the reason: the state drives quality reporting and cleanup,
         * the reason picks a notice, and a parked room from setRoom is released last.
         */
        override fun onRoomState(state: Int, reason: Int) {
            Logger.i(LOG_TAG, "onRoomState response, state:$state, p1:$reason")
            // Stored before anything else so isMediaReady already reflects the new state inside
            // the listeners called below.
            roomState = state
            if (roomState == RoomState.getValue(RoomState.ROOM_CONNECTED)) {
                qualityManager.start()
            }
            else if (state == RoomState.getValue(RoomState.ROOM_DISCONNECTED)) {
                // Reset runs before LEAVE_ROOM_EVENT, so listeners of that event see the stores
                // already cleared.
                reset()
                dispatchEvent(MessageEvent(EventType.LEAVE_ROOM_EVENT.ordinal))
            }

            // Reasons are mapped independently of the state; several connection reasons share the
            // RTM error notice, and unlisted reasons give none.
            val code: NoticeCode? = when (reason) {
                RoomStateReason.getValue(RoomStateReason.RTC_JOIN_FAILURE) -> NoticeCode.CODE_ROOM_ERROR
                RoomStateReason.getValue(RoomStateReason.BIZ_PWD_NOT_MATCH) -> NoticeCode.CODE_JOIN_FAIL_WRONG_PASSWORD
                RoomStateReason.getValue(RoomStateReason.RTC_CONNECTION_ABORT) -> NoticeCode.CODE_JOIN_CONNECTING_RTM_ERROR
                RoomStateReason.getValue(RoomStateReason.BIZ_RID_INVALID) -> NoticeCode.CODE_JOIN_FAIL_ROOM_NAME_INVALID
                RoomStateReason.getValue(RoomStateReason.BIZ_AGORA_ROOM_NO_PERMISSION) -> NoticeCode.CODE_JOIN_FAIL_AGORA_LOGIN_PERMISSION

                // Being kicked out yields no notice from this mapping.
                RoomStateReason.getValue(RoomStateReason.BIZ_KICK_OUT), RoomStateReason.getValue(RoomStateReason.BIZ_KICK_OUT_BY_SERVER) -> null

                RoomStateReason.getValue(RoomStateReason.BIZ_HTTP_FAILURE) -> NoticeCode.CODE_JOIN_CONNECTING_RTM_NODE_ERROR
                RoomStateReason.getValue(RoomStateReason.BIZ_JOIN_TIME_OUT),
                RoomStateReason.getValue(RoomStateReason.BIZ_ID_INVALID),
                RoomStateReason.getValue(RoomStateReason.BIZ_TOKEN_ERROR) -> NoticeCode.CODE_JOIN_CONNECTING_RTM_ERROR
                RoomStateReason.getValue(RoomStateReason.BIZ_ROOM_ALREADY_EXISTS) -> NoticeCode.CODE_ROOM_ALREADY_EXISTS
                RoomStateReason.getValue(RoomStateReason.BIZ_ROOM_NOT_EXISTS) -> NoticeCode.CODE_ROOM_NOT_EXISTS
                else -> null
            }
            if (code != null) {
                noticeManager.onEvent(NoticeEvent(code, 4))
            }
            // Released on the first state callback after setRoom, whatever the state, and after
            // any reset above.
            pendingRoom?.let {
                pendingRoom = null
                dispatchEvent(MessageEvent(EventType.CHANGE_ROOM_EVENT.ordinal, it))
            }
        }

        /**
         * Only logs and posts; the state the local user record holds is logged next to the
         * callback's flag for comparison.
         */
        override fun onLocalAudioState(state: Boolean) {
            val localUser = getLocalUser()
            val audioState = localUser?.audioState
            Logger.i(LOG_TAG, "onLocalAudioState response, on:$state, audioState:$audioState")
            dispatchEvent(MessageEvent(EventType.LOCAL_AUDIO_CHANGED.ordinal))
        }

        override fun onLocalVideoState(state: Boolean) {
            val localUser = getLocalUser()
            val videoState = localUser?.videoState
            Logger.i(LOG_TAG, "onLocalVideoState response, on:$state, videoState:$videoState")
            dispatchEvent(MessageEvent(EventType.LOCAL_VIDEO_CHANGED.ordinal))
        }

        /**
         * Stores the state before the check, so isInRoom already uses the new value.
         */
        override fun onBizState(state: Int) {
            Logger.i(LOG_TAG, "onBizState response, state:$state")
            bizState = state
            val r = roomRepository.room
            // ROOM_INFO_CHANGED fires once per room, on its first business connection, because the
            // flag is set on the room repository; BIZ_STATUS_CHANGED follows on every callback.
            if (isInRoom() && (r != null && !r.rtmJoinedBefore)) {
                roomRepository.setRtmJoinedBefore(true)
                dispatchEvent(MessageEvent(EventType.ROOM_INFO_CHANGED.ordinal))
            }
            dispatchEvent(MessageEvent(EventType.BIZ_STATUS_CHANGED.ordinal))
        }

        /**
         * Builds a Message, stores it in the chat queue and posts it as JSON in a bundle under the
         * key "Message".
         */
        override fun onNewChatMessage(message: ChatMessage?) {
            Logger.i(LOG_TAG, "onNewChatMessage response, msg:$message")
            // The second argument is 1 for a null message, an empty or missing owner, or an owner
            // equal to the local uid, and 0 for anyone else.
            val msg = Message(
                    message?.chatId,
                    if (message == null || message.ownerUid == null || message.ownerUid.isEmpty())
                        1 else if (message.ownerUid == getLocalUser()?.uid) 1 else
                        0,
                    message?.ownerUid, resolveSenderName(message?.ownerUid, message?.name,
                    message?.thirdPartyName, message?.thirdPartyAlias),
                    textContent = message?.content,
                    timestamp = message?.ts, status = message?.status)

            chatRepository.addMessage(msg)
            dispatchEvent(MessageEvent(EventType.CHAT_MESSAGE_ADD.ordinal, data = bundleOf("Message" to JsonUtils.toJson(msg))))
        }

        /**
         * The index from the client is 1-based: index 3 updates messages[2] and posts 2, while 0
         * or an index past the end changes nothing and posts nothing.
         */
        override fun onChatMessageUpdate(index: Int, status: Int) {
            Logger.i(LOG_TAG, "onChatMessageUpdate response, index:$index, status:$status")
            val id: Int = index - 1
            val messages = chatRepository.getMessages()
            if (id >= 0 && messages.size > id) {
                messages[id].status = status
                dispatchEvent(MessageEvent(EventType.CHAT_MESSAGE_UPDATE.ordinal, id))
            }
        }

        /**
         * A null info is logged and otherwise ignored.
         */
        override fun onRoomInfoChanged(info: RoomInfo?) {
            Logger.i(LOG_TAG, "onRoomInfoChanged response, info:${JsonUtils.toJson(info)}")
            info?.let { ri ->
                val room = ri.toRoomInfo()
                // The elapsed time is turned into a start timestamp: with now at 10000 and an
                // elapsed value of 4000 the room stores 6000, in the units of timeManager.
                room.elapsedTime = timeManager.now() - room.elapsedTime

                // The container takes the room the repository returns after merging, not the
                // freshly converted one.
                updateContainerRoom(roomRepository.updateRoom(room))
                dispatchEvent(MessageEvent(EventType.ROOM_INFO_CHANGED.ordinal))
            }
        }

        /**
         * Joins the requesters' display names with commas, picks a notice by request type, and
         * drops unknown types.
         */
        override fun onRemoteRequest(type: Int, sources: Array<SimpleRoomUser>?,
                                     subType: Int, tag: String?) {
            Logger.i(LOG_TAG, "onRemoteRequest response, type:$type, " +
                    "sources:${JsonUtils.toJson(sources)}, subType:$subType, tag:$tag")
            val buffer = StringBuilder()
            sources?.forEach {
                buffer.append(resolveSenderName(it.uid, it.name, it.thirdPartyName, it.thirdPartyAlias)).append(",")
            }
            // Removes the trailing comma, so two sources give "A,B"; with no sources the name
            // stays empty.
            buffer.apply {
                if (isNotEmpty())
                    deleteCharAt(length - 1)
            }
            val notice = when (type) {
                RequestType.getValue(RequestType.AUDIO) -> NoticeEvent(NoticeCode.CODE_PEER_INVITE_MICROPHONE_RECEIVE,
                        2, 2, buffer.toString())
                RequestType.getValue(RequestType.VIDEO) -> NoticeEvent(NoticeCode.CODE_PEER_INVITE_CAMERA_RECEIVE,
                        2, 6, buffer.toString())
                // The tag is kept so a later cancel with a different tag can be ignored; English
                // requests use the EN code and every other language the CN one.
                RequestType.getValue(RequestType.ASSISTANT) -> {
                    lastRequestId = tag
                    Logger.i(LOG_TAG, "record lastRequestId:$lastRequestId")
                    NoticeEvent(
                            if (subType == TransLangType.EN.value) NoticeCode.CODE_AS_ROOM_ASK_HOST_EN
                            else NoticeCode.CODE_AS_ROOM_ASK_HOST_CN,
                            2, 8, buffer.toString(),
                            bundleOf("key_request_id" to tag))
                }
                // Unmute and assistant notices carry the request tag under key_request_id for the
                // accept or refuse call.
                RequestType.getValue(RequestType.UNMUTE_MEDIA) -> NoticeEvent(NoticeCode.CODE_AVC_MUTE_ALL_HOST_NOTIFY,
                        2, 103, buffer.toString(), bundleOf("key_request_id" to tag))
                else -> null
            }
            if (notice != null) {
                noticeManager.onEvent(notice)
            }
        }

        /**
         * Sends notices with their final flag false for the request types; an assistant cancel
         * goes through only when no tag is recorded or the tags match.
         */
        override fun onRemoteRequestCanceled(type: Int, subType: Int, tag: String?) {
            Logger.i(LOG_TAG, "onRemoteRequestCanceled response, type:$type, subType:$subType, " +
                    "tag:$tag")
            val notice = when (type) {
                RequestType.getValue(RequestType.AUDIO) -> NoticeEvent(NoticeCode.CODE_PEER_INVITE_MICROPHONE_RECEIVE,
                        2, 2, null, null, false)
                RequestType.getValue(RequestType.VIDEO) -> NoticeEvent(NoticeCode.CODE_PEER_INVITE_CAMERA_RECEIVE,
                        2, 6, null, null, false)
                // Example: recorded tag "t1" and cancel tag "t2" gives no notice, while a cancel
                // tagged "t1" gives one.
                RequestType.getValue(RequestType.ASSISTANT) -> if (lastRequestId != null &&
                        lastRequestId != tag) {
                    Logger.w(LOG_TAG, "do not process request cancel " +
                            "lastRequestId is not equal to tag")
                    null
                }
                else NoticeEvent(NoticeCode.CODE_AS_ROOM_ASK_HOST_EN,
                        2, 8, null, bundleOf("key_request_id" to tag), false)
                RequestType.getValue(RequestType.UNMUTE_MEDIA) -> NoticeEvent(NoticeCode.CODE_PEER_UN_MUTE_MEDIA_RECEIVE,
                   2, 103, null, null, false)
                else -> null
            }
            if (notice != null) {
                noticeManager.onEvent(notice)
            }
        }

        /**
         * Updates the stored assistant and its language, or clears both along with the assist
         * state, and picks a notice from whether an assistant is present, who owns it and the
         * current assist state.
         */
        override fun onRoomAssistantStatus(isAssistant: Boolean,
                                           language: Int, owner: SimpleRoomUser?) {
            Logger.i(LOG_TAG, "onRoomAssistantStatus response, has:$isAssistant, " +
                    "type:$language, owner:${owner?.streamId}")
            // Without an owner nothing is stored or posted, so a disable reported without an owner
            // leaves the old assistant in place.
            if (owner == null) {
                Logger.e(LOG_TAG, "npe occurs in room assistant status cb, owner is empty")
                return
            }
            // The local owner is stored through toLocalUser so the local user record also changes.
            val ownerUUS = if (isSameSimpleStreamUser(owner)) toLocalUser(owner)
            else owner.toARoomUser()
            // A non-empty third-party name marks the owner as third-party logged in before it is
            // stored.
            if (ownerUUS != null && !ownerUUS.thirdPartyName.isNullOrEmpty()) {
                ownerUUS.isThirdPartyLoggedIn = true
            }
            // A remote assistant turning on shows the open notice; the local owner turning off, or
            // an off report while assist is disabled, gives a notice with its final flag false; an
            // off report while assist is otherwise active shows the leave notice.
            val notice = if (isAssistant && ownerUUS != null && !ownerUUS.isLocalUser()) {
                NoticeEvent(
                        if (language == TransLangType.EN.value)
                            NoticeCode.CODE_AS_OPEN_TITLE_EN else NoticeCode.CODE_AS_OPEN_TITLE_CN,
                        2, 8)
            }else if(!isAssistant && ownerUUS != null && ownerUUS.isLocalUser()){
                NoticeEvent(NoticeCode.NOT_CODE, 1, 8, null, null, false)
            } else if (!isAssistant && roomRepository.assistState != AssistState.DISABLED.value) {
                NoticeEvent(NoticeCode.CODE_AS_ROOM_LEAVE_OUT, 1, 8)
            }
            else if(!isAssistant && roomRepository.assistState == AssistState.DISABLED.value){
                NoticeEvent(NoticeCode.NOT_CODE, 1, 8, null, null, false)
            }
            else
                null
            if (notice != null) {
                noticeManager.onEvent(notice)
            }
            // Turning off or an unconvertible owner clears the assistant and resets the assist
            // state to NONE, so listeners of ROOM_ASSISTANT_CHANGED see both.
            if (isAssistant && ownerUUS != null) {
                roomRepository.assistantInfo = AssistantInfo(ownerUUS, language)
            }
            else {
                roomRepository.apply {
                    assistantInfo = null
                    updateAssistState(AssistState.NONE.value)
                }
            }
            dispatchEvent(MessageEvent(EventType.ROOM_ASSISTANT_CHANGED.ordinal))
        }

        /**
         * Stores the state and posts the change, then for the two enabled states shows the open
         * notice, CN only when the stored assistant's language is ZH.
         */
        override fun onLocalAssistState(state: Int) {
            Logger.i(LOG_TAG, "onLocalAssistState response, state:$state")
            roomRepository.updateAssistState(state)
            dispatchEvent(MessageEvent(EventType.LOCAL_ASSISTANT_STATE_CHANGED.ordinal))
            if (state == AssistState.ENABLE_WITHOUT_ORIGIN_SOUND.ordinal ||
                    state == AssistState.ENABLE_WITH_ORIGIN_SOUND.ordinal) {
                val notice = NoticeEvent(
                        if (roomRepository.assistantInfo?.type == TransLangType.ZH.value)
                            NoticeCode.CODE_AS_OPEN_TITLE_CN else NoticeCode.CODE_AS_OPEN_TITLE_EN,
                        2, 8, null, null, false)
                noticeManager.onEvent(notice)
            }
        }

        /**
         * On success builds a ShareInfo for the screen-share flow and posts it; the channel, uid,
         * token and encryption values are passed through unchanged.
         */
        override fun onApplyScreenShare(seq: Int, state: Int, channel: String?,
                                        uid: Int, token: String?, encryptionMode: Int,
                                        encryptionKey: String?, encryptionSalt: String?) {
            Logger.i(LOG_TAG, "onApplyScreenShare response, seq:$seq, result:$state, " +
                    "cname:$channel, shareId:$uid, token:***, encryptionMode:$encryptionMode, " +
                    "encryptionKey:***, encryptionSalt:***")
            if (state == ShareResultType.getValue(ShareResultType.SUCCESS)) {
                val room = getRoom()
                val localUser = getLocalUser()
                val rid = room?.getChannelId()
                val id = localUser?.streamId
                val userId = localUser?.displayName?: ""
                // The share needs both the current room's channel id and the local stream id;
                // without either only an error is logged and no event is posted.
                if (rid == null || id == null) {
                    Logger.e(LOG_TAG, "can not start screen share, roomId or streamId is empty")
                    return
                }
                // The cached config is preferred; the stored preferences copy is read only when
                // nothing is cached.
                var appConfig: AppConfig? = appConfigRepository.getCachedConfig()
                if (appConfig == null) {
                    appConfig = spLite.getAppConfig()
                }
                var ips: ArrayList<String>? = null
                var dns: String? = null
                // Proxy ips and domain are copied only when the configured RTC proxy is enabled;
                // otherwise both stay null in the ShareInfo.
                appConfig?.app?.rtcProxy?.let { rp ->
                    if (rp.enable) {
                        ips = rp.ips
                        dns = rp.domain
                    }
                }
                val share = ShareInfo(seq, rid, uid, id, userId,
                        token, encryptionMode, encryptionKey, encryptionSalt, channel,
                        ips, dns)
                dispatchEvent(MessageEvent(
                        EventType.SCREEN_SHARE_EVENT.ordinal, share))
            }
            else {
                Logger.e(LOG_TAG, "can not start screen share, result:$state")
                // Only a result of 1 raises the sharing-error notice; other failures are only
                // logged.
                if (state == 1) {
                    noticeManager.onEvent(NoticeEvent(NoticeCode.CODE_SCREEN_SHARING_ERROR,
                            3, 3))
                }
            }
        }

        /**
         * A null user is logged and otherwise ignored: no state change and no event.
         */
        override fun onRoomCloudRecordingStatus(enable: Boolean, elapse: Long,
                                                user: SimpleRoomUser?) {
            Logger.i(LOG_TAG, "onRoomCloudRecordingStatus response,enable:$enable, " +
                    "elapsedTime:$elapse, user:$user")
            user?.let {
                val holder = it.toARoomUser()
                if (enable) {
                    // The start time is derived as now minus elapse, for example now 50000 and
                    // elapse 20000 gives 30000, so an elapsed clock can be shown from it.
                    val startTime = timeManager.now() - elapse
                    roomRepository.cloudRecordInfo = CloudRecordInfo(holder, startTime)
                }
                else {
                    // The end notice is sent before the record is cleared and the status event
                    // posted.
                    noticeManager.onEvent(NoticeEvent(NoticeCode.CODE_CLOUD_RECORDING_END))
                    roomRepository.cloudRecordInfo = null
                }
                dispatchEvent(MessageEvent(EventType.CLOUD_RECORDING_STATUS_CHANGED.ordinal))
            }
        }

        /**
         * Replaces the repository's online users with the converted list; the status event is
         * posted even when users is null.
         */
        override fun onRoomIssueDumpingStatus(isDumping: Boolean, users: Array<SimpleRoomUser>?,
                                              getDumpStatusList: IntArray?) {
            Logger.i(LOG_TAG, "onRoomIssueDumpingStatus response, " +
                    "enable:$isDumping, sources:$users")
            users?.let {
                val myArrayList = it.toARoomUserList()
                if (myArrayList != null) {
                    if (isDumping)
                        roomRepository.onlineUsers = myArrayList
                    else
                        roomRepository.onlineUsers = myArrayList
                }
            }
            dispatchEvent(MessageEvent(EventType.ROOM_DUMP_STATUS_CHANGED.ordinal))
        }

        /**
         * Shows a start or end notice with the sharer's name resolved as for chat senders; no
         * stored state changes.
         */
        override fun onRoomScreenSharingStatus(sharing: Boolean, user: SimpleRoomUser?) {
            Logger.i(LOG_TAG, "onRoomScreenSharingStatus response, sharing:$sharing, p1:$user")
            val code = if (!sharing) NoticeCode.CODE_SCREEN_SHARING_END
            else NoticeCode.CODE_SCREEN_SHARING_START
            val peerName = resolveSenderName(user?.uid, user?.name,
                    user?.thirdPartyName, user?.thirdPartyAlias)
            noticeManager.onEvent(NoticeEvent(code,
                    3, 3, peerName))
        }

        override fun onLastMileQuality(quality: Int, rtt: Int,
                                       audioLossRate: Int, audioDelayJitter: Int, audioOutKbps: Int,
                                       audioInKbps: Int, videoDelayJitter: Int, videoLossRate: Int) {
            Logger.d(LOG_TAG, "onLastMileQuality response, quality:$quality, rtt:$rtt")
            // The eight metrics are packed into a LastMile object in parameter order and posted as
            // is.
            val lastMile = LastMile(quality, rtt, audioLossRate, audioDelayJitter, audioOutKbps,
                    audioInKbps, videoDelayJitter, videoLossRate)
            dispatchEvent(MessageEvent(EventType.LAST_MILE_QUALITY_CHANGED.ordinal, lastMile))
        }

        override fun onLocalNetworkStatus(quality: Int, lastMileDelay: Int,
                                          upLossRate: Int, downLossRate: Int) {
            Logger.d(LOG_TAG, "onLocalNetworkStatus response, quality:$quality, " +
                    "lastMileDelay:$lastMileDelay, upLossRate:$upLossRate, downLossRate:$downLossRate")
            // Each signal also records the business and media connection states as they are when
            // the callback arrives.
            val signal = NetworkSignal(quality, lastMileDelay,
                    upLossRate, downLossRate, isInRoom(), isMediaReady())
            dispatchEvent(MessageEvent(EventType.ROOM_NETWORK_STATUS_CHANGED.ordinal, signal))
        }

        /**
         * A NONE prompt re-issues the notice for the previous type with its final flag false; any
         * other type is handed to the notice manager with its action and url.
         */
        override fun onNetworkQualityPrompt(type: Int, action: Int, url: String?) {
            Logger.i(LOG_TAG, "onNetworkQualityPrompt response, type:$type, action:$action, param:$url")
            if (type == PromptType.getValue(PromptType.NONE)) {
                showNetworkPrompt()
            }
            else {
                val code = toNoticeCode(type)
                if (code != null) {
                    noticeManager.onCodeAction(code, action, url)
                }
            }
            // Recorded last so that showNetworkPrompt above still sees the previous type.
            networkPromptType = type
        }

        /**
         * A bad token starts a fresh login; refreshLogin then reconfigures the user and handles
         * the room as for an expired login.
         */
        override fun onTokenBad() {
            Logger.i(LOG_TAG, "onTokenBad response")
            refreshLogin()
        }

        /**
         * Pairs keys with values by position, derives display names for the source and target
         * users, runs code-specific handling and finally passes the code to the notice manager.
         */
        override fun onNotify(code: Int, keys: Array<String>?, values: Array<String>?) {
            val assistantInfo = roomRepository.assistantInfo
            val assistId = assistantInfo?.user?.streamId
            val keyText = StringBuilder()
            val valueText = StringBuilder()
            keys?.forEach {
                keyText.append(it).append(",")
            }
            values?.forEach {
                valueText.append(it).append(",")
            }
            Logger.i(LOG_TAG, "onNotify response, type:$code, keys:$keyText, values:$valueText")
            val data = HashMap<String, String>()
            if (keys != null && values != null) {
                var idx = 0
                keys.forEach {
                    // A key with no value at its position raises inside the loop; the error is
                    // logged and that key skipped, so three keys with two values keep the first
                    // two.
                    try {
                        data[it] = values[idx++]
                    } catch (e: Exception) {
                        Logger.e(LOG_TAG, "failed to analysis data from onNotify, type:$code")
                    }
                }
            }

            val sSId = data["source_stream_id"]
            val sTPName = data["source_third_party_name"]
            val sTPId = data["source_third_party_alias"]
            // The same naming order as resolveSenderName without the room check; the source stream
            // id text is compared with the assistant's numeric stream id as text, and a missing
            // source_name becomes the text "null".
            val sName = "${data["source_name"]}".let {
                if (!sSId.isNullOrEmpty() && assistId != null && sSId == assistId.toString())
                    StringUtils.getString(R.string.avc_as_name)
                else
                    if (!sTPId.isNullOrEmpty()) "$sTPName($sTPId)"
                    else if (!sTPName.isNullOrEmpty()) "$sTPName"
                    else it
            }
            val tSId = data["target_stream_id"]
            val tTPName = data["target_third_party_name"]
            val tTPId = data["target_third_party_alias"]
            // The target name is resolved in the same way from the target_ keys.
            val tName = "${data["target_name"]}".let {
                if (!tSId.isNullOrEmpty() && assistId != null && tSId == assistId.toString())
                    StringUtils.getString(R.string.avc_as_name)
                else
                    if (!tTPId.isNullOrEmpty()) "$tTPName($tTPId)"
                    else if (!tTPName.isNullOrEmpty()) "$tTPName"
                    else it
            }
            // Null when the key is missing or not a number.
            val encryptionMode = data["encryption_mode"]?.toIntOrNull()
            when (code) {
                // resolution level changed
                6 -> {
                    // Reads only the first key and value; other labels skip setResolution, but the
                    // notice is still sent whenever the first key is resolution_label.
                    val key = keys?.get(0)
                    if ("resolution_label" == key) {
                        val value = values?.get(0)
                        value?.let {
                            // For example "480P" selects RESOLUTION_MEDIUM, which is also stored
                            // on the current room.
                            when (it) {
                                "360P" -> setResolution(RESOLUTION_LOW)
                                "480P" -> setResolution(RESOLUTION_MEDIUM)
                                "720P" -> setResolution(RESOLUTION_HIGH)
                            }
                        }
                        noticeManager.onEvent(NoticeEvent(
                                NoticeCode.CODE_NETWROK_RESOLUTION_DONE, 0, obj = value))
                    }
                }
                10 -> {
                    uploadLogForStreamId()
                }
                // room encryption mode changed
                16 -> {
                    // Only a config that already holds an encryption mode gets the new one written
                    // and cached again; the parsed mode may be null.
                    var config: AppConfig? = appConfigRepository.getCachedConfig()
                    if (config == null) {
                        config = spLite.getAppConfig()
                    }
                    val currentMode = config?.app?.encryptionMode
                    if (config != null && currentMode != null) {
                        config.app?.encryptionMode = encryptionMode
                        appConfigRepository.setCachedConfig(config)
                    }
                }
                17 -> {
                    // Only posts the event; this controller sends no unmute request for it.
                    val msgEvent = MessageEvent(EventType.UNMUTE_LOCAL_AUDIO_NEED_TO_APPLY_EVENT.ordinal)
                    appEventBus.post(msgEvent)
                }
                // All three codes play the same removal sound.
                25, 26, 27 -> {
                    mediaPlayer.playBeRemoved()
                }
                42 -> {
                    // The incoming call is built from the notify fields, with the inviter name
                    // resolved above.
                    val roomRid = data["room_rid"]
                    val roomPwd = data["room_pwd"]
                    val roomTicket = data["room_ticket"]
                    val sourceAvatar = data["source_avatar"]
                    val requestId = data["request_id"]
                    // The push manager rings, times out and drops duplicates as for a pushed call.
                    pushManager.onIncomingCall(IncomingData().also {
                        it.rid = roomRid; it.pwd = roomPwd; it.ticket = roomTicket
                        it.inviterName = sName; it.inviterAvatar = sourceAvatar; it.requestId = requestId
                    })
                }
            }
            // Every code, handled above or not, reaches the notice manager together with both
            // resolved names.
            noticeManager.onAction(code, sName, tName)
        }

        /**
         * Routes three result types to their own listeners; every type also reaches the notice
         * manager.
         */
        override fun onNotifyResult(type: Int, result: Boolean, code: Int, seq: Int) {
            Logger.w(LOG_TAG, "onNotifyResult response, type:$type, " +
                    "success:$result, code:$code, seq:$seq")
            when (type) {
                // Invite results for a seq other than the latest inviteContacts call are dropped
                // here.
                68 -> if (inviteSeq == seq) {
                    dispatchEvent(MessageEvent(EventType.CALL_RESULT_EVENT.ordinal,
                            NoticeTiming(type, result, code, seq)))
                }
                // Posts only the success flag; the code and seq are not forwarded in this event.
                66 -> {
                    dispatchEvent(MessageEvent(EventType.APPLY_ASSISTANT_OPERATION_RESULT.ordinal, result))
                }
                // The answer to an incoming call (accepted or declined): the push manager stops its
                // ring and posts it for the calling screen, which matches it on its seq.
                70 -> pushManager.answerCall(type, result, code, seq)
            }
            noticeManager.onNotifyResult(type, result, code, seq)
        }

        /**
         * Builds a MosScore from the local score and the scores of the other users and posts it
         * for rating.
         */
        override fun onMosResult(rid: String?, callId: String,
                                 user: SimpleRoomUser?, localMos: Int, rating: Int,
                                 sources: Array<SimpleRoomUser>?, getMosResultList: IntArray?) {
            Logger.i(LOG_TAG, "onMosResult response, rid:$rid, " +
                    "localUser:$user, localMos:$localMos")
            // A missing room id or user stops here and no rating event is posted.
            if (rid == null) {
                Logger.e(LOG_TAG, "failed to resp mos result, due to rid is null")
                return
            }
            val localUser = user?.toARoomUser()
            if (localUser == null) {
                Logger.e(LOG_TAG, "failed to resp mos result, due to local user is null")
                return
            }

            val localMosPair = kotlin.Pair(localUser, localMos)

            // Each source is paired with the score at its index; a null score list leaves the list
            // empty.
            val besideMosPairs = ArrayList<kotlin.Pair<ARoomUser, Int>>()
            sources?.forEachIndexed { index, it ->
                getMosResultList?.apply {
                    besideMosPairs.add(kotlin.Pair(it.toARoomUser(), get(index)))
                }
            }
            val mosScore = MosScore(rid, localMosPair, besideMosPairs, rating, callId)
            // Still in the room (an audio issue's recording ended), the audio is rated; after the
            // leave, the call.
            val type = if (isInRoom()) EventType.AUDIO_RATING_EVENT else EventType.CALL_RATING_EVENT
            dispatchEvent(MessageEvent(type.ordinal, mosScore))
        }

        /**
         * A login-expired result goes straight to onLoginExpired; GET payloads are parsed as a
         * department tree and SEARCH payloads as a member list, while other operations post
         * nothing.
         */
        override fun onAddressBookResult(seq: Int, op: Int, result: Int, identityKey: String?) {
            Logger.i(LOG_TAG, "onAddressBookResult response, seq:$seq, " +
                    "operation:$op, resultType:$result")
            if (result == AddressBookResultType.FAILURE_LOGIN_EXPIRED.value) {
                return onLoginExpired()
            }
            if (op == AddressBookOperationType.GET.value) {
                // An empty payload gives a null result, still posted with the result type so the
                // caller can react to the seq.
                val result1 = if (identityKey.isNullOrEmpty()) null
                else addressBookRepository.parseDepartmentTree(identityKey)
                dispatchEvent(MessageEvent(EventType.ADDRESS_BOOK_EVENT.ordinal,
                        AddressBookResult(op, result, seq, result1)))
            }
            else if (op == AddressBookOperationType.SEARCH.value) {
                val result1 = if (identityKey.isNullOrEmpty()) null
                else addressBookRepository.parseMemberList(identityKey)
                dispatchEvent(MessageEvent(EventType.ADDRESS_BOOK_EVENT.ordinal,
                        AddressBookResult(op, result, seq, result1)))
            }
        }

        /**
         * A login-expired result goes to onLoginExpired; create, update and delete each post their
         * own result event, and unknown operations are only logged.
         */
        override fun onMeetupOperationResult(seq: Int, id: String?, op: Int, result: Int) {
            Logger.i(LOG_TAG, "onMeetupOperationResult response, seq:$seq, id:$id, ot:$op, rt:$result")
            if (result == MeetupResultType.FAILURE_LOGIN_EXPIRED.value) {
                return onLoginExpired()
            }
            val ordinal = if (op == MeetupOperationType.CREATE.value) {
                EventType.MEETUP_CREATE_RESULT_EVENT.ordinal
            } else if (op == MeetupOperationType.UPDATE.value)
                EventType.MEETUP_UPDATE_RESULT_EVENT.ordinal
            else if (op == MeetupOperationType.DELETE.value)
                EventType.MEETUP_DELETE_RESULT_EVENT.ordinal
            else null

            if (ordinal == null) {
                Logger.e(LOG_TAG, "onMeetupOperationResult response unknown, seq:$seq")
                return
            }

            // The response carries the operation type, unlike the query events below, which carry
            // the event type.
            val response = MeetupResponse(op, result, seq, id)
            dispatchEvent(MessageEvent(ordinal, response))
        }

        /**
         * A payload that fails to parse gives a null list, and the event with the result code is
         * still posted.
         */
        override fun onMeetupGetListResult(seq: Int, result: Int, result1: String?) {
            Logger.i(LOG_TAG, "onMeetupGetListResult response, seq:$seq, rt:$result, txt:$result1")
            val response = try {
                val type = ContactGroupListType().type
                JsonUtils.fromJson(result1, type) as List<ContactGroup>
            } catch (e: Exception) {
                Logger.e(LOG_TAG, "failed to analysis meetup list content, seq:$seq")
                null
            }

            val eventType = EventType.MEETUP_QUERY_LIST_RESULT_EVENT.ordinal
            dispatchEvent(MessageEvent(eventType, MeetupResponse(
                    eventType, result, seq, response)))
        }

        /**
         * As for the list, a failed parse posts a null group with the result code.
         */
        override fun onMeetupGetDetailResult(seq: Int, result: Int, result1: String?) {
            Logger.i(LOG_TAG, "onMeetupGetDetailResult response, seq:$seq, rt:$result, txt:$result1")
            val response = try {
                JsonUtils.fromJson(result1, ContactGroup::class.java)
            } catch (e: Exception) {
                Logger.e(LOG_TAG, "failed to analysis meetup list content, seq:$seq")
                null
            }

            val eventType = EventType.MEETUP_QUERY_DETAIL_RESULT_EVENT.ordinal
            dispatchEvent(MessageEvent(eventType, MeetupResponse(
                    eventType, result, seq, response)))
        }

        /**
         * Only echo and weak Wi-Fi warnings produce notices; other warnings are only logged.
         */
        override fun onWarning(warn: Int) {
            Logger.w(LOG_TAG, "onWarning response,warning:$warn")
            if (warn == ValoranWarning.getValue(ValoranWarning.ECHO_DETECTED)) {
                noticeManager.onEvent(NoticeEvent(NoticeCode.CODE_ROOM_DEVICE_ECHO,
                        1, 2))
            }
            else if (warn == ValoranWarning.getValue(ValoranWarning.WIFI_DISTANCE_FAR_AWAY)) {
                noticeManager.onEvent(NoticeEvent(NoticeCode.CODE_WIFI_AP,
                        3, 102))
            }
        }

        override fun onError(err: Int) {
            Logger.e(LOG_TAG, "onError response, error:$err")
        }

        /**
         * Stores the new major media user, refreshing the local user record when it is the local
         * user, and posts MAJOR_USER_CHANGED; a null user is logged and dropped.
         */
        override fun onMajorMediaChange(user: RoomUser?, majorChanged: Int) {
            if (shouldLogChange(majorChanged)) {
                Logger.i(LOG_TAG, "onMajorMediaChange response, user:$user, reason:$majorChanged")
            }
            if (user == null) {
                Logger.e(LOG_TAG, "onMajorMediaChange received room user is empty")
                return
            }
            val roomUser = (if (isSameStreamUser(user)) toLocalUser(
                    user) else user.toARoomUser())
            if (roomUser == null) {
                Logger.e(LOG_TAG, "onMajorMediaChange received major media user is empty")
                return
            }
            roomRepository.setMajorMediaUser(roomUser)
            dispatchEvent(MessageEvent(EventType.MAJOR_USER_CHANGED.ordinal))
        }

        /**
         * Places the converted user at the position in the media list; a null or unconvertible
         * user leaves the list untouched.
         */
        override fun onMediaListItemAdd(position: Int, user: RoomUser?) {
            Logger.i(LOG_TAG, "onMediaListItemAdd response,pos:$position, user:$user")
            if (user == null) {
                Logger.e(LOG_TAG, "onMediaListItemAdd received room user is empty")
                return
            }
            val roomUser = (if (isSameStreamUser(
                            user)) toLocalUser(user) else user.toARoomUser())
            if (roomUser == null) {
                Logger.e(LOG_TAG, "onMediaListItemAdd received media user is empty")
                return
            }
            roomRepository.placeUserAt(position, roomUser)
            dispatchEvent(MessageEvent(EventType.USER_LIST_CHANGED.ordinal))
        }

        /**
         * Removes the media slot by its previous position; no user conversion is needed.
         */
        override fun onMediaListItemRemove(prevPos: Int) {
            Logger.i(LOG_TAG, "onMediaListItemRemove response,pos:$prevPos")
            roomRepository.removeSlot(prevPos)
            dispatchEvent(MessageEvent(EventType.USER_LIST_CHANGED.ordinal))
        }

        /**
         * Moves the user in the media list; only the log line depends on the change reason.
         */
        override fun onMediaListItemMove(fromPos: Int, toPos: Int, user: RoomUser?, changeFrom: Int) {
            if (shouldLogChange(changeFrom)) {
                Logger.i(LOG_TAG, "onMediaListItemMove response, from:$fromPos, to:$toPos, " +
                        "user:$user, reason:$changeFrom")
            }
            if (user == null) {
                Logger.e(LOG_TAG, "onMediaListItemMove received room user is empty")
                return
            }
            val roomUser = (if (isSameStreamUser(
                            user)) toLocalUser(user) else user.toARoomUser())
            if (roomUser == null) {
                Logger.e(LOG_TAG, "onMediaListItemMove received media user is empty")
                return
            }
            roomRepository.moveMediaUser(fromPos, toPos, roomUser)
            dispatchEvent(MessageEvent(EventType.USER_LIST_CHANGED.ordinal))
        }

        /**
         * Replaces the user at the position and posts USER_INFO_CHANGED rather than a list change,
         * since the list's order stays the same.
         */
        override fun onMediaListItemChange(position: Int, user: RoomUser?, majorChanged: Int) {
            if (shouldLogChange(majorChanged)) {
                Logger.i(LOG_TAG, "onMediaListItemChange response, pos:$position, " +
                        "user:$user, reason:$majorChanged")
            }
            if (user == null) {
                Logger.e(LOG_TAG, "onMediaListItemChange received room user is empty")
                return
            }
            val roomUser = (if (isSameStreamUser(
                            user)) toLocalUser(user) else user.toARoomUser())
            if (roomUser == null) {
                Logger.e(LOG_TAG, "onMediaListItemChange received media user is empty")
                return
            }
            roomRepository.setUserAt(position, roomUser)
            dispatchEvent(MessageEvent(EventType.USER_INFO_CHANGED.ordinal))
        }

        /**
         * The count is only logged; unlike the attendee count it is not posted.
         */
        override fun onMediaUsersCount(mediaCount: Int) {
            Logger.i(LOG_TAG, "onMediaUsersCount response, count:$mediaCount")
        }

        /**
         * Rebuilds the whole user list; users that cannot be converted are skipped, so three
         * sources with one failure give a list of two and later positions shift.
         */
        override fun onUserListSetup(sources: Array<RoomUser>?) {
            Logger.i(LOG_TAG, "onUserListSetup response,users:$sources")
            val myArrayList = ArrayList<ARoomUser>()
            sources?.forEach {
                val roomUser = (if (isSameStreamUser(
                                it)) toLocalUser(it) else it.toARoomUser())
                if (roomUser == null) {
                    Logger.e(LOG_TAG, "onUserListSetup can not get localUser")
                    return@forEach
                }
                myArrayList.add(roomUser)
            }
            roomRepository.setupUsers(myArrayList)
            dispatchEvent(MessageEvent(EventType.USER_LIST_CHANGED.ordinal))
        }

        /**
         * Inserts the converted users as one block at the position, skipping any that cannot be
         * converted.
         */
        override fun onUserListRangeAdd(position: Int, sources: Array<RoomUser>?) {
            Logger.i(LOG_TAG, "onUserListRangeAdd request, pos:$position, users:${sources?.size}")
            val myArrayList = ArrayList<ARoomUser>()
            sources?.forEach {
                val roomUser = (if (isSameStreamUser(
                                it)) toLocalUser(it) else it.toARoomUser())
                if (roomUser == null) {
                    Logger.e(LOG_TAG, "onUserListRangeAdd can not get localUser")
                    return@forEach
                }
                myArrayList.add(roomUser)
            }
            roomRepository.insertUsers(position, myArrayList)
            dispatchEvent(MessageEvent(EventType.USER_LIST_CHANGED.ordinal))
        }

        /**
         * Adds one user at the position in the user list; a null or unconvertible user changes
         * nothing.
         */
        override fun onUserListItemAdd(position: Int, user: RoomUser?) {
            Logger.i(LOG_TAG, "onUserListItemAdd response, pos:$position, user:$user")
            if (user == null) {
                Logger.e(LOG_TAG, "onUserListItemAdd received room user is empty")
                return
            }
            val roomUser = (if (isSameStreamUser(
                            user)) toLocalUser(user) else user.toARoomUser())
            if (roomUser == null) {
                Logger.e(LOG_TAG, "onUserListItemAdd received media user is empty")
                return
            }
            roomRepository.addUserAt(position, roomUser)
            dispatchEvent(MessageEvent(EventType.USER_LIST_CHANGED.ordinal))
        }

        /**
         * Releases the user at the position in the user list.
         */
        override fun onUserListItemRemove(position: Int) {
            Logger.i(LOG_TAG, "onUserListItemRemove response, position:$position")
            roomRepository.releaseUser(position)
            dispatchEvent(MessageEvent(EventType.USER_LIST_CHANGED.ordinal))
        }

        /**
         * Moves the user in the user list, refreshing the local user record when it is the local
         * user.
         */
        override fun onUserListItemMove(fromPosition: Int, toPosition: Int, user: RoomUser?, majorChanged: Int) {
            if (shouldLogChange(majorChanged)) {
                Logger.i(LOG_TAG, "onUserListItemMove response, reason:$majorChanged")
            }
            if (user == null) {
                Logger.e(LOG_TAG, "onUserListItemMove received room user is empty")
                return
            }
            val roomUser = (if (isSameStreamUser(user)) toLocalUser(user) else user.toARoomUser())
            if (roomUser == null) {
                Logger.e(LOG_TAG, "onUserListItemMove received media user is empty")
                return
            }
            roomRepository.moveUser(fromPosition, toPosition, roomUser)
            dispatchEvent(MessageEvent(EventType.USER_LIST_CHANGED.ordinal))
        }

        /**
         * Updates the user at the position and posts USER_INFO_CHANGED, as the list's order stays
         * the same.
         */
        override fun onUserListItemChange(position: Int, user: RoomUser?, majorChanged: Int) {
            if (shouldLogChange(majorChanged)) {
                Logger.i(LOG_TAG, "onUserListItemChange response, pos:$position, " +
                        "user:$user, reason:$majorChanged")
            }
            if (user == null) {
                Logger.e(LOG_TAG, "onUserListItemChange received room user is empty")
                return
            }
            val roomUser = (if (isSameStreamUser(user)) toLocalUser(user) else user.toARoomUser())
            if (roomUser == null) {
                Logger.e(LOG_TAG, "onUserListItemChange received media user is empty")
                return
            }
            roomRepository.updateUserAt(position, roomUser)
            dispatchEvent(MessageEvent(EventType.USER_INFO_CHANGED.ordinal))
        }

        /**
         * Unlike the media count, the attendee count is posted to listeners.
         */
        override fun onUserListAttendeeCount(count: Int) {
            Logger.i(LOG_TAG, "onUserListAttendeeCount response, count:$count")
            dispatchEvent(MessageEvent(EventType.USER_LIST_COUNT_CHANGED.ordinal, count))
        }
    }
}
