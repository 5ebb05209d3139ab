/*
 * Keeps in-meeting notifications: adds them, removes them by type, index, code or request id,
 * reacts to app events and stops its work on destroy.
 */
package io.agora.avc.notice.manager

import io.agora.avc.bo.MeetingNotification
import io.agora.avc.bo.NoticeCode
import io.agora.avc.common.event.MessageEvent

interface NoticeManager {
    fun onAppEvent(event: MessageEvent)
    fun addNotification(notification: MeetingNotification)
    fun remove(type: Int, showNotice: Boolean = true)
    fun removeAt(index: Int, showNotice: Boolean = true)
    fun remove(code: NoticeCode, showNotice: Boolean = true)
    fun remove(requestId: String, showNotice: Boolean = true)
    fun onDestroy()
}
