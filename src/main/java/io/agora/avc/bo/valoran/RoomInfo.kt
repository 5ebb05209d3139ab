/*
 * Mutable data class with rid, pwd, media flags, host fields and elapsedTime; every property has a
 * default, so an instance can be built with no arguments.
 */
package io.agora.avc.bo.valoran

data class RoomInfo(
        var rid: String? = null,
        var pwd: String? = null,
        var audioState: Boolean = false,
        var videoState: Boolean = false,
        var audioMuted: Boolean = false,
        var hostUid: String? = null,
        var hostName: String? = null,
        var hostThirdPartyName: String? = null,
        var hostThirdPartyAlias: String? = null,
        var elapsedTime: Long = 0
)
