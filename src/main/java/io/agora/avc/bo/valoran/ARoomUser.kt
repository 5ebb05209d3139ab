/*
 * Holds one room participant's state: identity, third-party profile, media flags, stream metrics
 * and start/end position pairs for the name, third-party name and alias. Identity checks use uid
 * or stream id, and zero in a stream-id field means no stream.
 */
package io.agora.avc.bo.valoran

import com.agora.valoran.Constants
import io.agora.avc.bo.UserSource

/**
 * Every field is mutable with a default: numbers start at 0, flags at false except showMedia at
 * true, and source starts as UNKNOWN.
 */
open class ARoomUser(
    var streamId: Int = 0,
    var name: String? = null,
    var source: Int = UserSource.UNKNOWN.value,
    var uid: String? = null,
    var isHost: Boolean = false,
    var isInterrupt: Boolean = false,
    var isCloudRecording: Boolean = false,
    var issueDumpState: Int = 0,
    var feature: Int = 0,
    var portraitId: String? = null,
    var avatar: String? = null,
    var isThirdPartyLoggedIn: Boolean = false,
    var thirdPartyName: String? = null,
    var thirdPartyUid: String? = null,
    var thirdPartyAlias: String? = null,
    var thirdPartyDepartment: String? = null,
    var inviteBy: String? = null,
    var isAssistant: Boolean = false,
    var online: Boolean = false,
    var isAttendee: Boolean = false,
    var isDialing: Boolean = false,

    var audioState: Boolean = false,
    var isAudioPending: Boolean = false,
    var videoState: Boolean = false,
    var isVideoPending: Boolean = false,
    var isSpeaking: Boolean = false,
    var hasWatermark: Boolean = false,
    var quality: Int = 0,
    var shareId: Int = 0,
    var parentStreamId: Int = 0,
    var volume: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
    var fps: Int = 0,
    var bitrate: Int = 0,
    var streamType: Int = 0,
    var rotation: Int = 0,

    var nameStartPos: Int = 0,
    var nameEndPos: Int = 0,
    var thirdPartyNameStartPos: Int = 0,
    var thirdPartyNameEndPos: Int = 0,
    var thirdPartyAliasStartPos: Int = 0,
    var thirdPartyAliasEndPos: Int = 0,

    var showMedia: Boolean = true
) {

    // Users match on a shared non-empty uid, or else on a shared nonzero streamId. Two users with
    // null or empty uids and streamId 0 never match, but equal stream ids match even when the uids
    // differ.
    fun areTheSame(that: ARoomUser): Boolean {
        return (!uid.isNullOrEmpty() && uid == that.uid)
            || (streamId != 0 && streamId == that.streamId)
    }

    // A nonzero parent id marks this entry as a share stream that belongs to another stream.
    fun isShareStream(): Boolean {
        return parentStreamId != 0
    }

    // A nonzero shareId means this user has a share stream.
    fun hasShareStream(): Boolean {
        return shareId != 0
    }

    fun isAudioDumping(): Boolean {
        // Any dump state other than the audio constant, including the default 0, gives false.
        return issueDumpState == Constants.ISSUE_DUMP_TYPE_AUDIO
    }

    // Short form carrying only the identifying fields, for logs.
    fun logString(): String {
        return "{" +
            "uid:" + uid +
            ", streamId:" + streamId +
            ", name=" + name +
            ", thirdPartyName=" + thirdPartyName +
            '}'
    }

    // Only the confirmed states count, so the pending flags are ignored.
    fun isMediaOn() = audioState || videoState

    override fun toString(): String {
        // Omits several fields, such as source, avatar, online, the pending flags and the position
        // pairs.
        return "ARoomUser(streamId=$streamId, name=$name, uid=$uid, isHost=$isHost, isInterrupt=$isInterrupt, feature=$feature, portraitId=$portraitId, isThirdPartyLoggedIn=$isThirdPartyLoggedIn, thirdPartyName=$thirdPartyName, thirdPartyAlias=$thirdPartyAlias, thirdPartyDepartment=$thirdPartyDepartment, inviteBy=$inviteBy, audioState=$audioState, videoState=$videoState, isSpeaking=$isSpeaking, quality=$quality, shareId=$shareId, parentStreamId=$parentStreamId, volume=$volume, width=$width, height=$height, fps=$fps, bitrate=$bitrate, streamType=$streamType, rotation=$rotation)"
    }

}
