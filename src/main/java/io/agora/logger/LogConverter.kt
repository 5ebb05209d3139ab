/*
 * Maps a boolean to the matching pair of words, so log lines read as states rather than true or
 * false.
 */
package io.agora.logger

/**
 * Words for boolean states in log lines.
 */
object LogConverter {
    fun enable(enable: Boolean): String = if (enable) "enable" else "disable"

    fun muted(muted: Boolean): String = if (muted) "muted" else "unmuted"

    fun visible(visible: Boolean): String = if (visible) "visible" else "invisible"

    fun connected(connected: Boolean): String = if (connected) "connected" else "disconnected"
}
