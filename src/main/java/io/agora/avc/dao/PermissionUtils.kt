/*
 * Turns Android permission names into one comma-joined, localized label string taken from app
 * resources. It also checks whether a list of names holds every requested permission.
 */
package io.agora.avc.dao

import io.agora.avc.MyApplication
import io.agora.avc.R

object PermissionUtils {

    /**
     * A null list gives an empty string. A permission outside the three handled cases adds no text
     * but still gets its comma, so [CAMERA, X, RECORD_AUDIO] gives "camera,,audio" in localized
     * words, and [X, CAMERA] gives ",camera".
     */
    fun describePermissions(permissions: List<String>?): String {
        val resources = MyApplication.appContext.resources
        val stringBuilder = StringBuilder()
        if (permissions != null) {
            for (index in permissions.indices) {
                if (index != 0) {
                    stringBuilder.append(",")
                }
                val permission = permissions[index]
                when (permission) {
                    android.Manifest.permission.RECORD_AUDIO ->
                        stringBuilder.append(resources.getString(R.string.avc_permission_audio))
                    android.Manifest.permission.CAMERA ->
                        stringBuilder.append(resources.getString(R.string.avc_permission_camera))
                    android.Manifest.permission.READ_EXTERNAL_STORAGE ->
                        stringBuilder.append(resources.getString(R.string.avc_permission_storage))
                }
            }
        }
        return stringBuilder.toString()
    }

    // A null list is not checked and counts as holding every requested permission.
    fun hasPermissions(list: List<String>?, permissionRequest: Array<String>): Boolean {
        // An empty permissionRequest skips the loop and returns true. The first missing permission
        // stops the loop with false.
        for (permission in permissionRequest) {
            if (list != null && !list.contains(permission)) {
                return false
            }
        }
        return true
    }
}
