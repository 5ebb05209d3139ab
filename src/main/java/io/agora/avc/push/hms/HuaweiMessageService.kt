package io.agora.avc.push.hms

import android.app.Service
import android.content.Intent
import android.os.IBinder
import dagger.android.AndroidInjection
import io.agora.avc.push.PushManager
import io.agora.logger.Logger
import javax.inject.Inject

class HuaweiMessageService : Service() {

    @Inject
    lateinit var pushManager: PushManager

    /**
     * The token is written in full to the log before upload.
     */
    private fun sendTokenToServer(token: String) {
        Logger.i(TAG, "sending token to server. token:$token")
        pushManager.uploadToken(token)
    }

    private fun isZeroToken(token: String): Boolean {
        return token == "0"
    }

    override fun onCreate() {
        super.onCreate()
        // Injection runs after super.onCreate, so pushManager can only be used from this point on.
        AndroidInjection.inject(this)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        private const val TAG = "HuaweiMessageService"
    }
}
