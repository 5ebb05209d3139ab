/*
 * Contract for a screen capture that feeds an Agora video source, follows rotation and is released
 * when done.
 */
package io.agora.avc.video;

import io.agora.rtc.mediaio.IVideoSource;

/**
 * 屏幕共享，设置屏幕方向，视频源
 */
public interface ScreenVideoCapture {
    void setVideoSource(IVideoSource videoSource);

    void setOrientation(int rotation);

    void release();
}
