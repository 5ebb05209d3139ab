/*
 * Submits and cancels audio and call ratings, and stores the score values that callers set.
 */
package io.agora.avc.rating

import io.agora.avc.bo.valoran.ARoomUser

interface CallRatingController {
    var userScores: Array<Pair<ARoomUser, Float>>?
    var score: Float?
    fun submitAudioScore(audioScore: AudioScore)
    fun cancelAudioScore()
    fun submitCallScore(callScore: CallScore)
    fun cancelCallScore()
}
