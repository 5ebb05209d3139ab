/*
 * Holds one quality report for a call in a channel: audio and video ratings, remarks and label
 * sets, plus who sent it and about which peer. The generated array equality is replaced so that
 * two reports match when their label arrays hold the same values. The hand-written equals and
 * hashCode read the same fields, and isPublisher is left out of both.
 */
package io.agora.avc.bo

data class ConversationQuality(
    var name: String = "",
    val channelName: String,
    var reportId: String = "",
    var reportStreamId :Int = 0,
    var audioRating: Float = 0f,
    var audioRemark: String = "",
    var videoRating: Float = 0f,
    var videoRemark: String = "",
    var audioLabel: IntArray? = null,
    var videoLabel: IntArray? = null,
    var manual: Boolean = false,
    var callId: String? = null,
    var delta: Long = 0,
    var peerUid: Int = 0,
    var isPublisher: Boolean = false
) {
    // Label arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any other runtime class, including subclasses, before the cast below.
        if (javaClass != other?.javaClass) return false

        other as ConversationQuality

        if (name != other.name) return false
        if (channelName != other.channelName) return false
        if (reportId != other.reportId) return false
        if (reportStreamId != other.reportStreamId) return false
        if (audioRating != other.audioRating) return false
        if (audioRemark != other.audioRemark) return false
        if (videoRating != other.videoRating) return false
        if (videoRemark != other.videoRemark) return false
        // Copies the var into a local so it can be smart-cast to non-null.
        val audioLabel = this.audioLabel
        if (audioLabel != null) {
            // If only one side has labels, the reports differ.
            val otherAudioLabel = other.audioLabel ?: return false
            if (!audioLabel.contentEquals(otherAudioLabel)) return false
        } else if (other.audioLabel != null) return false
        val videoLabel = this.videoLabel
        if (videoLabel != null) {
            val otherVideoLabel = other.videoLabel ?: return false
            if (!videoLabel.contentEquals(otherVideoLabel)) return false
        } else if (other.videoLabel != null) return false
        if (manual != other.manual) return false
        if (callId != other.callId) return false
        if (delta != other.delta) return false
        if (peerUid != other.peerUid) return false

        return true
    }

    /**
     * Combines fields in the order equals compares them, multiplying by 31 at each step, so equal
     * reports hash the same.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + channelName.hashCode()
        result = 31 * result + reportId.hashCode()
        result = 31 * result + reportStreamId
        result = 31 * result + audioRating.hashCode()
        result = 31 * result + audioRemark.hashCode()
        result = 31 * result + videoRating.hashCode()
        result = 31 * result + videoRemark.hashCode()
        // A null label array adds 0, while an empty array adds its content hash.
        result = 31 * result + (audioLabel?.contentHashCode() ?: 0)
        result = 31 * result + (videoLabel?.contentHashCode() ?: 0)
        result = 31 * result + manual.hashCode()
        result = 31 * result + (callId?.hashCode() ?: 0)
        result = 31 * result + delta.hashCode()
        result = 31 * result + peerUid
        return result
    }
}
