package io.agora.avc.repository.impl

import io.agora.avc.app.developer.DeveloperOptions
import io.agora.avc.core.DeveloperSettings
import io.agora.frame.base.BaseModel
import io.agora.frame.data.IDataRepository
import io.agora.logger.LogConverter
import io.agora.logger.Logger
import javax.inject.Inject

/**
 * All flags live in a single in-memory DeveloperOptions and reset with each new instance; none of
 * them is persisted.
 */
class DeveloperRepositoryImpl @Inject constructor(
    dataRepository: IDataRepository?
) : BaseModel(dataRepository), DeveloperSettings {
    companion object {
        private const val TAG = "[Repository][developer]"
    }

    private val developerSettings = DeveloperOptions()

    /**
     * Returns the live object rather than a copy. Changes made to it are seen by every getter in
     * this class.
     */
    override fun getDeveloperConfig(): DeveloperOptions {
        return developerSettings
    }

    override fun isMockEnabled(): Boolean {
        val meta = developerSettings.isUseMeta
        Logger.i(TAG, "is rtc metadata:${LogConverter.enable(meta)}")
        return meta
    }

    override fun setMockEnabled(mockEnabled: Boolean) {
        Logger.i(TAG, "set rtc metadata:${LogConverter.enable(mockEnabled)}")
        developerSettings.isUseMeta = mockEnabled
    }

    override fun isTraceEnabled(): Boolean {
        val rtm = developerSettings.isUseRtm
        Logger.i(TAG, "is rtm:${LogConverter.enable(rtm)}")
        return rtm
    }

    override fun setTraceEnabled(traceEnabled: Boolean) {
        Logger.i(TAG, "set rtm:${LogConverter.enable(traceEnabled)}")
        developerSettings.isUseRtm = traceEnabled
    }

    override fun isProxyEnabled(): Boolean {
        val dataChannel = developerSettings.isUseDataChannel
        Logger.i(TAG, "is rtc data channel:${LogConverter.enable(dataChannel)}")
        return dataChannel
    }

    override fun setProxyEnabled(proxyEnabled: Boolean) {
        Logger.i(TAG, "set rtc data channel:${LogConverter.enable(proxyEnabled)}")
        developerSettings.isUseDataChannel = proxyEnabled
    }

    override fun isDebugUi(): Boolean {
        val lastMile = developerSettings.isUseLastMile
        Logger.i(TAG, "is last mile:${LogConverter.enable(lastMile)}")
        return lastMile
    }

    override fun setDebugUi(debugUi: Boolean) {
        Logger.i(TAG, "set lastMile:${LogConverter.enable(debugUi)}")
        developerSettings.isUseLastMile = debugUi
    }

    /**
     * Unlike the other getters, this one does not log.
     */
    override fun isStatsEnabled(): Boolean {
        return developerSettings.isShowVideoData
    }

    override fun setStatsEnabled(statsEnabled: Boolean) {
        Logger.i(TAG, "set show video data:${LogConverter.enable(statsEnabled)}")
        developerSettings.isShowVideoData = statsEnabled
    }

    /**
     * Reads isVideoRate; the log calls it video score.
     */
    override fun isFakeNetwork(): Boolean {
        val score = developerSettings.isVideoRate
        Logger.i(TAG, "is video score:${LogConverter.enable(score)}")
        return score
    }

    override fun setFakeNetwork(fakeNetwork: Boolean) {
        Logger.i(TAG, "set video score:${LogConverter.enable(fakeNetwork)}")
        developerSettings.isVideoRate = fakeNetwork
    }

    /**
     * Reads isChangeVideoBG, the main-screen video background flag.
     */
    override fun isStrictMode(): Boolean {
        val videoBg = developerSettings.isChangeVideoBG
        Logger.i(TAG, "change main screen video background:${LogConverter.enable(videoBg)}")
        return videoBg
    }

    override fun setStrictMode(strictMode: Boolean) {
        Logger.i(TAG, "change main screen video background:${LogConverter.enable(strictMode)}")
        developerSettings.isChangeVideoBG = strictMode
    }

    override fun isVerbose(): Boolean {
        val report = developerSettings.isQualityReport
        Logger.i(TAG, "quality report:${LogConverter.enable(report)}")
        return report
    }

    override fun setVerbose(verbose: Boolean) {
        Logger.i(TAG, "quality report:${LogConverter.enable(verbose)}")
        developerSettings.isQualityReport = verbose
    }

    /**
     * Setters from here on have no matching getter in this class. Their values can only be read
     * through getDeveloperConfig.
     */
    override fun setCrashReporting(crashReporting: Boolean) {
        Logger.i(TAG, "set wifiAp opened:${crashReporting}")
        developerSettings.isWifiAp = crashReporting
    }

    override fun setMetricsEnabled(metricsEnabled: Boolean) {
        Logger.i(TAG, "login weWork, login:${metricsEnabled}")
        developerSettings.isWeWorkLogin = metricsEnabled
    }

    override fun setCacheEnabled(cacheEnabled: Boolean) {
        Logger.i(TAG, "show developer, show:${cacheEnabled}")
        developerSettings.isShowDeveloper = cacheEnabled
    }

    override fun setTestMode(testMode: Boolean) {
        Logger.i(TAG, "open network evaluation, open:${testMode}")
        developerSettings.isNetworkEvaluation = testMode
    }
}
