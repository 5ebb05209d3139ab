/*
 * ApiResponse subtype carrying one token string; equality and hashing use only the token.
 */
package io.agora.avc.bo

import io.agora.avc.net.response.ApiResponse

data class RTMToken(val token:String) : ApiResponse()
