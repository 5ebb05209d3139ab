/*
 * Serializable token request body carrying channel, device, platform and device name.
 */
package io.agora.avc.bo

import java.io.Serializable

data class TokenReqBody(val channel: Int, val device: Int, val platform: String, val deviceName: String) : Serializable
