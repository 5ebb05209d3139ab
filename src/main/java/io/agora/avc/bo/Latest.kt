/*
 * Holds three nullable strings, gp_url, url and v, none required.
 */
package io.agora.avc.bo

data class Latest (
    val gp_url : String?,
    val url : String?,
    val v : String?
)
