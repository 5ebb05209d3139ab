/*
 * Bundles a quality level, last-mile delay, up and down loss rates and two connection flags.
 */
package io.agora.avc.bo

data class NetworkSignal(
    val quality: Int,
    val lastMileDelay: Int,
    val upLossRate: Int,
    val downLossRate: Int,
    val bizConnected: Boolean,
    val roomConnected: Boolean
)
