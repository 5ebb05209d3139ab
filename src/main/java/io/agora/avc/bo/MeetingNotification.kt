/*
 * Holds one meeting notice: its code and type numbers, an optional group of related codes, display
 * text and timing, and an optional Bundle payload. The identifying fields are val, while the
 * display fields are var so they can be changed after creation. equals and hashCode are written by
 * hand so that the group array is matched by its contents, and the two methods are kept consistent
 * for use in hash-based collections.
 */
package io.agora.avc.bo

import android.os.Bundle

data class MeetingNotification(
    val code: NoticeCode,
    val noticeType: Int,
    val notificationType: Int,
    val group: Array<NoticeCode>? = null,
    val eventType: Int? = null,
    var title: String = "",
    var content: String? = null,
    var contentIsLink: Boolean = false,
    var showTime: Long = 0,
    var show: Boolean = true,
    var data: Bundle? = null
){

    // Compares the group array by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MeetingNotification

        if (code != other.code) return false
        if (noticeType != other.noticeType) return false
        if (notificationType != other.notificationType) return false
        // A null group never equals a non-null one, and two null groups pass this check.
        if (group != null) {
            if (other.group == null) return false
            if (!group.contentEquals(other.group)) return false
        } else if (other.group != null) return false
        if (eventType != other.eventType) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (contentIsLink != other.contentIsLink) return false
        if (showTime != other.showTime) return false
        if (show != other.show) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Uses the same fields as equals, and each null field adds 0. The hash changes whenever a var
     * field such as title or show is reassigned.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + noticeType
        result = 31 * result + notificationType
        result = 31 * result + (group?.contentHashCode() ?: 0)
        result = 31 * result + (eventType ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + contentIsLink.hashCode()
        result = 31 * result + showTime.hashCode()
        result = 31 * result + show.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    companion object {

        const val NOTICE_TYPE_C_TIME_OUT = 3000

        const val NOTICE_TYPE_AB_TIME_OUT = Int.MAX_VALUE

        const val KEY_GROUP = "key_group"
    }
}
