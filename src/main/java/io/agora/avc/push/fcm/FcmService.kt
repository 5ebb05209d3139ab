/*
 * Bound-service shell for the FCM path that declares an injectable PushManager and refuses
 * binding.
 */
package io.agora.avc.push.fcm

import android.app.Service
import android.content.Intent
import android.os.IBinder
import io.agora.avc.push.PushManager
import javax.inject.Inject

class FcmService : Service() {

    @Inject
    lateinit var pushManager: PushManager

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
