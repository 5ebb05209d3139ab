package io.agora.avc.notice

import io.agora.avc.bo.NoticeCode

/**
 * Callback for notice event.
 */
interface NoticeCallback {

    fun onEvent(event: NoticeEvent)

    fun onCode(code: NoticeCode)

    /**
     * Type identifies the action; message and icon may both be null.
     */
    fun onAction(type: Int, message: String?, icon: String?)

    /**
     * Reports whether a notice of the given type is shown, with the cache size and this notice's
     * position in it.
     */
    fun onNotifyResult(type: Int, show: Boolean, cacheCount: Int, cacheIndex: Int)

    fun onCodeAction(code: NoticeCode, type: Int, action: String?)
}
