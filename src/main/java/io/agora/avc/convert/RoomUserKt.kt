package io.agora.avc.convert

import com.agora.valoran.bean.RoomUser
import com.agora.valoran.bean.SimpleRoomUser
import io.agora.avc.MyApplication
import io.agora.avc.R
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.Room
import io.agora.avc.bo.VideoStats
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.utils.StringUtils
import java.util.concurrent.CopyOnWriteArrayList

fun RoomUser.toARoomUser() = ARoomUser().apply {
    copyFrom(this@toARoomUser)
}

fun SimpleRoomUser.toARoomUser() = ARoomUser().apply {
    copyFrom(this@toARoomUser)
}

fun Array<SimpleRoomUser>.toARoomUserList() = map { it.toARoomUser() }

fun Array<RoomUser>.toARoomUserList() = map { it.toARoomUser() }

/**
 * Copies every field of a RoomUser one by one; a field added to ARoomUser must be added here and
 * in copyRoomUser too, or it silently keeps its old value.
 */
fun ARoomUser.copyFrom(source: RoomUser) {
    streamId = source.streamId
    name = source.name
    uid = source.uid
    isHost = source.isHost
    isInterrupt = source.isInterrupt
    isCloudRecording = source.isCloudRecording
    issueDumpState = source.issueDumpState
    feature = source.feature
    portraitId = source.portraitId
    avatar = source.avatar
    isThirdPartyLoggedIn = source.isThirdPartyLoggedIn
    thirdPartyName = source.thirdPartyName
    thirdPartyUid = source.thirdPartyUid
    thirdPartyAlias = source.thirdPartyAlias
    thirdPartyDepartment = source.thirdPartyDepartment
    inviteBy = source.inviteBy
    isAssistant = source.isAssistant
    online = source.online
    isAttendee = source.isAttendee
    isDialing = source.isDialing
    audioState = source.audioState
    isAudioPending = source.isAudioPending
    isVideoPending = source.isVideoPending
    videoState = source.videoState
    isSpeaking = source.isSpeaking
    quality = source.quality
    shareId = source.shareId
    parentStreamId = source.parentStreamId
    hasWatermark = source.hasWatermark
    volume = source.volume
    width = source.width
    height = source.height
    fps = source.fps
    bitrate = source.bitrate
    streamType = source.streamType
    rotation = source.rotation
}

/**
 * A SimpleRoomUser carries only identity and third-party naming, so every other field of the
 * target keeps whatever value it already had.
 */
fun ARoomUser.copyFrom(source: SimpleRoomUser) {
    streamId = source.streamId
    name = source.name
    uid = source.uid

    thirdPartyName = source.thirdPartyName
    thirdPartyAlias = source.thirdPartyAlias
}

fun ARoomUser.isLocalUser()
    = this is LocalUser

fun ARoomUser.isRelatedStream(localUser: LocalUser): Boolean {
    // Zero means "no stream", so the zero checks stop an unset id from matching the local user's
    // unset shareId or streamId.
    return (parentStreamId != 0 && parentStreamId == localUser.streamId)
            || (streamId != 0 && streamId == localUser.shareId)
}

/**
 * A null uid never matches, even when this user's own uid is null.
 */
fun ARoomUser.hasUid(uid: String?) = uid != null && this.uid == uid

/**
 * Unlike hasUid, an empty or null uid counts as a match, so callers can pass no uid to mean "any
 * user".
 */
fun ARoomUser.matchesUid(uid: String?) = hasUid(uid) || StringUtils.isEmpty(uid)

val ARoomUser.displayName: String
    get() {
        val context = MyApplication.getAppContext()
        val name = if (!isThirdPartyLoggedIn) {
            this.name
        } else {
            // The third-party name is only shown inside an internal room; without a room or
            // outside MyApplication the plain name is used.
            if (isThirdPartyLoggedIn && context is MyApplication &&
                context.appState.getRoom()?.isInternal == true
            ) {
                getThirdPartyDisplayName()
            } else {
                this.name
            }
        }
        // Falls back to a localized placeholder so the UI never shows an empty name.
        if (name.isNullOrEmpty()) return StringUtils.getString(R.string.avc_unknown_user)
        return name
    }

val ARoomUser.shownName: String
    get() {
        return if (isAssistant) StringUtils.getString(R.string.avc_as_name) else displayName
    }

/**
 * Either the room is not internal or the user signed in through a third party; a null room alone
 * does not make the user external.
 */
fun ARoomUser.isExternalUser(room: Room?): Boolean {
    return (room != null && !room.isInternal) || isThirdPartyLoggedIn
}

/**
 * With name "Lee" and alias "ops" this gives "Lee(ops)"; with an empty alias it is just the name.
 */
fun ARoomUser.getThirdPartyDisplayName() = if (!StringUtils.isEmpty(thirdPartyAlias))
    "$thirdPartyName($thirdPartyAlias)" else thirdPartyName

fun ARoomUser.toVideoStats(): VideoStats {
    return VideoStats(bitrate, fps, streamType, width, height, rotation)
}

fun ARoomUser.copyRoomUser(): ARoomUser {
    return ARoomUser().also {
        it.streamId = streamId
        it.name = name
        it.uid = uid
        it.isHost = isHost
        it.isInterrupt = isInterrupt
        it.isCloudRecording = isCloudRecording
        it.issueDumpState = issueDumpState
        it.feature = feature
        it.portraitId = portraitId
        it.avatar = avatar
        it.isThirdPartyLoggedIn = isThirdPartyLoggedIn
        it.thirdPartyName = thirdPartyName
        it.thirdPartyUid = thirdPartyUid
        it.thirdPartyAlias = thirdPartyAlias
        it.thirdPartyDepartment = thirdPartyDepartment
        it.inviteBy = inviteBy
        it.isAssistant = isAssistant
        it.online = online
        it.isAttendee = isAttendee
        it.isDialing = isDialing
        it.audioState = audioState
        it.isAudioPending = isAudioPending
        it.isVideoPending = isVideoPending
        it.videoState = videoState
        it.isSpeaking = isSpeaking
        it.quality = quality
        it.shareId = shareId
        it.parentStreamId = parentStreamId
        it.hasWatermark = hasWatermark
        it.volume = volume
        it.width = width
        it.height = height
        it.fps = fps
        it.bitrate = bitrate
        it.streamType = streamType
        it.rotation = rotation
    }
}

/**
 * LocalUser entries go through their own copy() so the subtype survives; copyRoomUser would turn
 * them into plain ARoomUser.
 */
fun CopyOnWriteArrayList<ARoomUser>.copyRoomUserList(): List<ARoomUser> {
    val newList = mutableListOf<ARoomUser>()

    // Iterating a CopyOnWriteArrayList walks a snapshot, so concurrent edits cannot throw here.
    for (user in this) {
        if (user is LocalUser) {
            newList.add(user.copy())
        } else {
            newList.add(user.copyRoomUser())
        }
    }

    return newList
}
