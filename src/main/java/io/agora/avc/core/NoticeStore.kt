package io.agora.avc.core

import io.agora.avc.bo.MeetingNotification
import io.agora.avc.bo.NoticeCode

/**
 * Notices can be addressed by index, by object, or by the target room id.
 */
interface NoticeStore {

    fun getNotifications(): List<MeetingNotification>

    fun removeNotificationAt(index: Int)

    fun dismissNotice(targetRid: String)

    fun addNotification(notification: MeetingNotification)

    fun addNotice(notice: NoticeCode)

    /**
     * The index functions take positions in the list returned by getNotifications.
     */
    fun insertNotification(index: Int, notification: MeetingNotification)

    fun dismissNotificationAt(index: Int)

    fun clear()

    fun removeNotification(notification: MeetingNotification)

}
