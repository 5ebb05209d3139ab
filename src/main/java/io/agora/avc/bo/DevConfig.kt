/*
 * Holds developer switches, currently only a Wi-Fi access point flag.
 */
package io.agora.avc.bo

data class DevConfig(
    var wifiAp: Boolean = false
)
