/*
 * Mutable record of one rating: its level, file paths and start time.
 */
package io.agora.avc.rating2

data class VideoScore(
    var score: ScoreLevel? = null,
    var scorePath: String? = null,
    var videoPath: String? = null,
    var createTime: Long? = null
)
