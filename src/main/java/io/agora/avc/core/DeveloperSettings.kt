package io.agora.avc.core

import io.agora.avc.app.developer.DeveloperOptions

/**
 * These flags cover developer and testing behaviour, not normal user settings.
 */
interface DeveloperSettings {

    var isTraceEnabled: Boolean

    var isMockEnabled: Boolean

    var isDebugUi: Boolean

    var isVerbose: Boolean

    var isProxyEnabled: Boolean

    var isStatsEnabled: Boolean

    var isStrictMode: Boolean

    var isFakeNetwork: Boolean

    /**
     * Returns the developer options as one object.
     */
    fun getDeveloperConfig(): DeveloperOptions

    fun setTestMode(config: Boolean)

    fun setCacheEnabled(enabled: Boolean)

    fun setCrashReporting(enabled: Boolean)

    fun setMetricsEnabled(enabled: Boolean)
}
