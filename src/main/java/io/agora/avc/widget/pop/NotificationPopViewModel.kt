/*
 * Keeps the list of meeting notifications shown in the notification pop-up and publishes copies of
 * it through notificationLiveData. The constructor registers an observer for three app events, and
 * onDestroy unregisters it. Events and direct calls add, replace or remove entries. put also
 * stamps each entry with a show time and starts a one-second ticker on an io thread that drops
 * expired entries and stops itself once the list is empty. Every change posts a fresh copy of the
 * list, so observers never hold the list this class keeps changing.
 */
package io.agora.avc.widget.pop

import android.os.SystemClock
import android.text.TextUtils

import io.agora.avc.base.AppContainer
import io.agora.avc.bo.MeetingNotification
import io.agora.avc.bo.NoticeCode
import io.agora.avc.bo.Room
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.common.event.MessageEventObserver
import io.agora.frame.base.livedata.EventLiveData
import io.agora.logger.Logger
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class NotificationPopViewModel(val appContainer: AppContainer) {
    companion object {
        const val TAG = "[VM][NotificationPop]"
    }

    /**
     * Each value is a new CopyOnWriteArrayList snapshot, so later edits to notificationList do not
     * show up in a list already delivered.
     */
    val notificationLiveData = EventLiveData<CopyOnWriteArrayList<MeetingNotification>>()
    private val notificationList = CopyOnWriteArrayList<MeetingNotification>()

    /**
     * Non-null while the expiry ticker is subscribed; disappearTaskIsRunning reads it so put
     * starts at most one ticker.
     */
    private var disappearDisposable: Disposable? = null
    /**
     * Snapshot of the room used by ROOM_INFO_CHANGED to compare the previous host with the current
     * state.
     */
    private var lastRoom: Room? = appContainer.room?.copy()

    private val eventObserver: MessageEventObserver by lazy {
        object : MessageEventObserver {
            override fun update(observable: java.util.Observable?, arg: MessageEvent) {
                onEventReceived(arg)
            }
        }
    }

    init {
        appContainer.appController?.addEventObserver(eventObserver, getUIEvents())
    }

    private fun runDisappearTask() {
        // Emits at once and then every second, so entries expire on a one-second grain. For
        // example, a type-3 entry shown at elapsed time 10000 is dropped at the first tick after
        // 13000, between 3 and 4 seconds after it appeared.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disappearDisposable = d
                }

                override fun onNext(it: Long) {
                    notificationList.forEach {
                        // notice type 3 disappears after 3 seconds, the others stay until removed
                        val duration = if (it.noticeType == 3) 3000 else Int.MAX_VALUE
                        if (SystemClock.elapsedRealtime() - it.showTime > duration) {
                            notificationList.remove(it)
                        }
                    }
                    // The ticker disposes itself when nothing is left, and the next put starts a
                    // new one.
                    if (notificationList.isEmpty()) {
                        disappearDisposable?.dispose()
                        disappearDisposable = null
                    }
                    // Posts on every tick, even when nothing expired, and from the io thread,
                    // which is why posting goes through postValue.
                    postNotification()
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    private fun disappearTaskIsRunning(): Boolean {
        return disappearDisposable != null
    }

    private fun postNotification() {
        notificationLiveData.postValue(CopyOnWriteArrayList(notificationList))
    }

    fun onEventReceived(arg: MessageEvent) {
        when (arg.type) {
            EventType.NOTIFY_EVENT.ordinal -> {
                // Events whose object is not a MeetingNotification are ignored.
                val notification = arg.obj as? MeetingNotification ?: return
                Logger.i(TAG, "notification changed event, notification:$notification")
                // Hiding matches by the first key present, in priority order: request id, then a
                // code other than NOT_CODE, then every code in group, else the notification type.
                if (notification.show) {
                    put(notification)
                } else {
                    val requestId = notification.data?.getString("key_request_id")
                    when {
                        // TextUtils.isEmpty is true for null, so the !! only runs on a non-empty
                        // id.
                        !TextUtils.isEmpty(requestId) -> remove(requestId!!)
                        notification.code != NoticeCode.NOT_CODE -> remove(notification.code)
                        notification.group != null -> {
                            notification.group?.forEach {
                                remove(it)
                            }
                        }
                        else -> remove(notification.notificationType)
                    }
                }
            }
            EventType.APPLY_ASSISTANT_OPERATION_RESULT.ordinal -> {
                // a successful assistant operation drops the notifications of type 8
                (arg.obj as? Boolean)?.run {
                    if (this) remove(8)
                }
            }
            EventType.ROOM_INFO_CHANGED.ordinal -> { // 房间状态变化时，检查是否需要移除房间提问弹窗
                // Clears both ask-host prompts only when the local user was host in the previous
                // snapshot and the room now has no host.
                if (lastRoom?.hostUid == appContainer.localUser?.uid &&
                    appContainer.room?.hasHost() != true
                ) {
                    remove(NoticeCode.CODE_AS_ROOM_ASK_HOST_CN)
                    remove(NoticeCode.CODE_AS_ROOM_ASK_HOST_EN)
                }
                // Refreshes the snapshot after the check, so the next event compares against this
                // state.
                lastRoom = appContainer.room?.copy()
            }
        }
    }

    fun getItem(position: Int): MeetingNotification? {
        // Out-of-range positions return null; with two entries, position 2 gives null.
        if (position in 0 until notificationList.size) {
            return notificationList[position]
        }
        return null
    }

    fun put(meetingNotification: MeetingNotification) {
        var find = false
        meetingNotification.showTime = SystemClock.elapsedRealtime()
        // Replaces every entry of the same notificationType in place, keeping its position. If
        // none matches, the new entry is appended. Either way it gets a new showTime, which
        // restarts its expiry.
        notificationList.forEachIndexed { index, item ->
            if (item.notificationType == meetingNotification.notificationType) {
                notificationList[index] = meetingNotification
                find = true
            }
        }
        if (!find) {
            notificationList.add(meetingNotification)
        }
        // put is the only place that starts the ticker.
        if (!disappearTaskIsRunning()) runDisappearTask()
        postNotification()
    }

    /**
     * Passing notify = false lets callers remove several types and then post once.
     */
    fun remove(meetingNotificationType: Int, notify: Boolean = true) {
        val it = notificationList.iterator()
        while (it.hasNext()) {
            val current = it.next()
            if (current.notificationType == meetingNotificationType) {
                notificationList.remove(current)
            }
        }
        if (notify) postNotification()
    }

    fun removeAt(position: Int, notify: Boolean = true) {
        // Out-of-range positions are ignored and nothing is posted.
        if (position !in 0 until notificationList.size) return
        notificationList.removeAt(position)
        if (notify) postNotification()
    }

    fun remove(code: NoticeCode, notify: Boolean = true) {
        val it = notificationList.iterator()
        while (it.hasNext()) {
            val current = it.next()
            if (current.code == code) {
                notificationList.remove(current)
            }
        }
        if (notify) postNotification()
    }

    /**
     * Entries with no data or no request id never match a non-null requestId.
     */
    fun remove(requestId: String, notify: Boolean = true) {
        val it = notificationList.iterator()
        while (it.hasNext()) {
            val current = it.next()
            if (TextUtils.equals(current.data?.getString("key_request_id"), requestId)) {
                notificationList.remove(current)
            }
        }
        if (notify) postNotification()
    }

    /**
     * The same array is passed to both addEventObserver and removeEventObserver, so registration
     * and removal cover the same events.
     */
    fun getUIEvents(): Array<EventType> {
        return arrayOf(
            EventType.NOTIFY_EVENT,
            EventType.APPLY_ASSISTANT_OPERATION_RESULT,
            EventType.ROOM_INFO_CHANGED
        )
    }

    /**
     * Unregisters the observer and disposes the disappear ticker.
     */
    fun onDestroy() {
        appContainer.appController?.removeEventObserver(eventObserver, getUIEvents())
        // Disposing stops the ticker, so it no longer posts after the view model is destroyed.
        disappearDisposable?.dispose()
        disappearDisposable = null
    }
}
