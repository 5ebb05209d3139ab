/*
 * Holds a proxy domain, its on/off flag and its IP address list.
 */
package io.agora.avc.bo

data class RtcProxy(
    val domain: String,
    val enable: Boolean,
    val ips: ArrayList<String>
)
