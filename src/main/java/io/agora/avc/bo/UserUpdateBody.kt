/*
 * Holds an optional new name and portrait id; either may stay null.
 */
package io.agora.avc.bo

data class UserUpdateBody(
    var name: String? = null,
    var portraitId: String? = null
)
