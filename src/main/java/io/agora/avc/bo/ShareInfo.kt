/*
 * Holds the connection details for one share stream: channel, token, optional encryption settings,
 * addresses and a watermark flag.
 */
package io.agora.avc.bo

import java.util.ArrayList

data class ShareInfo(
    var seq: Int,
    val channelId: String,
    val shareId: Int,
    val parentStreamId: Int,
    val parentUserName: String,
    val token: String?,
    val encryptionMode: Int,
    val encryptionKey: String?,
    val encryptionSalt: String?,
    var cname: String?,
    val ips: ArrayList<String>?,
    val domain: String?,
    var hasWatermark: Boolean = false
)
