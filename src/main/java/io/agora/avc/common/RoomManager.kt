package io.agora.avc.common

import android.content.Context
import com.agora.valoran.IValoranEvents
import io.agora.avc.app.address.MemberNode
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.Room
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.common.core.VlrClient
import io.agora.avc.common.event.EventType
import java.util.ArrayList
import java.util.Observer

/**
 * Room-level contract on top of VlrClient; init has an empty default body here, so implementations
 * need not override it.
 */
interface RoomManager : VlrClient {

    override fun init(context: Context, eventObserver: IValoranEvents, isDebug: Boolean, logPath: String, logLevel: Int) {
    }

    /**
     * isMainRoom and identityType are passed through to the implementation as given.
     */
    fun enterRoom(context: Context, isMainRoom: Boolean, extraData: String, identityType: Int)

    fun isInRoom(): Boolean

    fun isMediaReady(): Boolean

    /**
     * A null eventType array takes the same meaning as in EventBus: every event type.
     */
    fun addEventObserver(observer: Observer, eventType: Array<EventType>?)

    fun removeEventObserver(observer: Observer, eventType: Array<EventType>?)

    fun setAudioEnabled(enabled: Boolean)

    fun setVideoEnabled(enabled: Boolean)

    fun setScreenShareEnabled(enabled: Boolean)

    fun setRecordingEnabled(enabled: Boolean)

    fun setMuted(muted: Boolean)

    fun setSpeakerOn(on: Boolean)

    fun toLocalUser(aValoranUser: ARoomUser): LocalUser?

    fun setLocalUser(user: LocalUser)

    fun setRoomName(roomName: String)

    fun setRoomPassword(password: String)

    fun setUserName(userName: String)

    fun setRoomId(roomId: String)

    fun setRoomMode(mode: Int)

    fun setRoomStatus(status: Int)

    fun setRoom(room: Room)

    fun leaveRoom()

    fun getRoomStatus(): Int

    /**
     * option is handed through unchanged with the member list.
     */
    fun updateMemberList(option: Int, v:ArrayList<MemberNode>)

    fun setUserListCount(value: Int)

    fun setLocalVideoMuted(isMuted: Boolean)
}
