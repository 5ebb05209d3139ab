package io.agora.avc.screenshare;

import io.agora.avc.screenshare.ScreenShareCallback;

// The screen-share service (ExternalVideoInputService) as its clients bind it.
interface ScreenShareService {
    boolean handleResult(int resultCode, in Intent data);
    void start();
    void stop();
    boolean isRunning();
    void registerCallback(ScreenShareCallback callback);
    void unregisterCallback(ScreenShareCallback callback);
}
