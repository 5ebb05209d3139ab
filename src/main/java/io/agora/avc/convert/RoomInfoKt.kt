/*
 * Builds a new app-side RoomInfo from the library's RoomInfo bean by copying ten fields one by
 * one.
 */
package io.agora.avc.convert

import io.agora.avc.bo.valoran.RoomInfo

fun com.agora.valoran.bean.RoomInfo.toRoomInfo() = RoomInfo().also {
    it.rid = rid
    it.pwd = pwd
    it.audioState = audioState
    it.videoState = videoState
    it.audioMuted = audioMuted
    it.hostUid = hostUid
    it.hostName = hostName
    it.hostThirdPartyName = hostThirdPartyName
    it.hostThirdPartyAlias = hostThirdPartyAlias
    it.elapsedTime = elapsedTime
}
