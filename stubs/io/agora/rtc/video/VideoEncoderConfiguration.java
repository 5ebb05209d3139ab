// Stand-in for the RTC SDK (io.agora.rtc, a native SDK that cannot be obtained), written from
// the app's calls: only VideoDimensions(width, height), which config/AVCConstants.kt builds.
package io.agora.rtc.video;

public class VideoEncoderConfiguration {

    public static class VideoDimensions {
        public int width;
        public int height;

        public VideoDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
