/*
 * A user's call score, with optional tags and a description.
 */
package io.agora.avc.rating

data class UserScore(
    val score: Int,
    val tags: List<Int>? = null,
    val description: String?
)
