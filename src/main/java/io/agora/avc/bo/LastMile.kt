/*
 * Immutable record of one connection's quality, round-trip time, and loss rate, jitter and
 * bandwidth for each direction, all as integers.
 */
package io.agora.avc.bo

data class LastMile (
    val quality : Int,
    val rtt : Int,
    val upLossRate : Int,
    val upJitter : Int,
    val upBandWidth : Int,
    val downLossRate : Int,
    val downJitter : Int,
    val downBandWidth : Int
) {
    companion object {
        const val KEY = "LastMile"
        private const val TAG = "[M][LastMile]"
    }
}
