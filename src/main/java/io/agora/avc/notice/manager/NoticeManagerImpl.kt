/*
 * Keeps the meeting notification list in NoticeStore and posts a change event on the app EventBus
 * after each add and after removals unless told not to. Adding a notification stamps its show
 * time, then either replaces entries of the same type or appends it. It also starts a one-second
 * poller on the io scheduler if none is running. The poller drops expired entries and disposes
 * itself once the list is empty, so the next add starts it again. Incoming app events become adds
 * or removals.
 */
package io.agora.avc.notice.manager

import android.app.Application
import android.os.SystemClock
import android.text.TextUtils
import io.agora.avc.MyApplication
import io.agora.avc.bo.MeetingNotification
import io.agora.avc.bo.NoticeCode
import io.agora.avc.common.event.EventBus
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.core.NoticeStore
import io.agora.avc.core.RoomRepository
import io.agora.logger.Logger
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class NoticeManagerImpl @Inject constructor(
    private val application: Application,
    private val notificationRepository: NoticeStore,
    private val roomRepository: RoomRepository,
    private val appEventBus: EventBus
) : NoticeManager {

    companion object {
        private const val TAG = "[COMM][Notification]"
    }

    /**
     * Set when the poller subscribes and cleared when it stops or in onDestroy, so isPolling
     * follows it.
     */
    private var disposable: Disposable? = null

    private fun postChange() {
        appEventBus.post(MessageEvent(EventType.NOTIFICATION_CHANGED_EVENT.ordinal))
    }

    private fun isPolling(): Boolean {
        return disposable != null
    }

    private fun startPolling() {
        // The first tick fires at once and then one fires each second, so an entry is removed up
        // to about a second after its timeout passes.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(aLong: Long) {
                    for (notification in notificationRepository.getNotifications()) {
                        // Only noticeType 3 expires, 3000 ms after showTime. For example, an entry
                        // shown at 10000 ms and checked at 13500 ms gives 3500 > 3000, so it is
                        // removed. Other types wait Int.MAX_VALUE ms, about 24.8 days.
                        var timeOut = Int.MAX_VALUE
                        if (notification.noticeType == 3) {
                            timeOut = 3000
                        }

                        // Elapsed realtime is monotonic, so changing the wall clock neither
                        // shortens nor stretches a timeout.
                        if (SystemClock.elapsedRealtime() - notification.showTime > timeOut) {
                            notificationRepository.removeNotification(notification)
                            postChange()
                        }
                    }
                    // Stopping when the list is empty means an idle list costs no ticks. The next
                    // addNotification then sees isPolling as false and restarts the poller.
                    if (notificationRepository.getNotifications().isEmpty()) {
                        disposable?.let {
                            it.dispose()
                            disposable = null
                        }
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    override fun onAppEvent(event: MessageEvent) {
        when (event.type) {
            EventType.NOTIFY_EVENT.ordinal -> {
                if (event.obj is MeetingNotification) {
                    val notification = event.obj as MeetingNotification
                    Logger.i(TAG, "notification changed event, notification:$notification")
                    if (notification.show) {
                        addNotification(notification)
                    } else {
                        // Removal precedence: a non-empty request id wins, then a real code, then
                        // every code in the group, and only then the notification type.
                        val requestId = notification.data?.getString("key_request_id")

                        if (!TextUtils.isEmpty(requestId)) {
                            remove(requestId!!)
                        } else if (notification.code != NoticeCode.NOT_CODE) {
                            remove(notification.code)
                        } else if (notification.group != null) {
                            for (code in notification.group!!) {
                                remove(code)
                            }
                        } else {
                            remove(notification.notificationType)
                        }
                    }
                }
            }
            EventType.APPLY_ASSISTANT_OPERATION_RESULT.ordinal -> {
                val apply = event.obj as? Boolean
                if (apply == true) {
                    remove(8)
                }
            }
            EventType.ROOM_INFO_CHANGED.ordinal -> {
                val room = roomRepository.room
                val hostUid = room?.hostUid
                val myId = (application as MyApplication).appState.localUser?.uid
                // This is true when the local user is recorded as host but the room reports no
                // host. It also holds when the room and the local user are both absent, since both
                // uids are then null.
                if (hostUid == myId && room?.hasHost() != true) {
                    // drop the ask-host notices while the room has no host
                    remove(NoticeCode.CODE_AS_ROOM_ASK_HOST_CN)
                    remove(NoticeCode.CODE_AS_ROOM_ASK_HOST_EN)
                }
            }
        }
    }

    override fun addNotification(notification: MeetingNotification) {
        notification.showTime = SystemClock.elapsedRealtime()

        var updated = false

        // Every stored entry with the same notificationType is replaced in place and keeps its
        // position; the new notification is appended only when none matched.
        for ((i, old) in notificationRepository.getNotifications().withIndex()) {
            if (old.notificationType == notification.notificationType) {
                notificationRepository.replaceNotification(i, notification)
                updated = true
            }
        }
        if (!updated) {
            notificationRepository.addNotification(notification)
        }
        if (!isPolling()) {
            startPolling()
        }
        postChange()
    }

    override fun remove(type: Int, showNotice: Boolean) {
        notificationRepository.removeNotificationsByType(type)
        // With false the store changes silently and no NOTIFICATION_CHANGED_EVENT is posted; the
        // same rule holds for the other removal overloads.
        if (showNotice) {
            postChange()
        }
    }

    override fun remove(code: NoticeCode, showNotice: Boolean) {
        notificationRepository.removeNotificationsByCode(code)
        if (showNotice) {
            postChange()
        }
    }

    override fun remove(requestId: String, showNotice: Boolean) {
        notificationRepository.dismissNotice(requestId)
        if (showNotice) {
            postChange()
        }
    }

    override fun removeAt(index: Int, showNotice: Boolean) {
        notificationRepository.removeNotificationAt(index)
        if (showNotice) {
            postChange()
        }
    }

    override fun onDestroy() {
        // This only stops the poller: stored notifications stay, and a later addNotification
        // starts polling again.
        disposable?.let {
            it.dispose()
            disposable = null
        }
    }
}
