/*
 * Drives screen sharing from a fragment. requestShare either stops sharing or launches the system
 * screen-capture consent screen, optionally after a watermark dialog whose answer picks the
 * request code. The host passes the activity result to onProjectionResult, which stores the grant
 * in the service connection and tells the listener whether the watermark path was taken. start
 * then starts and binds ExternalVideoInputService. stopShare undoes this in order: stop capture,
 * unbind, stop the service. Events from the service come back through the connection object and
 * are relayed to the listener.
 */
package io.agora.avc.screenshare

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import io.agora.avc.R
import io.agora.avc.bo.ShareInfo
import io.agora.avc.utils.ToastUtils
import io.agora.avc.video.ExternalVideoInputService
import io.agora.avc.widget.WatermarkRequestDialog
import io.agora.logger.Logger

class ScreenShareController(private val fragment: Fragment, private val listener: ScreenShareListener?) {
    companion object {
        const val TAG = "[Comm][ScreenShare]"
        /**
         * The two request codes tell plain from watermarked requests, and onProjectionResult maps
         * them back to the boolean given to onProjectionGranted.
         */
        const val REQUEST_CODE_SHARE = 3
        const val REQUEST_CODE_WATERMARK_SHARE = 4
    }
    /**
     * Set only when the watermark dialog is shown and not cleared on dismissal, so
     * isWatermarkDialogShowing checks isShowing rather than null.
     */
    private var watermarkDialog: Dialog? = null

    /**
     * The one intent is used to start, bind and stop the service, so all three calls target the
     * same component.
     */
    private val serviceIntent: Intent by lazy {
        Intent(fragment.context, ExternalVideoInputService::class.java)
    }

    private val serviceConnection: ScreenShareServiceConnection = object : ScreenShareServiceConnection() {

        // On loss the listener hears first, then the full stop sequence runs.
        override fun onConnectionLost() {
            listener?.onConnectionLost()
            stopShare()
        }

        // On binder death the service is started and bound again, the same two steps start
        // performs, but shareInfo is not set again.
        override fun onBinderDied() {
            startShareService()
            bindServiceConnection()
        }

        override fun onShareStatusChanged(status: Int) {
            listener?.setState(status)
        }
    }

    private fun bindServiceConnection() {
        // BIND_AUTO_CREATE creates the service if it is not running; with the fragment detached
        // the context is null and nothing happens.
        fragment.context?.bindService(serviceIntent, serviceConnection,
                Context.BIND_AUTO_CREATE)
    }

    private fun startShareService() {
        Logger.i(TAG,"Start shared screen service")
        fragment.context?.startService(serviceIntent)
    }

    /**
     * Stop sharing service
     */
    private fun stopShareService() {
        Logger.i(TAG,"Stop shared screen service")
        fragment.context?.stopService(serviceIntent)

    }

    /**
     * Unbind sharing service
     */
    private fun unbindShareService() {
        try {
            Logger.i(TAG,"Unbind shared screen service")
            // A non-null shareService acts as the bound flag, and clearing it before unbindService
            // makes a second call skip both onShareEnded and the unbind; exceptions from unbinding
            // are logged and swallowed.
            if (serviceConnection.shareService != null) {
                listener?.onShareEnded()
                serviceConnection.shareService = null
                fragment.context?.unbindService(serviceConnection)
            }
        } catch (e: Exception) {
            Logger.e(TAG,"Unbind shared screen service exception", e)
        }
    }

    /**
     * Both buttons report the choice and then dismiss the controller's dialog; confirm means share
     * with watermark, cancel means share without it.
     */
    class WatermarkDialogListener(
        val callback: (share: Boolean) -> Unit, val controller: ScreenShareController
    ) : WatermarkRequestDialog.OnItemClickListener {
        override fun onCancelClick() {
            callback.invoke(false)
            controller.watermarkDialog?.dismiss()
        }

        override fun onConfirmClick() {
            callback.invoke(true)
            controller.watermarkDialog?.dismiss()
        }
    }

    private fun requestScreenCapture(withWatermark: Boolean) {
        val activity: Context? = fragment.context
        // The safe cast gives null when there is no context, and then nothing is launched and
        // nothing is reported.
        val mediaProjectionManager = activity?.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as? MediaProjectionManager
        mediaProjectionManager?.also {
            fragment.startActivityForResult(it.createScreenCaptureIntent(),
                    if(!withWatermark) REQUEST_CODE_SHARE else REQUEST_CODE_WATERMARK_SHARE)
        }
    }

    private fun showWatermarkDialog(
        showDialog: Boolean,
        function: (Boolean) -> Unit
    ) {
        // With hasDialog false the dialog is skipped and capture is requested without watermark,
        // even though hasWatermark was true.
        if (!showDialog){
            function.invoke(false)
            return
        }
        fragment.context?.let {
            this.watermarkDialog = WatermarkRequestDialog(it).setOnItemClickListener(WatermarkDialogListener(
                function, this
            )).showDialog()
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun requestShare(shouldShare: Boolean, hasWatermark: Boolean, hasDialog: Boolean = false) {
        // requestScreenCapture throws ActivityNotFoundException when no consent activity exists,
        // caught here for the direct path.
        try {
            // Turning sharing off calls onShareEnded before stopShare, the same order
            // unbindShareService uses.
            if (!shouldShare) {
                listener?.onShareEnded()
                stopShare()
            } else if(!hasWatermark) {
                requestScreenCapture(false)
            } else {
                showWatermarkDialog(hasDialog) {
                    // This lambda runs later from a dialog click, outside the outer try, so it
                    // needs its own catch.
                    try {
                        requestScreenCapture(it)
                    } catch (e: ActivityNotFoundException) {
                        ToastUtils.showShort(fragment.getString(R.string.avc_screen_share_not_support))
                        Logger.e(TAG,"Didn't find MediaProjectionPermissionActivity")
                    }
                }
            }
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showShort(fragment.getString(R.string.avc_screen_share_not_support))
            Logger.e(TAG,"Didn't find MediaProjectionPermissionActivity")
        }
    }

    fun onProjectionResult(requestCode: Int, resultCode: Int, intent: Intent?){
        Logger.i(TAG,"request media projection result:$resultCode, requestCode:$requestCode")
        // Cancelled or failed results are only logged and the listener is not called; an unknown
        // request code still stores the grant but notifies nobody.
        if (resultCode == Activity.RESULT_OK) {
            serviceConnection.setRequest(resultCode, intent)
            when (requestCode) {
                ScreenShareController.REQUEST_CODE_SHARE -> listener?.onProjectionGranted(false)
                ScreenShareController.REQUEST_CODE_WATERMARK_SHARE -> listener?.onProjectionGranted(true)
            }
        }
    }

    fun start(shareInfo: ShareInfo?) {
        // shareInfo is stored on the connection before the service is started and bound.
        serviceConnection.shareInfo = shareInfo
        startShareService()
        bindServiceConnection()
    }

    fun stopShare() {
        // Capture is stopped while still bound, then unbinding (which calls onShareEnded if
        // bound), then the service is stopped.
        serviceConnection.stopScreenShare()
        unbindShareService()
        stopShareService()
    }

    fun isShareRunning(): Boolean {
        return serviceConnection.isShareRunning()
    }

    fun isWatermarkDialogShowing(): Boolean {
        // False also when no dialog has been created yet.
        return watermarkDialog?.isShowing ?: false
    }

    fun dismissWatermarkDialog() {
        watermarkDialog?.dismiss()
    }

}
