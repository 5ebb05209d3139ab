package io.agora.avc.video

import android.util.Size
import android.view.Surface

/**
 * A source of video frames for the share stream: it draws into the Surface it is given, and
 * reports its size and frame pace.
 */
interface VideoSource {
    fun startCapture(target: Surface)

    /**
     * Receives the context the input made for this capture, with its surface and orientation.
     */
    fun stop(context: VideoSourceContext)

    val isRunning: Boolean

    fun onFrame(context: VideoSourceContext, index: Int, transform: FloatArray)

    fun getResolution(): Size

    /**
     * Milliseconds between two frames.
     */
    val frameInterval: Int
}
