package io.agora.avc.core

import io.agora.avc.bo.AssistantInfo
import io.agora.avc.bo.CloudRecordInfo
import io.agora.avc.bo.InnerMeeting
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.Room
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.bo.valoran.RoomInfo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Users are held in CopyOnWriteArrayList instances so they can be iterated while other code
 * changes them.
 */
interface RoomRepository {

    /**
     * Returns the room users associated with the given local user.
     */
    fun getUsersFor(targetUser: LocalUser): CopyOnWriteArrayList<ARoomUser>

    fun fetchInnerMeeting(meetingId: String): Observable<InnerMeeting>

    /**
     * Passing null clears the assistant info.
     */
    var assistantInfo: AssistantInfo?

    /** The local assist state (an AssistState value), set through updateAssistState. */
    val assistState: Int

    /** A copy of the attendee list. */
    val users: CopyOnWriteArrayList<ARoomUser>

    /** Remote media users with video on, then the major user if it is a remote one with video. */
    fun getRemoteVideoPublishers(): List<ARoomUser>

    /**
     * The users dumping an issue. Null rather than an empty list when there is no data, so callers
     * must handle both.
     */
    var onlineUsers: List<ARoomUser>?

    /** Appends to the media list. */
    fun addMediaUsers(userList: List<ARoomUser>)

    fun addUsers(users: List<ARoomUser>)

    /** Replaces the attendee list. */
    fun setupUsers(users: List<ARoomUser>)

    fun clearUsers()

    fun removeMediaUser(currentUser: ARoomUser)

    /**
     * insertUsers and insertMediaUsers take a start index into the current user list, so it must
     * lie within that list's bounds.
     */
    fun insertUsers(startIndex: Int, users: List<ARoomUser>)

    /** Stores the major media user. */
    fun setMajorMediaUser(user: ARoomUser)

    fun getMajorMediaUser(): ARoomUser?

    fun insertMediaUsers(startIndex: Int, users: List<ARoomUser>)

    fun addMediaUser(user: ARoomUser)

    fun dropUser(user: ARoomUser)

    /**
     * These functions take a position in the attendee list (the media list where named so).
     */
    fun addUserAt(position: Int, user: ARoomUser)

    fun moveUser(fromPosition: Int, toPosition: Int, user: ARoomUser)

    fun updateUserAt(position: Int, user: ARoomUser)

    fun setUserAt(position: Int, user: ARoomUser)

    /** Media list: insert, remove, move. */
    fun placeUserAt(position: Int, user: ARoomUser)

    fun removeSlot(position: Int)

    fun moveMediaUser(fromPosition: Int, toPosition: Int, user: ARoomUser)

    fun getMediaUsers(): CopyOnWriteArrayList<ARoomUser>

    /**
     * The screen-share streams in the media list.
     */
    fun getStreamList(): List<ARoomUser>? = getMediaUsers().filter { it.isShareStream() }

    /**
     * The repository runs no room timer of its own, so there is none to hand out.
     */
    fun getRoomTimer(): Disposable? = null

    fun addUser(user: ARoomUser)

    /**
     * slot is a position in the user list.
     */
    fun releaseUser(slot: Int)

    fun updateAssistState(state: Int)

    fun removeUserByStreamId(streamId: Int)

    /**
     * Returns null when no room is produced from roomInfo.
     */
    fun updateRoom(roomInfo: RoomInfo): Room?

    val room: Room?

    fun currentRoom(): Room? = room

    fun removeMediaUserByStreamId(streamId: Int)

    fun getAudioDumpingUser(): ARoomUser?

    fun getShareStreamUser(): ARoomUser?

    fun getMediaUserByShareId(shareId: Int): ARoomUser?

    fun removeUserById(userId: String)

    fun removeMediaUserByUid(uid: String)

    /**
     * mode is a RoomMode value and resolution a resolution index; pwd may be null.
     */
    fun createRoom(roomName: String, pwd: String?, mode: Int, resolution: Int): Room

    fun disconnect()

    /**
     * Passing null clears the stored record info.
     */
    var cloudRecordInfo: CloudRecordInfo?

    fun clearMediaUsers()

    fun setRtmJoinedBefore(rtmJoinedBefore: Boolean)

}
