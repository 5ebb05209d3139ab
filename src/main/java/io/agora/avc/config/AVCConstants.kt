/*
 * Shared configuration values and helpers: an APP_ID chosen by whether the test server is active,
 * avatar and upload limits, and three video resolution levels numbered 0 to 2. Each resolution
 * helper maps a level to a localized label, a text tag or encoder dimensions, and treats any level
 * other than low or medium as high.
 */
package io.agora.avc.config

import android.content.Context
import io.agora.avc.R
import io.agora.avc.prefs.SpLiteProxy
import io.agora.rtc.video.VideoEncoderConfiguration

/**
 * 配置
 */

val APP_ID: String = if (SpLiteProxy.AppEnvironment.isTestServer()) {
    "YOUR_TEST_APP_ID"
} else {
    "YOUR_APP_ID"
}

const val DEFAULT_AVATAR_ID = "1"

const val RESOLUTION_LOW = 0

const val RESOLUTION_MEDIUM = 1

const val RESOLUTION_HIGH = 2

/**
 * Upper bound of the level range; it has the same value as RESOLUTION_HIGH.
 */
const val RESOLUTION_MAX = 2

const val RESOLUTION_DEFAULT = RESOLUTION_MEDIUM

/**
 * 1024 * 1024 = 1,048,576 bytes, i.e. 1 MiB.
 */
const val MAX_UPLOAD_IMAGE_SIZE: Long = 1024 * 1024

fun resolutionDescription(context: Context, resolution: Int): String {
    return when (resolution) {
        RESOLUTION_LOW -> {
            context.getString(R.string.avc_me_resolution_low)
        }

        RESOLUTION_MEDIUM -> {
            context.getString(R.string.avc_me_resolution_medium)
        }

        else -> {
            context.getString(R.string.avc_me_resolution_high)
        }
    }
}

fun resolutionDetail(resolution: Int): String {
    return when (resolution) {
        RESOLUTION_LOW -> "360P"

        RESOLUTION_MEDIUM -> "480P"

        else -> "720P"
    }
}

/**
 * For example, level 0 gives 640x360, and an out-of-range level such as 5 falls to else and gives
 * 960x720.
 */
fun getVideoDimension(resolution: Int): VideoEncoderConfiguration.VideoDimensions {
    return when (resolution) {
        RESOLUTION_LOW -> VideoEncoderConfiguration.VideoDimensions(640, 360)

        RESOLUTION_MEDIUM -> VideoEncoderConfiguration.VideoDimensions(640, 480)

        else -> VideoEncoderConfiguration.VideoDimensions(960, 720)
    }
}

const val KEY_REQUEST_ID = "key_request_id"

const val PREFIX_INTERNAL_MEETING = ""
