/*
 * Maps room modes to the int codes that Room compares its mode against.
 */
package io.agora.avc.bo

enum class RoomMode(val value: Int) {
    NORMAL(0),
    AGORA(1)
}
