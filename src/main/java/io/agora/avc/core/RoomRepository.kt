package io.agora.avc.core

import io.agora.avc.bo.AssistantInfo
import io.agora.avc.bo.CloudRecordInfo
import io.agora.avc.bo.InnerMeeting
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.Room
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.bo.valoran.RoomInfo
import io.reactivex.Observable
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

    fun getAssistantInfo(): AssistantInfo?

    fun getUserCount(): Int

    fun getUsers(): CopyOnWriteArrayList<ARoomUser>

    fun getRoomUsers(): CopyOnWriteArrayList<ARoomUser>

    /**
     * Returns null rather than an empty list when there is no data, so callers must handle both.
     */
    fun getOnlineUsers(): List<ARoomUser>?

    fun getAllUsers(): List<ARoomUser>

    /**
     * Passing null is allowed.
     */
    fun setUsers(userList: List<ARoomUser>?)

    fun addUsers(users: List<ARoomUser>)

    fun updateUsers(users: List<ARoomUser>)

    fun removeUsers(users: List<ARoomUser>)

    fun clearUsers()

    fun setSelfUser(currentUser: ARoomUser)

    /**
     * insertUsers and spliceUsers take a start index into the current user list, so it must lie
     * within that list's bounds.
     */
    fun insertUsers(startIndex: Int, users: List<ARoomUser>)

    fun addUser(user: ARoomUser)

    fun getSelfUser(): ARoomUser?

    fun findUser(uid: Int): ARoomUser?

    fun spliceUsers(startIndex: Int, users: List<ARoomUser>)

    fun updateUser(user: ARoomUser)

    fun dropUser(user: ARoomUser)

    fun setHostUser(user: ARoomUser)

    /**
     * These functions take a position in the user list; some also take an Int role.
     */
    fun addUserAt(position: Int, role: Int, user: ARoomUser)

    fun insertUserAt(position: Int, role: Int, user: ARoomUser)

    fun updateUserAt(position: Int, user: ARoomUser)

    fun setUserAt(position: Int, user: ARoomUser)

    fun insertUser(position: Int, user: ARoomUser)

    fun removeUser(position: Int, user: ARoomUser)

    /**
     * slot is a position in the user list, and uid is the numeric user id used by findUser.
     */
    fun releaseUser(slot: Int)

    fun removeUserAt(position: Int)

    fun removeUserByUid(uid: Int)

    fun setUserCount(count: Int)

    /**
     * Returns null when no room is produced from roomInfo.
     */
    fun updateRoom(roomInfo: RoomInfo): Room?

    fun getRoom(): Room?

    fun setHostIndex(index: Int)

    fun getHostUser(): ARoomUser?

    fun getLocalUser(): ARoomUser?

    fun removeUserById(userId: String)

    fun removeUserByName(userName: String)

    /**
     * accessCode and capacity are Ints; roomDescription may be null.
     */
    fun createRoom(roomName: String, roomDescription: String?, accessCode: Int, capacity: Int): Room

    fun disconnect()

    /**
     * Passing null clears the stored record info.
     */
    fun setCloudRecordInfo(recordInfo: CloudRecordInfo?)

    fun getCloudRecordInfo(): CloudRecordInfo?

    fun resetRoom()

    /**
     * Passing null clears the assistant info.
     */
    fun setAssistantInfo(assistantInfo: AssistantInfo?)

    fun setMuteAll(muteAll: Boolean)

}
