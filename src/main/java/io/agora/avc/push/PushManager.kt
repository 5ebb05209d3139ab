/*
 * Contract for a push channel: token upload, intake of incoming calls, and call outcomes that stop
 * ringing and post events.
 */
package io.agora.avc.push

import com.agora.valoran.bean.IncomingData

interface PushManager {

    fun init()

    fun release()

    fun uploadToken(token: String)

    fun onIncomingCall(incomingData: IncomingData)

    fun rejectCall()

    fun cancelCall()

    fun answerCall(type: Int, success: Boolean, code: Int, seq: Int)

    fun monitorCall()

    fun onCallReceived(data: IncomingData)
}
