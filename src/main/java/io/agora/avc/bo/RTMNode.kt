/*
 * ApiResponse subtype carrying one account string; data-class equality compares only that account.
 */
package io.agora.avc.bo

import io.agora.avc.net.response.ApiResponse

data class RTMNode(val account:String) : ApiResponse()
