/*
 * Holds a bug report's comment, an optional opposite stream id and the audio and video chip lists,
 * and returns each one unchanged through its getter.
 */
package io.agora.avc.app.bugReport

data class ReportInfo(
    private val comment: String,
    private val oppositeStreamId: Int?,
    private val audioChips: List<Int>,
    private val videoChips: List<Int>,
) {
    fun getCommentText(): String {
        return comment
    }

    fun getOppositeStreamIdOrNull(): Int? {
        return oppositeStreamId
    }

    fun getAudioChipsList(): List<Int> {
        return audioChips
    }

    fun getVideoChipsList(): List<Int> {
        return videoChips
    }
}
