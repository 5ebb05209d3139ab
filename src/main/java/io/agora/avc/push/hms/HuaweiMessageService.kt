/*
 * HMS messaging service that passes each usable refreshed push token to the injected PushManager
 * for upload, logging it first.
 */
package io.agora.avc.push.hms

import android.content.Intent
import android.os.IBinder
import com.huawei.hms.push.HmsMessageService
import dagger.android.AndroidInjection
import io.agora.avc.push.PushManager
import io.agora.logger.Logger
import javax.inject.Inject

class HuaweiMessageService : HmsMessageService() {

    @Inject
    lateinit var pushManager: PushManager

    private fun sendTokenToServer(token: String) {
        Logger.i(TAG, "sending token to server. token:$token")
        pushManager.uploadToken(token)
    }

    private fun isZeroToken(token: String): Boolean {
        // Only the exact string "0" is rejected; an empty string is still uploaded.
        return token == "0"
    }

    /** HMS hands a refreshed token here; a "0" token is not sent. */
    override fun onNewToken(token: String) {
        if (!isZeroToken(token)) sendTokenToServer(token)
    }

    override fun onCreate() {
        super.onCreate()
        // Injection has to run here, before any callback reads pushManager; touching the lateinit
        // field earlier throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        private const val TAG = "HuaweiMessageService"
    }
}
