package io.agora.avc.video

import android.view.Surface

/**
 * What the video input hands a source: the surface the frames go to and the screen orientation
 * (ScreenRotationListener's value) they are captured in.
 */
class VideoSourceContext(val surface: Surface, var orientation: Int)
