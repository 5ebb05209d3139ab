/*
 * Declares developer toggles as boolean flags. Eight of them have both a getter and a setter. The
 * four declared last have setters only.
 */
package io.agora.avc.core

import io.agora.avc.app.developer.DeveloperOptions

interface DeveloperSettings {

    fun isRtmEnabled(): Boolean

    fun setRtmEnabled(enabled: Boolean)

    fun isRtcMetadataEnabled(): Boolean

    fun setRtcMetadataEnabled(enabled: Boolean)

    fun isLastMileEnabled(): Boolean

    fun setLastMileEnabled(enabled: Boolean)

    fun isQualityReportEnabled(): Boolean

    fun setQualityReportEnabled(enabled: Boolean)

    fun isDataChannelEnabled(): Boolean

    fun setDataChannelEnabled(enabled: Boolean)

    fun isShowVideoData(): Boolean

    fun setShowVideoData(enabled: Boolean)

    fun isChangeVideoBackground(): Boolean

    fun setChangeVideoBackground(enabled: Boolean)

    fun isVideoRateEnabled(): Boolean

    fun setVideoRateEnabled(enabled: Boolean)

    /**
     * This is the only non-boolean read here. None of the four setter-only flags below has its own
     * getter in this interface.
     */
    fun getDeveloperConfig(): DeveloperOptions

    fun setNetworkEvaluationEnabled(enabled: Boolean)

    fun setShowDeveloper(enabled: Boolean)

    fun setWifiApEnabled(enabled: Boolean)

    fun setWeWorkLoginEnabled(enabled: Boolean)
}
