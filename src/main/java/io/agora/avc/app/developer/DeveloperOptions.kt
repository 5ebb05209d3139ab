/*
 * Holds each developer toggle's on/off state in one mutable value object.
 */
package io.agora.avc.app.developer

/**
 * Defaults turn meta, RTM, data channel and last mile on; every other flag starts off.
 */
data class DeveloperOptions(
    var isUseMeta: Boolean = true,
    var isUseRtm: Boolean = true,
    var isUseDataChannel: Boolean = true,
    var isRoomSecurity: Boolean = false,
    var isUseLastMile: Boolean = true,
    var isShowVideoData: Boolean = false,
    var isVideoRate: Boolean = false,
    var isChangeVideoBG: Boolean = false,
    var testCrash: Boolean = false,
    var isQualityReport: Boolean = false,
    var isWeWorkLogin: Boolean = false,
    var isWifiAp: Boolean = false,
    var isShowDeveloper: Boolean = false,
    var isNetworkEvaluation: Boolean = false,
    var isSessionSyncDisabled: Boolean = false
)
