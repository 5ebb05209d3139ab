/*
 * String keys naming remote requests to turn on the camera or microphone.
 */
package io.agora.avc.common

object RemoteRequestKeys {

    /**
     * 请求打开摄像头
     */
    const val OPEN_VIDEO_REQUEST = "remote_request_open_video"

    /**
     * 请求打开麦克风
     */
    const val OPEN_AUDIO_REQUEST = "remote_request_open_audio"
}
