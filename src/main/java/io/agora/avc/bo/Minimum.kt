/*
 * Holds two nullable URL strings, gp_url and url, and a nullable v value.
 */
package io.agora.avc.bo

data class Minimum(
    val gp_url: String?,
    val url: String?,
    val v: String?
)
