/*
 * Holds one issue report's ids, versions, stream ids, tags, user snapshot and dump status. Adding
 * and removing attachments are synchronized on the instance, so concurrent calls on one issue do
 * not interleave.
 */
package io.agora.avc.bo

import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.issue.AudioDumpStatus2

data class Issue(
    var issueId: String? = null,
    var name: String? = null,
    var issueName: String,
    var issueStreamId: Int,
    var path: String? = null,
    var status: Int = 0,
    val appVersion: String,
    var description: String? = null,
    var oppositeStreamId: Int? = null,
    var packet: String? = null,
    val rid: String,
    val sdkVersion: String,
    var tags: List<Int>? = null,
    var attachmentList: ArrayList<Attachment>? = null,
    val platform: String,
    var userSnapshot: List<ARoomUser>? = null,
    val createTime: Long,
    @AudioDumpStatus2
    var dumpStatus: Int = 0
) {

    @Synchronized
    fun addAttachment(attachment: Attachment) {
        // The list stays null until the first add; a remove before that does nothing.
        if (attachmentList == null) {
            attachmentList = ArrayList()
        }
        attachmentList?.apply {
            add(attachment)
        }
    }


    @Synchronized
    fun removeAttachment(attachment: Attachment) {
        attachmentList?.remove(attachment)
    }
}
