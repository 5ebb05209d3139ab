/*
 * Receives MiPush SDK callbacks and turns them into app actions. A pass-through message and a
 * successful registration are sent as started-service intents to MiPushMessageService, which holds
 * the injected PushManager. A tapped notification is parsed and validated here, and it opens
 * AgoraActivity with the call fields as extras. Each callback calls super first and logs what
 * arrived; the remaining callbacks only log.
 */
package io.agora.avc.push.xiaomi

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.agora.valoran.bean.IncomingData
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.utils.JsonUtils
import io.agora.logger.Logger
import org.json.JSONObject

class MiPushMessageReceiver : PushMessageReceiver() {

    /**
     * Holds the registration id from the latest successful register result, or null before one
     * arrives.
     */
    private var regId: String? = null

    override fun onReceivePassThroughMessage(context: Context?, message: MiPushMessage?) {
        super.onReceivePassThroughMessage(context, message)
        Logger.i(TAG, "pass through message:${message?.content}")
        // A pass-through message carries an incoming call (IncomingData as JSON); it goes to the
        // push manager through MiPushMessageService, as the registration result does.
        if (context != null && !message?.content.isNullOrEmpty()) {
            val intent = Intent(context, MiPushMessageService::class.java)
            // The command string must equal a branch in MiPushMessageService.onStartCommand; any
            // other value is ignored there.
            intent.putExtra("command", "command_incoming_call")
            intent.putExtra("key_data", message?.content)
            context.startService(intent)
        }
    }

    override fun onNotificationMessageClicked(context: Context?, message: MiPushMessage?) {
        super.onNotificationMessageClicked(context, message)
        Logger.i(TAG, "message clicked:${message?.content}")
        val json = message?.content
        // JSONObject throws on null or malformed content; such a message is logged and dropped.
        val data = try {
            JSONObject(json)
        } catch (e: Exception) {
            Logger.e(TAG, "invalid message content:$json")
            return
        }

        // All six values are read under "opts." keys; pwd, inviter and avatar are optional and may
        // come back null.
        val avatar = JsonUtils.getString(data, "opts.avatar")
        val inviter = JsonUtils.getString(data, "opts.inviter")
        val rid = JsonUtils.getString(data, "opts.rid")
        val pwd = JsonUtils.getString(data, "opts.pwd")
        val requestId = JsonUtils.getString(data, "opts.requestId")
        val ticket = JsonUtils.getString(data, "opts.ticket")

        // rid, requestId and ticket are required; for example, content with a rid and requestId
        // but an empty ticket is logged and nothing is opened.
        if (rid.isNullOrEmpty() || requestId.isNullOrEmpty() || ticket.isNullOrEmpty()) {
            Logger.e(TAG, "invalid data, rid:$rid, requestId:$requestId, ticket:$ticket")
            return
        }

        val incomingData = IncomingData().apply {
            this.rid = rid
            this.pwd = pwd
            this.ticket = ticket
            this.inviterName = inviter
            this.inviterAvatar = avatar
            this.requestId = requestId
        }
        if (context != null) {
            val intent = Intent(context, AgoraActivity::class.java)
            // The extras reuse the same "opts." key names the JSON was read with, under the custom
            // push action.
            intent.action = "io.agora.vcall.push"
            // Starting an activity from a receiver's context, which is not an activity, needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val bundle = bundleOf(
                "opts.rid" to incomingData.rid,
                "opts.pwd" to incomingData.pwd,
                "opts.requestId" to incomingData.requestId,
                "opts.ticket" to incomingData.ticket,
                "opts.inviter" to incomingData.inviterName,
                "opts.avatar" to incomingData.inviterAvatar
            )
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onNotificationMessageArrived(context: Context?, message: MiPushMessage?) {
        super.onNotificationMessageArrived(context, message)
        Logger.i(TAG, "notification message arrived:${message?.content}")
    }

    override fun onReceiveRegisterResult(context: Context?, commandMessage: MiPushCommandMessage?) {
        super.onReceiveRegisterResult(context, commandMessage)
        Logger.i(TAG, "receive register result, command:${commandMessage?.command}, result:${commandMessage?.resultCode}, reason:${commandMessage?.reason}")
        var command = commandMessage?.command
        // The SDK may pass a null message; without a command there is nothing to act on.
        if (command == null) {
            return
        }
        // A null message or result code leaves resultCode null, which fails the == 0 success test
        // below.
        val resultCode = commandMessage?.resultCode?.toInt()
        val arguments = commandMessage?.commandArguments
        var cmdArg1: String? = null
        // Arguments are read by position with size guards, so a short or null list yields null
        // rather than an index error.
        if (arguments != null && arguments.size > 0) {
            cmdArg1 = arguments[0]
        }
        var cmdArg2: String? = null
        if (arguments != null && arguments.size > 1) {
            cmdArg2 = arguments[1]
        }
        // Only a successful register is relayed; failures and other commands are just logged
        // above. A null first argument still reaches the service, which then skips the upload.
        if (command == "register" && resultCode == 0) {
            regId = cmdArg1
            if (context != null) {
                val intent = Intent(context, MiPushMessageService::class.java)
                intent.putExtra("command", command)
                intent.putExtra("reg_id", cmdArg1)
                context.startService(intent) // 通过 MiPushMessageService 将注册的结果发送给应用服务器
            }
        }
    }

    override fun onCommandResult(context: Context?, commandMessage: MiPushCommandMessage?) {
        super.onCommandResult(context, commandMessage)
        Logger.i(TAG, "on command result, command:${commandMessage?.command}, result:${commandMessage?.resultCode}, reason:${commandMessage?.reason}")
    }

    override fun onRequirePermissions(context: Context?, permissions: Array<out String>?) {
        super.onRequirePermissions(context, permissions)
        val builder = StringBuffer()
        // Permission names are joined with no separator before logging.
        permissions?.forEach { item ->
            builder.append(item)
        }
        Logger.e(TAG, "Lack of permissions:$builder")
    }

    companion object {

        private const val TAG = "MiPushMessageReceiver"
    }
}
