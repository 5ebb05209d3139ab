/*
 * Drives one screen capture at a time. handleResult stores the grant Intent; startCapture reads
 * size, dpi and frame rate from its extras, builds an ImageReader and a ScreenShareSource drawing
 * into its surface; stopCapture tears both down. Each start or stop is broadcast to the callbacks
 * as a RunState. The capture, state and orientation methods are synchronized on the instance, so
 * they see one consistent source, reader and context.
 */
package io.agora.avc.video

import android.content.Intent
import android.graphics.PixelFormat
import android.media.ImageReader
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.RemoteCallbackList
import android.os.RemoteException
import androidx.annotation.RequiresApi
import io.agora.avc.MyApplication
import io.agora.avc.screenshare.ScreenShareCallback
import io.agora.avc.screenshare.ScreenShareSource
import io.agora.logger.Logger

/**
 * The screen-share input of ExternalVideoInputService: it keeps the projection grant that the app
 * hands over (with the share's extras), captures the screen through a ScreenShareSource into the
 * share stream's surface, follows the screen orientation, and reports its RunState to the
 * registered callbacks. The RTC engine that would publish the frames is not part of this build,
 * so the frames are taken from the surface and dropped.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class VideoInputManager(private val application: MyApplication) {

    companion object {
        private const val TAG = "[Comm][VideoInput]"
        private const val DEFAULT_WIDTH = 720
        private const val DEFAULT_HEIGHT = 1280
        private const val DEFAULT_DPI = 320
        private const val DEFAULT_FRAME_RATE = 7
    }

    private val callbacks = RemoteCallbackList<ScreenShareCallback>()
    private var request: Intent? = null
    private var source: ScreenShareSource? = null
    private var imageReader: ImageReader? = null
    private var context: VideoSourceContext? = null
    /**
     * Kept apart from context so a rotation set before capture starts is used by the context that
     * startCapture builds.
     */
    private var orientation: Int = 1

    /**
     * Keeps the projection grant; the share starts with the next startCapture.
     */
    @Synchronized
    fun handleResult(resultCode: Int, data: Intent?): Boolean {
        Logger.i(TAG, "handle projection result:$resultCode")
        request = data
        return data != null
    }

    @Synchronized
    fun isRunning(): Boolean = source?.isRunning == true

    @Synchronized
    fun setOrientation(rotation: Int) {
        orientation = rotation
        // Also updates the running capture's context, if one exists.
        context?.orientation = rotation
    }

    /**
     * RemoteCallbackList does its own locking, so registration needs no synchronized; null
     * callbacks are ignored.
     */
    fun registerCallback(callback: ScreenShareCallback?) {
        callback?.let { callbacks.register(it) }
    }

    fun unregisterCallback(callback: ScreenShareCallback?) {
        callback?.let { callbacks.unregister(it) }
    }

    @Synchronized
    fun startCapture() {
        val data = request
        if (data == null) {
            Logger.e(TAG, "no projection grant, screen capture not started")
            return
        }
        // A start while the source runs keeps the current capture and sends no second RUNNING.
        if (isRunning()) return
        val width = data.getIntExtra("screen-width", DEFAULT_WIDTH)
        val height = data.getIntExtra("screen-height", DEFAULT_HEIGHT)
        val dpi = data.getIntExtra("screen-dpi", DEFAULT_DPI)
        // A zero or negative rate extra becomes 1 fps; a missing one falls back to 7.
        val fps = data.getIntExtra("screen-frame-rate", DEFAULT_FRAME_RATE).coerceAtLeast(1)
        Logger.i(TAG, "start screen capture ${width}x$height, dpi:$dpi, fps:$fps, rid:${data.getStringExtra("intent_rid")}")
        // Two buffers at most; the reader's surface is the target the source renders into.
        val reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2)
        // Each frame is taken and closed at once on the main looper so the two buffers never stay
        // full.
        reader.setOnImageAvailableListener({ it.acquireLatestImage()?.close() }, Handler(Looper.getMainLooper()))
        imageReader = reader
        context = VideoSourceContext(reader.surface, orientation)
        source = ScreenShareSource(application, width, height, dpi, fps, data).also {
            it.startCapture(reader.surface)
        }
        notifyState(RunState.RUNNING)
    }

    @Synchronized
    fun stopCapture() {
        // Without a running source this is a no-op and no IDLE is broadcast.
        val current = source ?: return
        Logger.i(TAG, "stop screen capture")
        context?.let { current.stop(it) }
        source = null
        context = null
        // The reader is closed only after the source has stopped, so its surface outlives the
        // capture writing into it.
        imageReader?.close()
        imageReader = null
        notifyState(RunState.IDLE)
    }

    private fun notifyState(state: RunState) {
        // beginBroadcast must be paired with finishBroadcast; the finally keeps them paired even
        // if a callback throws something other than RemoteException.
        val count = callbacks.beginBroadcast()
        try {
            for (i in 0 until count) {
                try {
                    callbacks.getBroadcastItem(i).onStatusChanged(state.value)
                } catch (e: RemoteException) {
                    Logger.e(TAG, "failed to report screen share state", e)
                }
            }
        } finally {
            callbacks.finishBroadcast()
        }
    }
}
