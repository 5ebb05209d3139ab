/*
 * Keeps the in-memory state of one meeting room: the current Room, cloud recording and assistant
 * info, an assist state, online users, a major media user and two ordered user lists, one of all
 * room users and one of media slots. Callers edit the lists by index, by uid, by stream id or by
 * equality. Most index-based edits that fall outside the valid range are logged and skipped
 * instead of throwing. disconnect resets everything under the lock, after which createRoom is
 * needed again before updateRoom or setRtmJoinedBefore have any effect.
 */
package io.agora.avc.repository.impl

import android.app.Application
import com.agora.valoran.Constants
import io.agora.avc.bo.AssistantInfo
import io.agora.avc.bo.CloudRecordInfo
import io.agora.avc.bo.InnerMeeting
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.Room
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.bo.valoran.RoomInfo
import io.agora.avc.convert.copyRoomUser
import io.agora.avc.convert.isLocalUser
import io.agora.avc.convert.isRelatedStream
import io.agora.avc.core.RoomRepository
import io.agora.avc.net.api.ApiService
import io.agora.frame.base.BaseModel
import io.agora.frame.data.IDataRepository
import io.agora.logger.Logger
import io.reactivex.Observable
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

class RoomRepositoryImpl @Inject constructor(
    dataRepository: IDataRepository?,
    private val application: Application
) : BaseModel(dataRepository),
    RoomRepository {

    /**
     * Guards room creation, field updates on the stored room and the reset in disconnect; list
     * edits do not take it and rely on the copy-on-write lists instead.
     */
    private val lock = Object()

    /**
     * Reads return the stored instance itself, and only createRoom and disconnect replace it.
     */
    override var room: Room? = null
        private set

    private var majorMediaUser: ARoomUser? = null

    /**
     * Reads hand out field?.copy(), so a caller changing the returned object does not change the
     * stored one; null stays null.
     */
    override var cloudRecordInfo: CloudRecordInfo? = null
        get() = field?.copy()
        set(cloudRecordInfo) {
            Logger.i(TAG, "save cloud recording user:$cloudRecordInfo")
            field = cloudRecordInfo
        }

    override var assistantInfo: AssistantInfo? = null
        get() = field?.copy()
        set(assistantInfo) {
            Logger.i(TAG, "save assistant user:$assistantInfo")
            field = assistantInfo
        }

    /**
     * Starts at NONE and is put back to NONE by disconnect.
     */
    override var assistState: Int = Constants.AssistState.NONE.value
        private set

    override var onlineUsers: List<ARoomUser>? = null

    /**
     * Copy-on-write lists let the getters iterate or copy a snapshot while other threads add or
     * remove users.
     */
    private val roomUsers = CopyOnWriteArrayList<ARoomUser>()

    private val mediaUsers = CopyOnWriteArrayList<ARoomUser>()

    companion object {
        private const val TAG = "[Repository][Room]"
    }

    override fun createRoom(name: String, pwd: String?, mode: Int, resolution: Int): Room {
        Logger.i(TAG, "create room, name:$name")
        // The Room is stored and copied under the lock, so the caller's copy does not see later
        // changes that updateRoom makes to the stored instance.
        return synchronized(lock) {
            Room(
                name = name,
                pwd = pwd,
                mode = mode,
                resolution = resolution,
            ).run {
                room = this
                this.copy()
            }
        }
    }

    /**
     * Each read builds a new list, so edits to the result never reach roomUsers.
     */
    override val users: CopyOnWriteArrayList<ARoomUser>
        get() = CopyOnWriteArrayList(roomUsers)

    override fun getUsersFor(localUser: LocalUser): CopyOnWriteArrayList<ARoomUser> {
        val userList = mutableListOf<ARoomUser>()
        for (user in roomUsers) {
            // Remote users are always kept, while a local-user entry is dropped unless it is
            // related to the given localUser's stream.
            if (user.isLocalUser() && !user.isRelatedStream(localUser)) {
                continue
            }
            userList.add(user)
        }
        return CopyOnWriteArrayList(userList)
    }

    /** Stores the assistant state. */
    override fun updateAssistState(state: Int) {
        assistState = state
    }

    override fun moveUser(fromIndex: Int, toIndex: Int, user: ARoomUser) {
        // Only fromIndex is range-checked and an invalid one is ignored without a log; toIndex
        // applies to the list after removal, so with 5 users, moving 4 to 1 removes index 4 and
        // inserts the given user at 1.
        if (fromIndex in 0 until roomUsers.size) {
            roomUsers.removeAt(fromIndex)
            roomUsers.add(toIndex, user)
        }
    }

    override fun updateUserAt(index: Int, user: ARoomUser) {
        // Valid indexes are 0 until size, so with 3 users index 3 is rejected and only logged.
        if (index in 0 until roomUsers.size) {
            roomUsers[index] = user
        } else {
            Logger.e(
                TAG,
                "change room user IndexOutOfBoundsException, index:$index, size:${roomUsers.size}"
            )
        }
    }

    /** Replaces the whole room user list. */
    override fun setupUsers(users: List<ARoomUser>) {
        roomUsers.clear()
        roomUsers.addAll(users)
    }

    override fun addUsers(users: List<ARoomUser>) {
        roomUsers.addAll(users)
    }

    /** Appends a user to the room user list. */
    override fun addUser(user: ARoomUser) {
        roomUsers.add(user)
    }

    override fun insertUsers(index: Int, users: List<ARoomUser>) {
        // Insertion accepts index equal to size, which appends; with 3 users the indexes 0..3 are
        // valid.
        if (index in 0..roomUsers.size) {
            roomUsers.addAll(index, users)
        } else {
            Logger.e(
                TAG,
                "add room user list IndexOutOfBoundsException, index:$index, size:${roomUsers.size}"
            )
        }
    }

    override fun addUserAt(index: Int, user: ARoomUser) {
        if (index in 0..roomUsers.size) {
            roomUsers.add(index, user)
        } else {
            Logger.e(
                TAG,
                "add room user IndexOutOfBoundsException, index:$index, size:${roomUsers.size}"
            )
        }
    }

    override fun releaseUser(index: Int) {
        if (index in 0 until roomUsers.size) {
            roomUsers.removeAt(index)
        } else {
            Logger.e(
                TAG,
                "remove room user at IndexOutOfBoundsException, index:$index, size:${roomUsers.size}"
            )
        }
    }

    override fun removeUserById(uid: String) {
        // Only the first user with this uid is removed; any later entries with the same uid
        // remain.
        roomUsers.firstOrNull {
            it.uid == uid
        }?.let {
            roomUsers.remove(it)
        }
    }

    /** Removes the first room user with the given stream id. */
    override fun removeUserByStreamId(streamId: Int) {
        roomUsers.firstOrNull {
            it.streamId == streamId
        }?.let {
            roomUsers.remove(it)
        }
    }

    override fun dropUser(user: ARoomUser) {
        // Removes the first element equal to user according to its equals.
        roomUsers.remove(user)
    }

    override fun clearUsers() {
        Logger.i(TAG, "clear room user list, size:${roomUsers.size}")
        roomUsers.clear()
    }

    override fun getMajorMediaUser(): ARoomUser? {
        val user = majorMediaUser
        // A LocalUser is copied with its own copy so the result stays a LocalUser, and any other
        // user goes through copyRoomUser; null when none is set.
        return if (user is LocalUser) user.copy() else user?.let { it.copyRoomUser() }
    }

    /**
     * Stored by reference; readers get copies from getMajorMediaUser.
     */
    override fun setMajorMediaUser(user: ARoomUser) {
        this.majorMediaUser = user
    }

    /** Removes a user from the media list. */
    override fun removeMediaUser(user: ARoomUser) {
        mediaUsers.remove(user)
    }

    override fun getMediaUsers(): CopyOnWriteArrayList<ARoomUser> {
        return CopyOnWriteArrayList(mediaUsers)
    }

    /**
     * Same rules as moveUser, applied to the media list.
     */
    override fun moveMediaUser(fromIndex: Int, toIndex: Int, user: ARoomUser) {
        if (fromIndex in 0 until mediaUsers.size) {
            mediaUsers.removeAt(fromIndex)
            mediaUsers.add(toIndex, user)
        }
    }

    override fun setUserAt(index: Int, user: ARoomUser) {
        if (index in 0 until mediaUsers.size) {
            mediaUsers[index] = user
        } else {
            Logger.e(
                TAG,
                "change media room user IndexOutOfBoundsException, index:$index, size:${mediaUsers.size}"
            )
        }
    }

    override fun addMediaUsers(users: List<ARoomUser>) {
        mediaUsers.addAll(users)
    }

    override fun insertMediaUsers(index: Int, users: List<ARoomUser>) {
        // As with insertUsers, index may equal size to append to the media list.
        if (index in 0..mediaUsers.size) {
            mediaUsers.addAll(index, users)
        } else {
            Logger.e(
                TAG,
                "add media list IndexOutOfBoundsException, index: $index, size: ${mediaUsers.size}"
            )
        }
    }

    /** Appends a user to the media list. */
    override fun addMediaUser(user: ARoomUser) {
        mediaUsers.add(user)
    }

    override fun placeUserAt(index: Int, user: ARoomUser) {
        if (index in 0..mediaUsers.size) {
            mediaUsers.add(index, user)
        } else {
            Logger.e(
                TAG,
                "add media item IndexOutOfBoundsException, index:$index, size:${mediaUsers.size}"
            )
        }
    }

    override fun removeSlot(index: Int) {
        // Index must be below size; with an empty media list every index is logged and skipped.
        if (index in 0 until mediaUsers.size) {
            mediaUsers.removeAt(index)
        } else {
            Logger.e(
                TAG,
                "remove media at IndexOutOfBoundsException, index:$index, size:${mediaUsers.size}"
            )
        }
    }

    /** Removes the first media user with the given uid. */
    override fun removeMediaUserByUid(uid: String) {
        mediaUsers.firstOrNull {
            it.uid == uid
        }?.let {
            mediaUsers.remove(it)
        }
    }

    /** Removes the first media user with the given stream id. */
    override fun removeMediaUserByStreamId(streamId: Int) {
        mediaUsers.firstOrNull {
            it.streamId == streamId
        }?.let {
            mediaUsers.remove(it)
        }
    }

    override fun clearMediaUsers() {
        Logger.i(TAG, "clear media list, size:${mediaUsers.size}")
        mediaUsers.clear()
    }

    override fun getShareStreamUser(): ARoomUser? {
        // Searches only the media list, not roomUsers, and returns the first match or null.
        val user = mediaUsers.firstOrNull {
            it.isShareStream()
        }
        Logger.i(TAG, "find share stream user, user:$user")
        return user
    }

    override fun getAudioDumpingUser(): ARoomUser? {
        // Searches roomUsers rather than the media list.
        val user = roomUsers.firstOrNull {
            it.isAudioDumping()
        }
        Logger.i(TAG, "find audio dumping user, user:$user")
        return user
    }

    override fun getMediaUserByShareId(shareId: Int): ARoomUser? {
        // Matches on shareId and returns the first media user found or null.
        val user = mediaUsers.firstOrNull {
            it.shareId == shareId
        }
        Logger.i(TAG, "find parent by stream id, user:$user")
        return user
    }

    override fun getRemoteVideoPublishers(): List<ARoomUser> {
        val tempList = mutableListOf<ARoomUser>()
        mediaUsers.forEach {
            // Collects media users that are not LocalUser and have video on, in list order.
            if (it !is LocalUser && it.videoState) {
                tempList.add(it)
            }
        }
        Logger.i(TAG, "query other publishers, user size:${tempList.size}")
        // The major media user is appended last under the same test, so it is included even when
        // it is not in the media list.
        majorMediaUser?.let {
            if (it !is LocalUser && it.videoState) {
                tempList.add(it)
            }
        }
        return tempList
    }

    override fun fetchInnerMeeting(linkId: String): Observable<InnerMeeting> {
        // Delegates to the API service; the request runs when the caller subscribes to the
        // returned Observable.
        return getRetrofitService(ApiService::class.java).queryInnerMeeting(linkId)
    }

    override fun updateRoom(roomInfo: RoomInfo): Room? {
        // When no room exists nothing is changed and null is returned.
        room?.let {
            synchronized(lock) {
                it.audioState = roomInfo.audioState
                it.videoState = roomInfo.videoState
                it.audioMuted = roomInfo.audioMuted
                it.hostUid = roomInfo.hostUid
                it.hostName = roomInfo.hostName
                it.hostThirdPartyName = roomInfo.hostThirdPartyName
                it.hostThirdPartyAlias = roomInfo.hostThirdPartyAlias
                it.elapse = roomInfo.elapsedTime
            }
        }
        // Returns a copy of the room just updated, so callers get a snapshot rather than the
        // stored instance.
        return room?.copy()
    }

    override fun setRtmJoinedBefore(rtmJoinedBefore: Boolean) {
        // Does nothing while room is null, such as before createRoom or after disconnect.
        room?.rtmJoinedBefore = rtmJoinedBefore
    }

    override fun disconnect() {
        Logger.i(TAG, "release room, name:${room?.name}")
        synchronized(lock) {
            // Setting these to null goes through their setters, so the cleared values are logged
            // too.
            cloudRecordInfo = null
            onlineUsers = null
            assistantInfo = null
            updateAssistState(Constants.AssistState.NONE.value)
            clearUsers()
            clearMediaUsers()
            // room is cleared last, after the users and media lists have been emptied.
            room = null
        }
    }
}
