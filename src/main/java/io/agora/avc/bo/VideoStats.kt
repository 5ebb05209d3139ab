/*
 * Carries bitrate and frame rate; stream type defaults to -1, size and rotation to 0.
 */
package io.agora.avc.bo

data class VideoStats(
        val bitrate: Int,
        val frameRate: Int,
        val streamType: Int = -1,
        val width: Int = 0,
        val height: Int = 0,
        val rotation: Int = 0
)
