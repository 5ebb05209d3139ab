// Stand-in for the RTC SDK (io.agora.rtc, a native SDK that cannot be obtained), written from
// the app's calls: video/ScreenVideoCapture.java only names the type, so it has no members.
package io.agora.rtc.mediaio;

/** An external video source that feeds frames to the RTC engine. */
public interface IVideoSource {
}
