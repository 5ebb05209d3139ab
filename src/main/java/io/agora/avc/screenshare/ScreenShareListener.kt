package io.agora.avc.screenshare

/**
 * What ScreenShareController reports to the screen that shares: onStart as it tears a share down,
 * onStop when the service connection is lost, the service's state (a RunState value), and
 * setMuted with true when the granted share is to carry the watermark.
 */
interface ScreenShareListener {
    fun onStart()

    fun onStop()

    fun setState(state: Int)

    fun setMuted(muted: Boolean)
}
