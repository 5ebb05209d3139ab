/*
 * Started service that holds the injected PushManager and acts on intents from
 * MiPushMessageReceiver, dispatching on the "command" extra. A "register" intent uploads its
 * "reg_id" as the push token. A "command_incoming_call" intent parses the "key_data" JSON into
 * IncomingData and hands it to onIncomingCall. A missing or unknown command does nothing.
 */
package io.agora.avc.push.xiaomi

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.agora.valoran.bean.IncomingData
import dagger.android.AndroidInjection
import io.agora.avc.push.PushManager
import io.agora.avc.utils.JsonUtils as JsonParser
import io.agora.logger.Logger
import javax.inject.Inject

class MiPushMessageService : Service() {

    @Inject
    lateinit var pushManager: PushManager

    private fun handleIncomingCall(data: IncomingData) {
        pushManager.onIncomingCall(data)
    }

    private fun sendTokenToServer(token: String) {
        Logger.i(TAG, "sending token to server. token:$token")
        pushManager.uploadToken(token)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Android always calls onCreate before the first onStartCommand, so pushManager is set
        // before any intent is handled.
        AndroidInjection.inject(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val bundle = intent?.extras
        val cmd = bundle?.getString("command")
        when (cmd) {
            "register"               -> {
                val regId = bundle?.getString("reg_id")
                // A register intent without a reg_id is ignored.
                if (regId != null) {
                    pushManager.uploadToken(regId)
                }
            }
            "command_incoming_call"  -> {
                val dataString = bundle?.getString("key_data")
                val incomingData = JsonParser.fromJson(dataString, IncomingData::class.java)
                handleIncomingCall(incomingData)
            }
        }
        // The return value comes from the base Service, so the default restart mode applies.
        return super.onStartCommand(intent, flags, startId)
    }

    fun handleNewToken(token: String?) {
        Logger.i(TAG, "onNewToken:$token")
        // A null or empty token is dropped; any other token takes the same logged upload path as
        // sendTokenToServer.
        if (token.isNullOrEmpty()) return
        sendTokenToServer(token)
    }

    companion object {

        private const val TAG = "MiPushMessageService"
    }
}
