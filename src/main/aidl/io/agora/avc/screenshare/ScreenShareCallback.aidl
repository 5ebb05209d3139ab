package io.agora.avc.screenshare;

// Status reports of the screen-share service (a RunState value) to the app process.
oneway interface ScreenShareCallback {
    void onStatusChanged(int status);
}
