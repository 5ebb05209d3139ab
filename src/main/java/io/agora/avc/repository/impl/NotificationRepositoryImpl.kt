/*
 * Holds the meeting's notifications in memory and lets callers add, replace and remove them by
 * index, type, code, request id or identity. Reads return a fresh copy of the list, so callers can
 * iterate it or keep it without seeing later changes. Every mutator except clear is synchronized
 * on the instance. The copy-on-write list also gives each loop a snapshot, which lets the
 * remove-by-match methods delete entries while they loop.
 */
package io.agora.avc.repository.impl

import android.text.TextUtils
import io.agora.avc.bo.MeetingNotification
import io.agora.avc.bo.NoticeCode
import io.agora.avc.core.NoticeStore
import io.agora.logger.Logger
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

class NotificationRepositoryImpl @Inject constructor() : NoticeStore {
    private val notifications = CopyOnWriteArrayList<MeetingNotification>()

    override fun getNotifications(): CopyOnWriteArrayList<MeetingNotification> {
        return CopyOnWriteArrayList(notifications)
    }

    @Synchronized
    override fun addNotification(meetingNotification: MeetingNotification) {
        notifications.add(meetingNotification)
    }

    @Synchronized
    override fun removeNotificationsByType(notificationType: Int) {
        // The loop walks a snapshot, so removing inside it does not throw; with equal duplicates,
        // each pass removes the first equal entry, so every match ends up removed.
        for (notification in notifications) {
            if (notification.notificationType == notificationType) {
                notifications.remove(notification)
            }
        }
    }

    @Synchronized
    override fun removeNotificationAt(index: Int) {
        // Indices outside 0..size-1, including any index on an empty list, are logged and ignored
        // instead of throwing.
        if (index in 0 until notifications.size) {
            notifications.removeAt(index)
        } else {
            Logger.e(TAG, "removeAt method, IndexOutOfBoundsException, length=" + notifications.size + ", index=" + index)
        }
    }

    @Synchronized
    override fun replaceNotification(index: Int, meetingNotification: MeetingNotification) {
        if (index in 0 until notifications.size) {
            notifications[index] = meetingNotification
        } else {
            Logger.e(TAG, "set method, IndexOutOfBoundsException, length=" + notifications.size + ", index=" + index)
        }
    }

    /**
     * This method is not synchronized, so it does not wait for a running synchronized removal loop
     * to finish.
     */
    override fun clear() {
        notifications.clear()
    }

    @Synchronized
    override fun removeNotificationsByCode(code: NoticeCode) {
        for (notification in notifications) {
            if (notification.code == code) {
                notifications.remove(notification)
            }
        }
    }

    @Synchronized
    override fun dismissNotice(requestId: String) {
        for (notification in notifications) {
            // A notification whose data is null yields null here, which never equals the non-null
            // requestId, so that notification is kept.
            if (TextUtils.equals(notification.data?.getString("key_request_id"), requestId)) {
                notifications.remove(notification)
            }
        }
    }

    @Synchronized
    override fun removeNotification(meetingNotification: MeetingNotification) {
        notifications.remove(meetingNotification)
    }

    companion object {
        private const val TAG = "[Repository][Notification]"
    }
}
