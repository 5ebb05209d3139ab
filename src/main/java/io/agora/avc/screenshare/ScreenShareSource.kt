/*
 * A VideoSource that captures the screen with MediaProjection into a Surface given by the video
 * pipeline. startCapture turns the stored consent intent into a projection and mirrors the display
 * into a virtual display drawing on that surface. If the system stops the projection while the
 * source is running, the callback releases everything and calls startCapture again on the
 * remembered surface. stop marks the source stopped and releases, after which the callback no
 * longer restarts. Frames arrive through the surface, so onFrame does nothing.
 */
package io.agora.avc.screenshare

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Surface
import androidx.annotation.RequiresApi
import io.agora.avc.video.VideoSource
import io.agora.avc.video.VideoSourceContext
import io.agora.logger.Logger

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class ScreenShareSource(private val context: Context,
                        private val width: Int,
                        private val height: Int,
                        private val dpi: Int,
                        fps: Int,
                        private val data: Intent)
    : VideoSource {

    /**
     * Integer division in milliseconds: fps 30 gives 33; fps must be positive.
     */
    private val frameIntervalMs: Int = 1000 / fps
    private var mediaProjection: MediaProjection? = null
    private var virtualDisplay: VirtualDisplay? = null
    /**
     * Written only by stop and never reset, so once stopped the stop callback will not restart
     * capture.
     */
    @Volatile
    private var stopped: Boolean = false
    private var surface: Surface? = null
    /**
     * A single callback instance, so unregisterCallback in release removes the same object that
     * startCapture registered.
     */
    private val projectionCallback: MediaProjection.Callback by lazy {
        ProjectionStopCallback(this)
    }

    class ProjectionStopCallback(private val source: ScreenShareSource) : MediaProjection.Callback() {
        override fun onStop() {
            Logger.e(TAG, "media projection onStop callback")
            // Restarts only while stop has not been called.
            if (source.isRunning) {
                source.resetProjection()
            }
        }
    }

    @Synchronized
    private fun release() {
        // The display is released before the projection is stopped; the fields are not cleared.
        virtualDisplay?.release()
        mediaProjection?.unregisterCallback(projectionCallback)
        mediaProjection?.stop()
    }

    private fun resetProjection() {
        try {
            release()
            // Reuses the surface from the last startCapture, which passes the same consent intent
            // to getMediaProjection again.
            surface?.let { startCapture(it) }
        } catch (e: Exception) {
            Logger.e(TAG, "on reset media project exception,due to dead thread!", e)
        }
    }

    companion object {
        private const val TAG: String = "[Comm][ScreenShare]"
        private const val DISPLAY_NAME: String = "agora screen share"
    }

    @Synchronized
    override fun startCapture(target: Surface) {
        // The surface is remembered so resetProjection can restart capture on it.
        if (this.surface != target) {
            this.surface = target
        }
        val mediaProjectionManager = context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        try {
            // The result code is fixed at RESULT_OK; an exception or a null result is logged and
            // capture is not started.
            mediaProjection = mediaProjectionManager.getMediaProjection(Activity.RESULT_OK, data)
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to create media projection", e)
            return
        }

        if (mediaProjection == null) {
            Logger.e(TAG, "Failed to create media projection")
            return
        }

        // Restart the projection on the main thread when the system stops it
        mediaProjection?.registerCallback(projectionCallback, Handler(Looper.getMainLooper()))

        // AUTO_MIRROR copies the default display's content; size and dpi come from the
        // constructor.
        virtualDisplay = mediaProjection?.createVirtualDisplay(DISPLAY_NAME,
                width, height, dpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                target, null, null)
    }

    @Synchronized
    override fun stop(context: VideoSourceContext) {
        Logger.w(TAG, "Stop screen sharing")
        stopped = true
        release()
    }

    override val isRunning: Boolean
        @Synchronized
        get() = !stopped

    override fun onFrame(context: VideoSourceContext, index: Int, transform: FloatArray) {}

    override fun getResolution(): Size {
        return Size(width, height)
    }

    /**
     * Milliseconds between frames, as computed at construction.
     */
    override val frameInterval: Int
        get() = this.frameIntervalMs
}
