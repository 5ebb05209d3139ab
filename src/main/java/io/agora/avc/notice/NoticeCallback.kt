package io.agora.avc.notice

import io.agora.avc.bo.NoticeCode

/**
 * Callback for notice event.
 */
interface NoticeCallback {

    fun onEvent(event: NoticeEvent)

    fun onCode(code: NoticeCode)

    /**
     * The code identifies the action; the source and target names may both be null.
     */
    fun onAction(code: Int, sourceName: String?, targetName: String?)

    /**
     * Reports a request's result: its type, whether it succeeded, its code and its sequence
     * number.
     */
    fun onNotifyResult(type: Int, success: Boolean, code: Int, seq: Int)

    fun onCodeAction(code: NoticeCode, action: Int, url: String?)
}
