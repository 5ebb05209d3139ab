/*
 * Groups the audio, video and user scores of one call into a single value.
 */
package io.agora.avc.rating

data class CallScore(
    val audioScore: AudioScore,
    val videoScore: VideoScore,
    val userScore: UserScore
)
