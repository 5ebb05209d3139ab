/*
 * Binds to a remote screen-share service through its AIDL interface and starts sharing as soon as
 * the connection comes up. The caller must set shareInfo and call setRequest before the bind
 * completes, because onServiceConnected reads both. It fills the stored intent with share
 * settings, hands it to the service, registers a status callback and calls start. Status changes,
 * binder death and connection loss are reported through the three abstract hooks that subclasses
 * implement. isShareRunning and stopScreenShare act on the current service proxy, which is null
 * before connecting and after a disconnect.
 */
package io.agora.avc.screenshare

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.DeadObjectException
import android.os.IBinder
import androidx.annotation.RequiresApi
import io.agora.avc.bo.ShareInfo
import io.agora.avc.utils.ScreenUtils
import io.agora.logger.Logger

abstract class ScreenShareServiceConnection : ServiceConnection {

    companion object {
        private const val TAG = "[Comm][ScreenShareServiceConnection]"
    }

    private var resultCode: Int? = null

    private var intent: Intent? = null

    var shareInfo: ShareInfo? = null

    var shareService: ScreenShareService? = null

    /**
     * Runs when the service process dies. It unlinks itself from the current proxy, which is
     * skipped if a disconnect already cleared shareService, and then notifies the subclass.
     */
    private val deathRecipient = object : IBinder.DeathRecipient {
        override fun binderDied() {
            Logger.e(TAG, "share screen service binder Died callback")
            shareService?.asBinder()?.unlinkToDeath(this, 0)
            onBinderDied()
        }
    }

    /**
     * Stub handed to the remote service; the status codes it receives are forwarded unchanged to
     * onShareStatusChanged.
     */
    private val statusCallback: ScreenShareCallback = object : ScreenShareCallback.Stub() {
        override fun onStatusChanged(status: Int) {
            Logger.i(TAG, "screen share status changed:$status")
            onShareStatusChanged(status)
        }
    }

    abstract fun onBinderDied()
    abstract fun onShareStatusChanged(status: Int)
    abstract fun onConnectionLost()

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun startScreenShare() {
        val channelId = shareInfo?.channelId
        // A missing channel id is reported as a lost connection, and nothing is sent to the
        // service.
        if (channelId == null) {
            onConnectionLost()
            Logger.e(TAG, "Failed to start screen share,channelId is null")
            return
        }
        // Sharing starts only after setRequest has supplied both a result code and a non-null
        // intent; otherwise the service stays bound but idle.
        if (resultCode != null && intent != null) {
            // The stored intent itself is filled in, so these extras remain on it for any later
            // use.
            intent!!.apply {
                putExtra("intent_rid", channelId)
                putExtra("intent_media_id", shareInfo?.shareId)
                putExtra("intent_media_token", shareInfo?.token)
                putExtra("intent_parent_media_id", shareInfo?.parentStreamId)
                putExtra("intent_name", shareInfo?.parentUserName)
                putExtra("intent_encryption_mode", shareInfo?.encryptionMode)
                putExtra("intent_encryption_key", shareInfo?.encryptionKey)
                putExtra("intent_encryption_salt", shareInfo?.encryptionSalt)
                putExtra("intent_has_watermark", shareInfo?.hasWatermark)
                putExtra("intent_cname", shareInfo?.cname)
                putExtra("intent_ips", shareInfo?.ips)
                putExtra("intent_domain", shareInfo?.domain)
                putExtra("screen-width", ScreenUtils.getScreenWidth())
                putExtra("screen-height", ScreenUtils.getScreenHeight())
                putExtra("screen-dpi", ScreenUtils.getScreenDensityDpi())
                putExtra("screen-frame-rate", 7)
            }
            try {
                // The intent is handed over first, then the callback is registered, then start is
                // called; a null proxy skips all three.
                shareService?.apply {
                    handleResult(2, intent)
                    registerCallback(statusCallback)
                    start()
                }
            } catch (e: DeadObjectException) {
                Logger.e(TAG, "Received DeadObjectException,when execute start method")
            } catch (e: SecurityException) {
                Logger.e(TAG, "Received SecurityException,when execute start method")
            }
        }

    }

    override fun onServiceDisconnected(name: ComponentName?) {
        Logger.e(TAG, "share screen service disconnected")
        shareService = null
        onConnectionLost()
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        Logger.i(TAG, "share screen service connected")
        shareService = ScreenShareService.Stub.asInterface(binder)
        try {
            // A failed link is only logged; sharing still starts, but binder death will then not
            // reach onBinderDied.
            binder?.linkToDeath(deathRecipient, 0)
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to linkToDeath to share screen service", e)
        }
        try {
            // Starting is skipped below Lollipop and when the service already reports running, so
            // a rebind does not restart an active share.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && shareService?.isRunning == false) {
                startScreenShare()
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to share screen", e)
        }
    }

    /**
     * Reports the loss but leaves shareService in place.
     */
    override fun onBindingDied(name: ComponentName?) {
        Logger.e(TAG, "share screen service binding died")
        onConnectionLost()
    }

    fun isShareRunning(): Boolean {
        return try {
            // Returns false when not connected, or when the remote call fails with a dead-object
            // or security error.
            shareService?.isRunning ?: false
        } catch (e: DeadObjectException) {
            Logger.e(TAG, "Received DeadObjectException,when execute isRunning method")
            false
        } catch (e: SecurityException) {
            Logger.e(TAG, "Received SecurityException,when execute isRunning method")
            false
        }
    }

    fun stopScreenShare() {
        // Stops, then unregisters the callback. Remote errors are not caught here and reach the
        // caller, and shareService stays set.
        shareService?.apply {
            stop()
            unregisterCallback(statusCallback)
        }
    }

    fun setRequest(resultCode: Int, intent: Intent?) {
        this.resultCode = resultCode
        this.intent = intent
    }
}
