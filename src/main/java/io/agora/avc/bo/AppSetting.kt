/*
 * Fields with defaults take them when omitted at construction. The notice and encryptionMode
 * fields may be null, and encryptionMode is the only field that can be reassigned.
 */
package io.agora.avc.bo

data class AppSetting(val needUploadLog: Boolean = false,
                      val notice: String?,
                      val renderRawData: Boolean = true,
                      var encryptionMode: Int?,
                      val userExperiencePlan: Boolean = false,
                      val enableWatermark: Boolean = false,
                      val maxMeetupMembersNum: Int,
                      val maxMeetupsNum: Int,
                      val rtcProxy: RtcProxy,
                      val enableSS: Boolean = false,
                      val enableHomeBanner: Boolean = true)
