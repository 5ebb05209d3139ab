package io.agora.avc.app.meeting

import android.Manifest
import io.agora.avc.bo.NoticeCode
import io.agora.avc.dao.PermissionUtils
import io.agora.avc.utils.PermissionRequester

/**
 * A permission callback which will switch the microphone status once the permission is granted.
 *
 * @param fromMainModel the boolean which decides whether this request is from the main ViewModel.
 * @param fragment the fragment which holds this request.
 */
class MicPermissionCallback internal constructor(
    private val fromMainModel: Boolean,
    private val fragment: MeetingFragment
) : PermissionRequester.PermissionCallback {

    /**
     * Gets required permissions.
     *
     * @return the permissions required by this request.
     */
    private fun getRequiredPermissions(): Array<String> {
        // Only the microphone permission is checked, so a grant list must contain it for the
        // switch to happen.
        return arrayOf(Manifest.permission.RECORD_AUDIO,)
    }

    /**
     * Callback method when requests for the permission is granted.
     *
     * @param permissionsGranted the Granted permission.
     */
    override fun onPermissionsGranted(permissionsGranted: List<String>) {
        // The switch runs only when the granted list covers every required permission; otherwise
        // the grant is ignored apart from clearing the pending flag.
        if (PermissionUtils.hasPermissions(permissionsGranted, getRequiredPermissions())) {
            if (fromMainModel) {
                // When the request came from the main ViewModel, that model accepts the audio
                // request itself instead of toggling here.
                fragment.mainViewModel?.acceptAudioRequest()
            } else {
                (fragment.baseViewModel as MeetingViewModel?)?.setLocalAudioEnabled(
                    !fragment.binding!!.controlBar.isLocalAudioOn
                )
                (fragment.baseViewModel as MeetingViewModel?)?.showNotice(NoticeCode.CODE_PEER_INVITE_MICROPHONE_RECEIVE)
            }
        }

        // Cleared on every grant, matched or not, so a later request is never blocked by this one.
        fragment.isPendingRequest = false
    }

    /**
     * Callback method when requests for the permission is denied.
     *
     * @param permissionsDeniedForever the permission which denied request forever.
     * @param permissionsDenied the permission which denied request.
     */
    override fun onPermissionsDenied(
        permissionsDeniedForever: List<String>,
        permissionsDenied: List<String>
    ) {
        // Denials are reported to the main ViewModel even when the request came from the base
        // ViewModel path.
        fragment.mainViewModel?.onPermissionsDenied(permissionsDeniedForever, permissionsDenied)
        fragment.isPendingRequest = false
    }

}
