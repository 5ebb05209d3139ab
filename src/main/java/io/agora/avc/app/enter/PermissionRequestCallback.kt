/*
 * Turns permission-request results into a single callback that says whether audio and video
 * permissions are granted. On grant, it reports both as true only when camera and audio are both
 * granted. On denial, it first notifies the fragment's main view model, then sets each flag from
 * the denied list.
 */
package io.agora.avc.app.enter

import android.Manifest
import io.agora.avc.dao.PermissionUtils
import io.agora.avc.utils.PermissionRequester

class PermissionRequestCallback internal constructor(private val callback: (
    isAudioPermissionGranted: Boolean,
    isVideoPermissionGranted: Boolean
) -> Unit, private val fragment: EnterFragment) : PermissionRequester.PermissionCallback {
    private fun requiredPermissions() = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    override fun onPermissionsGranted(permissionsGranted: List<String>) {
        // A partial grant, such as audio alone, makes no callback from this method.
        if (PermissionUtils.hasPermissions(permissionsGranted, requiredPermissions())) {
            callback(true, true)
        }
    }

    override fun onPermissionsDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {
        EnterFragment.getMainViewModelOf(fragment).onPermissionsDenied(permissionsDeniedForever, permissionsDenied)
        // Example: if permissionsDenied is [CAMERA], audio is reported as true and video as false.
        val isAudioPermissionGranted = !permissionsDenied.contains(Manifest.permission.RECORD_AUDIO)
        val isVideoPermissionGranted = !permissionsDenied.contains(Manifest.permission.CAMERA)
        callback(isAudioPermissionGranted, isVideoPermissionGranted)
    }
}
