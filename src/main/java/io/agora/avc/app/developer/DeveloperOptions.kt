package io.agora.avc.app.developer

/**
 * These are the default option values. Meta, RTM, data channel and last mile start enabled, and
 * all other options start disabled.
 */
data class DeveloperOptions(
    var useMeta: Boolean = true,
    var useRTM: Boolean = true,
    var useDataChannel: Boolean = true,
    var roomSecurity: Boolean = false,
    var useLastMile: Boolean = true,
    var showVideoData: Boolean = false,
    var videoRate: Boolean = false,
    var changeVideoBG: Boolean = false,
    var testCrash: Boolean = false,
    var qualityReport: Boolean = false,
    var weWorkLogin: Boolean = false,
    var wifiAP: Boolean = false,
    var showDeveloper: Boolean = false,
    var networkEvaluation: Boolean = false,
    var isSessionSyncDisabled: Boolean = false
)
