package io.agora.avc.rating

/**
 * A per-stream video score; tags and displayName may be absent.
 */
data class VideoScore(
    val score: Int,
    val displayName: String? = null,
    val rid: String,
    val tags: List<Int>? = null,
    val mos: Int,
    val sid: String,
    val uid: Int
)
