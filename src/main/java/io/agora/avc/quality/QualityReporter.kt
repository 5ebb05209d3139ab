/*
 * Contract for quality reporting: call start(), feed room users to detectUsers, check canReport,
 * then create and send a report, or block reports with prohibitReport.
 */
package io.agora.avc.quality

import io.agora.avc.bo.ConversationQuality
import io.agora.avc.bo.LocalUser
import io.agora.avc.utils.AppUtils

interface QualityReporter {
    /**
     * When the caller omits appVersionName, AppUtils.getAppVersionName() is evaluated at that
     * call.
     */
    fun reportConversationQuality(conversationQuality: ConversationQuality, appVersionName: String = AppUtils.getAppVersionName())
    fun detectUsers(localUser: LocalUser)
    fun canReport(): Boolean
    fun start()
    fun createQuality(channelId: String,
                      name: String,
                      reportId: String,
                      streamId: Int,
                      callId: String?,
                      peerUid: Int,
                      isPublisher: Boolean): ConversationQuality
    fun prohibitReport()
}
