/*
 * Declares a list of meeting notifications. Entries can be removed by index, object, code or type,
 * replaced at an index, or dismissed by target rid.
 */
package io.agora.avc.core

import io.agora.avc.bo.MeetingNotification
import io.agora.avc.bo.NoticeCode

interface NoticeStore {

    fun getNotifications(): List<MeetingNotification>

    fun removeNotificationAt(index: Int)

    fun dismissNotice(targetRid: String)

    fun addNotification(notification: MeetingNotification)

    fun removeNotificationsByCode(code: NoticeCode)

    fun replaceNotification(index: Int, notification: MeetingNotification)

    fun removeNotificationsByType(notificationType: Int)

    fun clear()

    fun removeNotification(notification: MeetingNotification)

}
