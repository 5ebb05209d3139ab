package io.agora.avc.core

/**
 * resolutionOption is a plain Int, so callers must agree on what each value means.
 */
interface VideoSettings {
    fun isHdEnabled(): Boolean
    fun setHdEnabled(enable: Boolean)
    fun isAutoResolution(): Boolean
    fun setAutoResolution(enable: Boolean)
    fun getResolutionOption(): Int
    fun setResolutionOption(option: Int)
}
