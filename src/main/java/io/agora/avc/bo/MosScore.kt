/*
 * Groups a rid and call id with the local user paired with an integer, remote users each paired
 * with an integer, and a videoMos integer.
 */
package io.agora.avc.bo

import io.agora.avc.bo.valoran.ARoomUser

data class MosScore(
    val rid:String,
    val local: Pair<ARoomUser, Int>,
    val remote: List<Pair<ARoomUser, Int>>,
    val videoMos:Int,
    val callId:String
)
