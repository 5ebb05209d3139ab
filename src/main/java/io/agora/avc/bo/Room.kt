/*
 * Holds a room's state and derives two values from its fields: the channel id, from mode and
 * password, and the host's display name. In AGORA mode the name comes from the third-party name
 * and alias, otherwise from hostName, with string resources as fallbacks.
 */
package io.agora.avc.bo

import io.agora.avc.R
import io.agora.avc.utils.StringUtils

data class Room(
    val name: String,
    var pwd: String? = null,
    val mode: Int,
    var audioState: Boolean = false,
    var videoState: Boolean = false,
    var audioMuted: Boolean = false,
    var topic: String? = null,
    var createTime: Long? = null,
    var key: String? = null,
    var secure: Boolean? = null,
    var serverId: String? = null,
    var rtmJoinedBefore: Boolean = false,
    var timestamp: Long = 0,
    var elapse: Long = 0,
    var resolution: Int = 0,
    var hostUid: String? = null,
    var hostName: String? = null,
    var hostThirdPartyName: String? = null,
    var hostThirdPartyAlias: String? = null
) {
    private fun getPublicChannelId(): String {
        return if (!pwd.isNullOrEmpty()) {
            "$name $pwd"
        } else name
    }

    private fun getPrivateChannelId(): String {
        return if (!pwd.isNullOrEmpty()) {
            "$name-$pwd"
        } else name
    }

    /**
     * Example: name "abc" with pwd "123" gives "abc-123" in AGORA mode and "abc 123" otherwise; a
     * null or empty pwd gives just "abc".
     */
    fun getChannelId(): String {
        return if (isInternal()) getPrivateChannelId() else getPublicChannelId()
    }

    fun isInternal(): Boolean {
        return mode == RoomMode.AGORA.value
    }

    fun getConferenceNickname(): String {
        // With no host uid, the no-host string is returned before any name field is read.
        if (!hasHost()) {
            return StringUtils.getString(R.string.avc_no_host)
        }
        val nickName = if (isInternal()) {
            getThirdPartyNickName()
        } else {
            hostName
        }
        return if (!nickName.isNullOrEmpty()) {
            nickName
        } else {
            StringUtils.getString(R.string.avc_unknown_user)
        }
    }

    /**
     * With name "n" and alias "x" this returns "n(x)"; without an alias it returns the name
     * itself, which may be null.
     */
    fun getThirdPartyNickName(): String? {
        return if (!StringUtils.isEmpty(hostThirdPartyAlias)) {
            "$hostThirdPartyName($hostThirdPartyAlias)"
        } else {
            hostThirdPartyName
        }
    }

    fun hasHost(): Boolean {
        return !StringUtils.isEmpty(hostUid)
    }
}
