/*
 * Turns pushed call invitations into a ringing incoming call and reports each step of it on the
 * app event bus. onIncomingCall checks the request against stored records on an io thread and
 * saves new ones. On the main thread it then starts a ring timer that plays the ringtone,
 * refreshes the incoming notification on each tick and posts a timeout after about 30 seconds.
 * rejectCall, cancelCall and answerCall dispose the timer, stop playback and post their own event,
 * so no timeout follows. ringTimer and incomingCall are the shared state: a live timer blocks new
 * calls, and monitorCall re-posts the current call while both are set.
 */
package io.agora.avc.push

import android.content.Context
import com.agora.valoran.bean.IncomingData
import io.agora.avc.MyApplication
import io.agora.avc.R
import io.agora.avc.common.event.EventBus
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.notice.NoticeTiming
import io.agora.avc.common.media.MediaPlayApi as PlayerControl
import io.agora.avc.manager.upgrade.AppUpgradeManager
import io.agora.avc.notify.CallingNotifier
import io.agora.logger.Logger
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Subclasses supply the channel name and dispatchCall; all ringing, deduplication and event
 * posting is shared here.
 */
abstract class BasePushManager(
    private val dataRepository: PushDataSource, private val appEventBus: EventBus,
    private val mediaPlayer: PlayerControl, private val appUpgradeManager: AppUpgradeManager
) : PushManager {

    companion object {
        private const val TAG = "BasePushManager"
        private const val RING_INTERVAL_MS = 500L
        private const val RING_TICK_COUNT = 60L
        /**
         * Platform sent with the device token when it is registered.
         */
        private const val PLATFORM = "android"
    }

    /**
     * Name of the push channel, sent with the device token so the server pushes through it.
     */
    protected abstract val channel: String

    // 振铃倒计时
    private var ringTimer: Disposable? = null
    // 当前来电
    private var incomingCall: IncomingData? = null
    // 来电requestId的缓存
    private val requestCodes by lazy { ConcurrentHashMap<String, Int>() }
    // 呼叫来电时的响铃策略
    private val ringPolicy by lazy { CallingNotifier(context) }

    val context: Context
        get() = MyApplication.getAppContext()

    /**
     * 生成来电的RequestCode
     */
    private fun generateRequestCode(data: IncomingData): Int {
        // Cached per requestId, so every tick of one call reuses the same code. For example, a new
        // request on day 5 at 14:07:09 gets "5"+"14"+"7"+"9" = 51479, and the largest possible
        // value, 31235959, fits in an Int.
        var requestCode: Int? = requestCodes[data.requestId]
        if (requestCode == null) {
            val calendar = Calendar.getInstance()
            requestCode = StringBuilder()
                .append(calendar.get(Calendar.DAY_OF_MONTH))
                .append(calendar.get(Calendar.HOUR_OF_DAY))
                .append(calendar.get(Calendar.MINUTE))
                .append(calendar.get(Calendar.SECOND))
                .toString().toInt()
            requestCodes[data.requestId] = requestCode
        }
        return requestCode
    }

    /**
     * 取消呼叫倒计时
     */
    private fun cancelRingTimer() {
        // Disposing stops the interval before it completes, so onComplete does not run and no
        // timeout event is posted; a missing or already disposed timer is left alone.
        ringTimer?.takeIf { !it.isDisposed }?.dispose()
    }

    /**
     * 播放响铃
     */
    private fun playRingtone() {
        // The early return keeps a tick from restarting a ringtone that is already sounding, since
        // debuggable builds call this on every tick.
        if (mediaPlayer.isPlaying(R.raw.avc_ring)) {
            return
        }
        // Debuggable builds always ring; other builds ask the ring policy first.
        if (MyApplication.isDebuggable() || ringPolicy.shouldRing()) {
            mediaPlayer.play(R.raw.avc_ring, true)
        }
    }

    private fun startRingTimer(data: IncomingData) {
        // Starting at 0 with take(60 + 1) yields ticks 0 to 60 at 0, 500, ..., 30000 ms, so
        // onComplete fires about 30 seconds after ringing starts.
        Observable.interval(0, RING_INTERVAL_MS, TimeUnit.MILLISECONDS)
            .take(RING_TICK_COUNT + 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                // Reached only when every tick ran without disposal: the call is dropped, the
                // ringtone stopped and listeners told that it timed out.
                override fun onComplete() {
                    incomingCall = null
                    mediaPlayer.stop()
                    val messageEvent = MessageEvent(EventType.INCOMING_CALL_TIME_OUT.ordinal)
                    appEventBus.post(messageEvent)
                }

                override fun onSubscribe(d: Disposable) {
                    // The timer is stored before any tick arrives, so onIncomingCall sees it as
                    // active right away.
                    ringTimer = d
                    playRingtone()
                }

                override fun onNext(t: Long) {
                    // Debuggable builds keep the ringtone going and cancel the notification; other
                    // builds show the incoming notification under the call's cached request code
                    // on each tick.
                    if (MyApplication.isDebuggable()) {
                        playRingtone()
                        ringPolicy.cancelNotification(generateRequestCode(data))
                    } else {
                        ringPolicy.showIncoming(generateRequestCode(data), data)
                    }
                }

                // Clears the same state as onComplete but posts no timeout event.
                override fun onError(e: Throwable) {
                    Logger.e(TAG, "ring timer error", e)
                    incomingCall = null
                    mediaPlayer.stop()
                }
            })
    }

    private fun checkRequest(
        incomingData: IncomingData,
        emitter: ObservableEmitter<Long>
    ) {
        // Runs on an io thread inside Observable.create, so the database lookup and insert stay
        // off the main thread.
        val localRequest = dataRepository.findRequest(incomingData.requestId)
        // 是否正在升级到新版本
        val upgrading = appUpgradeManager.isForcingUpgrade()
        // Only a request that is new and arrives outside a forced upgrade is saved and emitted;
        // the other cases complete with no item, so onIncomingCall's onNext never runs for them.
        when {
            // 未处理请求
            null == localRequest && !upgrading -> {
                // The request is saved before the ringing and room checks, so a request ignored
                // there still counts as handled if it is pushed again.
                val identity = dataRepository.saveRequest(incomingData)
                emitter.onNext(identity)
            }
            // 更新版本
            upgrading -> {
                Logger.w(TAG, "forcing upgrade, ignore request:${incomingData.requestId}")
                emitter.onComplete()
            }
            // 已处理过的请求
            else -> {
                Logger.w(TAG, "ignore duplicate request:${incomingData.requestId}")
                emitter.onComplete()
            }
        }
    }

    override fun onIncomingCall(incomingData: IncomingData) {
        Observable.create<Long> {
            checkRequest(incomingData, it)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(record: Long) {
                    Logger.i(TAG, "successfully to save request:${incomingData.requestId}")
                    // A timer that exists and reports not disposed means another call is ringing,
                    // so this one is dropped instead of replacing it.
                    if (ringTimer?.isDisposed == false) {
                        Logger.w(TAG, "ignore latest request:${incomingData.requestId}")
                        return
                    }
                    val localRoom = (context as? MyApplication)?.appState?.currentRoom()
                    // No ringing when the user is already in the invited room, matched by room
                    // name against rid; a context that is not MyApplication skips this check.
                    if (localRoom != null && localRoom.name == incomingData.rid) {
                        Logger.w(TAG, "already in the room:${localRoom.name}")
                        return
                    }
                    // Set before the timer starts so that monitorCall and onCallReceived see the
                    // call while it rings.
                    incomingCall = incomingData
                    startRingTimer(incomingData)
                    val messageEvent = MessageEvent(EventType.INCOMING_CALL_EVENT.ordinal, incomingData)
                    appEventBus.post(messageEvent)
                }

                override fun onError(e: Throwable) {
                    Logger.e(TAG, "failed to analysis incoming new", e)
                }

                override fun onComplete() {
                }
            })

    }

    override fun rejectCall() {
        cancelRingTimer()
        mediaPlayer.stop()
        val messageEvent = MessageEvent(EventType.INCOMING_REJECT_EVENT.ordinal)
        appEventBus.post(messageEvent)
    }

    override fun cancelCall() {
        cancelRingTimer()
        mediaPlayer.stop()
        val messageEvent = MessageEvent(EventType.INCOMING_CANCEL_EVENT.ordinal)
        appEventBus.post(messageEvent)
    }

    override fun answerCall(type: Int, success: Boolean, code: Int, seq: Int) {
        cancelRingTimer()
        mediaPlayer.stop()
        // Wraps the answer outcome so listeners receive type, success, code and seq together.
        val answerResult = NoticeTiming(type, success, code, seq)
        val messageEvent = MessageEvent(EventType.INCOMING_ANSWER_EVENT.ordinal, answerResult)
        appEventBus.post(messageEvent)
    }

    /**
     * A channel whose service registers the device by itself needs nothing more here.
     */
    override fun init() {
    }

    override fun release() {
    }

    /**
     * Registers the device token with the server for this channel. A failure is only logged: the
     * push service hands the token over again when it changes.
     */
    override fun uploadToken(token: String) {
        // Subscribed on an io thread with no observeOn, so both log callbacks run there; the
        // returned Disposable is not kept.
        dataRepository.registerDevice(token, PLATFORM, channel)
            .subscribeOn(Schedulers.io())
            .subscribe({ Logger.i(TAG, "register device, channel:$channel, success:${it.success}") },
                { Logger.e(TAG, "failed to register device, channel:$channel", it) })
    }

    override fun onCallReceived(data: IncomingData) {
        Logger.i(TAG, "receive call:${data.requestId}")
        // Clears the call only when the ids match, so monitorCall stops re-posting it; the timer
        // and ringtone keep going.
        if (incomingCall?.requestId == data.requestId) {
            incomingCall = null
        }
    }

    abstract fun dispatchCall(incomingData: IncomingData)

    override fun monitorCall() {
        Logger.i(TAG, "trigger call monitor:${ringTimer?.isDisposed} incomingCall:$incomingCall")
        // Re-posts the ringing call only while the timer is live and the call has not been
        // cleared.
        if (ringTimer?.isDisposed == false && incomingCall != null) {
            val messageEvent = MessageEvent(EventType.INCOMING_CALL_EVENT.ordinal, incomingCall)
            appEventBus.post(messageEvent)
        }
    }

}
