/*
 * Drives the host activity's picture-in-picture window on API 26 and later, sizing it to the video
 * shown on the main screen. enterPictureInPicture and changeAspectRatioInPicMode both build
 * PictureInPictureParams from getCurrentVideoRational. That method asks the Callback for the
 * main-screen user, then uses either a local ratio from the resolution option and screen rotation
 * or a remote ratio from that user's video stats. isInPictureInPictureMode is shared state:
 * entering sets it, onPictureInPictureModeChanged overwrites it, and aspect updates run only while
 * it is true. After onDestroy drops the activity and callback, entering returns false and ratios
 * fall back to the default.
 */
package io.agora.avc.widget.helper

import android.app.Activity
import android.app.PictureInPictureParams
import android.os.Build
import android.util.Rational
import android.view.Surface
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import io.agora.avc.bo.VideoStats
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.convert.isLocalUser
import io.agora.avc.convert.toVideoStats
import io.agora.avc.utils.DeviceInfo
import io.agora.avc.utils.ScreenUtils
import io.agora.logger.LogConverter
import io.agora.logger.Logger

class PictureInPictureHelper constructor(
    private var activity: FragmentActivity? = null,
    private var callback: Callback? = null
) : LifecycleObserver {
    var isInPictureInPictureMode: Boolean = false
        set(value) {
            field = value
            Logger.i(TAG, "in picture in picture mode:$value")
        }

    var enable: Boolean = true
        set(value) {
            field = value
            Logger.i(TAG, "picture in picture enable:" + LogConverter.enable(value))
        }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun setPictureInPictureParams(params: PictureInPictureParams) {
        activity?.apply { setPictureInPictureParams(params) }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun getCurrentVideoRational(): Rational {
        var rational: Rational
        val defaultRational = Rational(360, 640)
        val currentUser = callback?.getMainScreenUser()

        // With no main-screen user, or with its video off, the 360:640 portrait default is used. A
        // local user gets the capture-based ratio only while an activity is held; otherwise the
        // ratio is read from the user's video stats.
        rational = if (currentUser == null || !currentUser.videoState) {
            defaultRational
        } else {
            if (currentUser.isLocalUser() && activity != null) {
                getLocalVideoRational(activity as Activity)
            } else {
                getRemoteVideoRational(currentUser.toVideoStats())
            }
        }

        // Clamps the ratio to the 1:2 to 2:1 band. For example, a 3000x1000 stream gives 3.0 and
        // becomes 2:1, while 360:640 (0.5625) passes through unchanged.
        if (rational.toDouble() > 2) {
            rational = Rational(2, 1)
        } else if (rational.toDouble() < 1.0f / 2) {
            rational = Rational(1, 2)
        }

        Logger.i(TAG, "Pic in pic mode, screen width:${rational.numerator} screen height:${rational.denominator}")

        return rational
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun getLocalVideoRational(activity: Activity): Rational {
        var rational: Rational
        val rotation: Int = ScreenUtils.getScreenRotation(activity)
        // Rotation 0 or 180 counts as portrait, so each width:height pair below stays as listed;
        // 90 or 270 swaps it.
        val isPortrait = rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180
        val option = callback?.getResolutionOption()
        // Option 0 maps to 360x640 and 1 maps to 480x640. Every other value maps to 720x960,
        // including a null option when no callback is set.
        when (option) {
            0 -> {
                rational = if (isPortrait) {
                    Rational(360, 640)
                } else {
                    Rational(640, 360)
                }
            }
            1 -> {
                rational = if (isPortrait) {
                    Rational(480, 640)
                } else {
                    Rational(640, 480)
                }
            }
            else -> {
                rational = if (isPortrait) {
                    Rational(720, 960)
                } else {
                    Rational(960, 720)
                }
            }
        }
        return rational
    }

    fun enterPictureInPicture(): Boolean {
        var enterPicInPicRet = false

        // Below API 26 PictureInPictureParams is unavailable, so the method reports false without
        // touching the activity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return enterPicInPicRet
        }

        if (DeviceInfo.isPictureInPictureSupported) {
            try {
                activity?.apply {
                    val pictureInPictureParamsBuilder = PictureInPictureParams.Builder()
                    pictureInPictureParamsBuilder.setAspectRatio(getCurrentVideoRational())
                    // The activity's boolean becomes the method's result, and the helper's flag is
                    // set right after the call, before any mode-change callback arrives.
                    enterPicInPicRet = enterPictureInPictureMode(pictureInPictureParamsBuilder.build())
                    this@PictureInPictureHelper.isInPictureInPictureMode = true
                }
            } catch (e: IllegalStateException) {
                Logger.e(TAG, "start picture in picture model error!", e)
            }
        }

        return enterPicInPicRet
    }

    fun changeAspectRatioInPicMode(user: ARoomUser) {
        // The passed user only gates the update through its video state; the new ratio is
        // recomputed from the callback's main-screen user.
        if (!isInPictureInPictureMode || !user.videoState) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (DeviceInfo.isPictureInPictureSupported && activity != null) {
                val pictureInPictureParamsBuilder = PictureInPictureParams.Builder()
                pictureInPictureParamsBuilder.setAspectRatio(getCurrentVideoRational())

                val newParams = pictureInPictureParamsBuilder.build()
                setPictureInPictureParams(newParams)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun getRemoteVideoRational(videoStats: VideoStats): Rational {
        val rotation = videoStats.rotation
        val isPortrait = rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180
        // A zero width or height falls back to 360:640 so the Rational never gets a zero part.
        val videoRational: Rational = if (videoStats.width == 0 || videoStats.height == 0) {
            Rational(360, 640)
        } else {
            if (isPortrait) {
                // Portrait keeps width:height, e.g. 720x1280 at rotation 0 gives 720:1280
                // (0.5625); other rotations swap the pair.
                Rational(videoStats.width, videoStats.height)
            } else {
                Rational(videoStats.height, videoStats.width)
            }
        }

        return videoRational
    }

    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        Logger.i(TAG, "onPictureInPictureModeChanged: open = $isInPictureInPictureMode")
        // Forwarded mode changes overwrite the flag, so after leaving the window
        // changeAspectRatioInPicMode stops updating params.
        this.isInPictureInPictureMode = isInPictureInPictureMode
    }

    fun onDestroy() {
        // After this, enterPictureInPicture returns false and setPictureInPictureParams does
        // nothing.
        activity = null
        callback = null
    }

    /**
     * Supplies the main-screen user and the local resolution option, both read afresh each time a
     * ratio is computed.
     */
    interface Callback {
        fun getMainScreenUser(): ARoomUser?
        fun getResolutionOption(): Int
    }

    companion object {
        private const val TAG = "[UI][PictureInPicture]"
    }
}
