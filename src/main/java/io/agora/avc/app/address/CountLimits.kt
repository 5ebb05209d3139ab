/*
 * Holds a count cap of 999 and the matching "999+" label text.
 */
package io.agora.avc.app.address

object CountLimits {
    const val MAX_COUNT = 999
    const val MAX_COUNT_TEXT = "999+"
}
