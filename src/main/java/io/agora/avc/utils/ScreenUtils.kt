/*
 * Reads screen measures for the app: sizes come from the default display of the window service
 * obtained through MyApplication.app, orientation from the app's current configuration, and status
 * bar height and density from the system resources. getRealSize gives the whole panel while
 * getSize leaves out system decorations, so the two pairs can differ on one device. screenWidth
 * and screenHeight just forward to the real-size pair, and getScreenRotation alone reads from a
 * caller's activity.
 */
package io.agora.avc.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.view.WindowManager
import io.agora.avc.MyApplication

object ScreenUtils {

    private fun display() =
        (MyApplication.app.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay

    /**
     * Full width of the screen in pixels, system bars included.
     */
    fun getScreenWidth(): Int = Point().also { display().getRealSize(it) }.x

    fun getScreenHeight(): Int = Point().also { display().getRealSize(it) }.y

    /**
     * Width of the area the app can draw in, without the navigation bar.
     */
    fun getAppScreenWidth(): Int = Point().also { display().getSize(it) }.x

    fun getAppScreenHeight(): Int = Point().also { display().getSize(it) }.y

    fun screenWidth(): Int = getScreenWidth()

    fun screenHeight(): Int = getScreenHeight()

    fun isPortrait(): Boolean =
        MyApplication.app.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    fun isLandscape(): Boolean =
        MyApplication.app.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Looks up the platform's own status_bar_height dimension by name; an identifier of 0 means no
     * such resource, and the height is then reported as 0 instead of throwing.
     */
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /**
     * The display rotation, one of Surface.ROTATION_0/90/180/270.
     */
    fun getScreenRotation(activity: Activity): Int = activity.windowManager.defaultDisplay.rotation

    fun getScreenDensityDpi(): Int = Resources.getSystem().displayMetrics.densityDpi
}
