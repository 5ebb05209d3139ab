package io.agora.avc.screenshare

/**
 * What ScreenShareController reports to the screen that shares: onShareEnded as it tears a share
 * down, onConnectionLost when the service connection is lost, the service's state (a RunState
 * value), and onProjectionGranted with true when the granted share is to carry the watermark.
 */
interface ScreenShareListener {
    fun onShareEnded()

    fun onConnectionLost()

    /**
     * state is a RunState value.
     */
    fun setState(state: Int)

    /**
     * false means the granted share goes out without the watermark.
     */
    fun onProjectionGranted(withWatermark: Boolean)
}
