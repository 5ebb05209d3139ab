/*
 * Keeps developer-only switches for DeveloperSettings in one in-memory DeveloperOptions object, so
 * the values last only as long as this repository instance. Each is/set method reads or writes a
 * single property of that object, and most of them log the value through LogConverter.
 * getDeveloperConfig returns that same live object, so changes made through it show up in the is*
 * methods, and the reverse.
 */
package io.agora.avc.repository.impl

import io.agora.avc.app.developer.DeveloperOptions
import io.agora.avc.core.DeveloperSettings
import io.agora.frame.base.BaseModel
import io.agora.frame.data.IDataRepository
import io.agora.logger.LogConverter
import io.agora.logger.Logger
import javax.inject.Inject

class DeveloperRepositoryImpl @Inject constructor(
    dataRepository: IDataRepository?
) : BaseModel(dataRepository), DeveloperSettings {
    companion object {
        private const val TAG = "[Repository][developer]"
    }

    /**
     * Created once per repository with DeveloperOptions' own defaults; nothing in this class loads
     * or saves it.
     */
    private val developerSettings = DeveloperOptions()

    /**
     * Returns the shared instance, not a copy. It is also the only way to read the flags whose
     * setters at the end of the class have no getter here.
     */
    override fun getDeveloperConfig(): DeveloperOptions {
        return developerSettings
    }

    override fun isRtcMetadataEnabled(): Boolean {
        val meta = developerSettings.isUseMeta
        Logger.i(TAG, "is rtc metadata:${LogConverter.enable(meta)}")
        return meta
    }

    override fun setRtcMetadataEnabled(enabled: Boolean) {
        Logger.i(TAG, "set rtc metadata:${LogConverter.enable(enabled)}")
        developerSettings.isUseMeta = enabled
    }

    override fun isRtmEnabled(): Boolean {
        val rtm = developerSettings.isUseRtm
        Logger.i(TAG, "is rtm:${LogConverter.enable(rtm)}")
        return rtm
    }

    override fun setRtmEnabled(enabled: Boolean) {
        Logger.i(TAG, "set rtm:${LogConverter.enable(enabled)}")
        developerSettings.isUseRtm = enabled
    }

    override fun isDataChannelEnabled(): Boolean {
        val dataChannel = developerSettings.isUseDataChannel
        Logger.i(TAG, "is rtc data channel:${LogConverter.enable(dataChannel)}")
        return dataChannel
    }

    override fun setDataChannelEnabled(enabled: Boolean) {
        Logger.i(TAG, "set rtc data channel:${LogConverter.enable(enabled)}")
        developerSettings.isUseDataChannel = enabled
    }

    override fun isLastMileEnabled(): Boolean {
        val lastMile = developerSettings.isUseLastMile
        Logger.i(TAG, "is last mile:${LogConverter.enable(lastMile)}")
        return lastMile
    }

    override fun setLastMileEnabled(enabled: Boolean) {
        Logger.i(TAG, "set lastMile:${LogConverter.enable(enabled)}")
        developerSettings.isUseLastMile = enabled
    }

    /**
     * Unlike the other getters, this one returns the property without logging.
     */
    override fun isShowVideoData(): Boolean {
        return developerSettings.isShowVideoData
    }

    override fun setShowVideoData(enabled: Boolean) {
        Logger.i(TAG, "set show video data:${LogConverter.enable(enabled)}")
        developerSettings.isShowVideoData = enabled
    }

    override fun isVideoRateEnabled(): Boolean {
        val score = developerSettings.isVideoRate
        Logger.i(TAG, "is video score:${LogConverter.enable(score)}")
        return score
    }

    override fun setVideoRateEnabled(enabled: Boolean) {
        Logger.i(TAG, "set video score:${LogConverter.enable(enabled)}")
        developerSettings.isVideoRate = enabled
    }

    override fun isChangeVideoBackground(): Boolean {
        val videoBg = developerSettings.isChangeVideoBG
        Logger.i(TAG, "change main screen video background:${LogConverter.enable(videoBg)}")
        return videoBg
    }

    override fun setChangeVideoBackground(enabled: Boolean) {
        Logger.i(TAG, "change main screen video background:${LogConverter.enable(enabled)}")
        developerSettings.isChangeVideoBG = enabled
    }

    override fun isQualityReportEnabled(): Boolean {
        val report = developerSettings.isQualityReport
        Logger.i(TAG, "quality report:${LogConverter.enable(report)}")
        return report
    }

    override fun setQualityReportEnabled(enabled: Boolean) {
        Logger.i(TAG, "quality report:${LogConverter.enable(enabled)}")
        developerSettings.isQualityReport = enabled
    }

    /**
     * This setter and the three after it write flags that no method in this class reads; callers
     * read them through getDeveloperConfig.
     */
    override fun setWifiApEnabled(enabled: Boolean) {
        Logger.i(TAG, "set wifiAp opened:${enabled}")
        developerSettings.isWifiAp = enabled
    }

    override fun setWeWorkLoginEnabled(enabled: Boolean) {
        Logger.i(TAG, "login weWork, login:${enabled}")
        developerSettings.isWeWorkLogin = enabled
    }

    override fun setShowDeveloper(enabled: Boolean) {
        Logger.i(TAG, "show developer, show:${enabled}")
        developerSettings.isShowDeveloper = enabled
    }

    override fun setNetworkEvaluationEnabled(enabled: Boolean) {
        Logger.i(TAG, "open network evaluation, open:${enabled}")
        developerSettings.isNetworkEvaluation = enabled
    }
}
