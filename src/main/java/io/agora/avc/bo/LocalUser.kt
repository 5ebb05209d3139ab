/*
 * Extends the room user model with this session's own login token, third-party inner session and
 * cloud-recording fields, and keeps them in step with outside data. copy makes a full detached
 * snapshot, update pulls room-visible state from another ARoomUser while keeping local login
 * details, and updateUserInfo applies a login result. toString produces JSON with the token and
 * inner session stripped.
 */
package io.agora.avc.bo

import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.utils.JsonUtils
import org.json.JSONObject

data class LocalUser constructor(

    // info from your own login.
    var token : String? = null,
    var thirdPartyInnerSession : String? = null,

    // info from cloud recording feature.
    var recordingId : String? = null,
    var recordingTime: Long? = null

): ARoomUser() {
    /**
     * Copies field by field into a new instance because a data class's generated copy only carries
     * the four constructor properties, so everything inherited from ARoomUser would fall back to
     * its defaults. Any field added to either class must also be added here or it is lost in the
     * copy.
     */
    fun copy() : LocalUser {
        return LocalUser().also {
            it.streamId = this.streamId
            it.name = this.name
            it.source = this.source
            it.token = this.token
            it.thirdPartyInnerSession = this.thirdPartyInnerSession
            it.recordingId = this.recordingId
            it.recordingTime = this.recordingTime
            it.uid = this.uid
            it.isHost = this.isHost
            it.isInterrupt = this.isInterrupt
            it.isCloudRecording = this.isCloudRecording
            it.issueDumpState = this.issueDumpState
            it.feature = this.feature
            it.portraitId = this.portraitId
            it.avatar = this.avatar
            it.isThirdPartyLoggedIn = this.isThirdPartyLoggedIn
            it.thirdPartyName = this.thirdPartyName
            it.thirdPartyUid = this.thirdPartyUid
            it.thirdPartyAlias = this.thirdPartyAlias
            it.thirdPartyDepartment = this.thirdPartyDepartment
            it.inviteBy = this.inviteBy
            it.isAssistant = this.isAssistant
            it.online = this.online
            it.isAttendee = this.isAttendee
            it.isDialing = this.isDialing
            it.audioState = this.audioState
            it.isAudioPending = this.isAudioPending
            it.isVideoPending = this.isVideoPending
            it.videoState = this.videoState
            it.isSpeaking = this.isSpeaking
            it.quality = this.quality
            it.shareId = this.shareId
            it.parentStreamId = this.parentStreamId
            it.hasWatermark = this.hasWatermark
            it.volume = this.volume
            it.width = this.width
            it.height = this.height
            it.fps = this.fps
            it.bitrate = this.bitrate
            it.streamType = this.streamType
            it.rotation = this.rotation
        }
    }

    /**
     * Overwrites room-visible state from another user object. source, token, the recording fields,
     * hasWatermark, isThirdPartyLoggedIn and the third-party name, alias, department and inner
     * session are left untouched, so local login details survive. Only thirdPartyUid is taken from
     * the other side.
     */
    fun update(localUser: ARoomUser) {
        localUser.let {
            streamId = it.streamId
            name = it.name

            uid = it.uid
            isHost = it.isHost
            isInterrupt = it.isInterrupt

            isCloudRecording = it.isCloudRecording
            issueDumpState = it.issueDumpState

            feature = it.feature

            portraitId = it.portraitId
            avatar = it.avatar

            inviteBy = it.inviteBy
            isAssistant = it.isAssistant
            online = it.online

            thirdPartyUid = it.thirdPartyUid

            isAttendee = it.isAttendee
            isDialing = it.isDialing

            audioState = it.audioState
            isAudioPending = it.isAudioPending

            isVideoPending = it.isVideoPending
            videoState = it.videoState
            isSpeaking = it.isSpeaking
            quality = it.quality

            shareId = it.shareId
            parentStreamId = it.parentStreamId

            volume = it.volume
            width = it.width
            height = it.height
            fps = it.fps
            bitrate = it.bitrate
            streamType = it.streamType
            rotation = it.rotation

        }
    }

    /**
     * Applies a login result: name, portrait, stream id, uid and token are always replaced. The
     * third-party fields follow innerInfo, set from it when it is present and cleared when it is
     * absent.
     */
    fun updateUserInfo(userInfo : UserInfo) {
        userInfo.let {
            name = userInfo.name
            portraitId = userInfo.portraitId
            streamId = userInfo.streamId
            uid = userInfo.uid
            token = userInfo.token
            if (userInfo.innerInfo != null) {
                isThirdPartyLoggedIn = true
                thirdPartyName = userInfo.innerInfo!!.name
                thirdPartyAlias = userInfo.innerInfo!!.alias
                thirdPartyDepartment = userInfo.innerInfo!!.department
                thirdPartyInnerSession = userInfo.innerInfo!!.innerSession
                source = userInfo.innerInfo!!.source
            } else {
                isThirdPartyLoggedIn = false
                thirdPartyName = null
                thirdPartyAlias = null
                thirdPartyDepartment = null
                thirdPartyInnerSession = null
            }
        }
    }

    /**
     * Clears only the third-party flag and display fields; thirdPartyInnerSession and source stay
     * set, unlike the null-innerInfo branch of updateUserInfo.
     */
    fun removeInnerInfo() {
        isThirdPartyLoggedIn = false
        thirdPartyName = null
        thirdPartyAlias = null
        thirdPartyDepartment = null
    }

    override fun toString(): String {
        // Serializes the whole object through JsonUtils, then removes the token and
        // thirdPartyInnerSession keys so that printed or logged text of this user leaves them out.
        return  JSONObject(JsonUtils.toJson(this)).also {
            it.remove("token")
            it.remove("thirdPartyInnerSession")
        }.toString()
    }
}
