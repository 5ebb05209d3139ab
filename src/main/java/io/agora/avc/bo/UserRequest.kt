/*
 * Holds which user acts on which target with what op; requestId may be set later.
 */
package io.agora.avc.bo

data class UserRequest(
        val operator: UserInfo,
        val target: UserInfo,
        val op: String,
        var requestId: String? = null
)
