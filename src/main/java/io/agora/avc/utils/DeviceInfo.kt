/*
 * Reads device facts from Build and the app's package manager on every access; no getter caches a
 * value.
 */
package io.agora.avc.utils

import android.content.pm.PackageManager
import android.os.Build
import io.agora.avc.MyApplication

object DeviceInfo {
    val osName: String
        get() = "android"

    val osVersion: String
        get() = Build.VERSION.RELEASE

    /**
     * Whitespace is stripped from the model, so model " Pixel 7 " on release 13 gives "android 13
     * Pixel7".
     */
    val deviceModel: String
        get() = "android " + osVersion + " " + (Build.MODEL?.trim { it <= ' ' }?.replace("\\s*".toRegex(), "") ?: "")

    val sdkInt :Int
    get() =  Build.VERSION.SDK_INT

    /**
     * is picture in picture supported?
     * @return Boolean
     */
    val isPictureInPictureSupported: Boolean
        get() {
            // Below API 24 this returns false without querying the feature.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return MyApplication.app.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
            }
            return false
        }

    val brand : String
    get() = Build.BRAND
}
