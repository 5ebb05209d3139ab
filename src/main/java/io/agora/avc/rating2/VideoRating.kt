/*
 * Contract for running a timed video rating and saving its score.
 */
package io.agora.avc.rating2

interface VideoRating {

    var videoScore: VideoScore?

    fun start()

    fun startRecording(uid: Int)

    fun stop()

    fun recordScore(videoScore: VideoScore)

}
