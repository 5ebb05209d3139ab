package io.agora.avc.common

import android.content.Context
import com.agora.valoran.IValoranEvents
import io.agora.avc.app.address.MemberNode
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.Room
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.common.vlr.VlrClient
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
     * Initialises the client once (until destroy) with the controller's event handler; every call
     * takes the session holder from the application.
     */
    fun enterRoom(context: Context, debug: Boolean, logPath: String, logLevel: Int)

    fun isInRoom(): Boolean

    fun isMediaReady(): Boolean

    /**
     * A null eventType array takes the same meaning as in EventBus: every event type.
     */
    fun addEventObserver(observer: Observer, eventType: Array<EventType>?)

    fun removeEventObserver(observer: Observer, eventType: Array<EventType>?)

    fun toLocalUser(user: ARoomUser): LocalUser?

    fun setLocalUser(user: LocalUser)

    fun setRoom(room: Room)

    override fun leaveRoom()

    /**
     * seq is handed through unchanged with the member list.
     */
    fun updateMemberList(seq: Int, members: ArrayList<MemberNode>)

    /** Logs in again and configures the user anew after the engine reports a bad token. */
    fun refreshLogin()

    /** The next request sequence number (for address book, meetup and incoming-call calls). */
    fun nextSeq(): Int

    fun acceptRequest(sourceType: Int)

    fun refuseRequest(sourceType: Int)

    fun acceptUnmuteRequest(tag: String)

    fun refuseUnmuteRequest(tag: String)

    fun acceptAssistantRequest(tag: String)

    fun refuseAssistantRequest(tag: String)

    // developer switches, each sent to the client as a parameter
    fun showMediaStatics(visible: Boolean)

    fun setLogNetworkEvaluationDetail(enable: Boolean)

    fun setSdkApQos(enable: Boolean)

    fun connectRtmLink(connect: Boolean)

    fun useMetaData(use: Boolean)

    fun useDataChannel(use: Boolean)

    fun setRemoteLowerVolume(volume: Int)

    /** false makes the next setLocalAudio(true) restart local audio first. */
    fun setAudioEnable(flag: Boolean)
}
