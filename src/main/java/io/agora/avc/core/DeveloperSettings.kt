package io.agora.avc.core

import io.agora.avc.app.developer.DeveloperOptions

/**
 * These flags cover developer and testing behaviour, not normal user settings.
 */
interface DeveloperSettings {

    fun isTraceEnabled(): Boolean

    fun setTraceEnabled(traceEnabled: Boolean)

    fun isMockEnabled(): Boolean

    fun setMockEnabled(mockEnabled: Boolean)

    fun isDebugUi(): Boolean

    fun setDebugUi(debugUi: Boolean)

    fun isVerbose(): Boolean

    fun setVerbose(verbose: Boolean)

    fun isProxyEnabled(): Boolean

    fun setProxyEnabled(proxyEnabled: Boolean)

    fun isStatsEnabled(): Boolean

    fun setStatsEnabled(statsEnabled: Boolean)

    fun isStrictMode(): Boolean

    fun setStrictMode(strictMode: Boolean)

    fun isFakeNetwork(): Boolean

    fun setFakeNetwork(fakeNetwork: Boolean)

    /**
     * Returns the developer options as one object.
     */
    fun getDeveloperConfig(): DeveloperOptions

    fun setTestMode(config: Boolean)

    fun setCacheEnabled(enabled: Boolean)

    fun setCrashReporting(enabled: Boolean)

    fun setMetricsEnabled(enabled: Boolean)
}
