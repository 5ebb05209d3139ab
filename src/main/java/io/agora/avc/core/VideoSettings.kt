/*
 * Declares boolean defaults for audio and video, and an integer resolution option.
 */
package io.agora.avc.core

interface VideoSettings {
    fun isAudioOnByDefault(): Boolean
    fun setAudioOnByDefault(enable: Boolean)
    fun isVideoOnByDefault(): Boolean
    fun setVideoOnByDefault(enable: Boolean)
    fun getResolutionOption(): Int
    fun setResolutionOption(option: Int)
}
