package io.agora.avc.core

/**
 * resolutionOption is a plain Int, so callers must agree on what each value means.
 */
interface VideoSettings {
    var isHdEnabled: Boolean
    var isAutoResolution: Boolean
    var resolutionOption: Int
}
