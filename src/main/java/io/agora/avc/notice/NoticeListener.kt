/*
 * Single-method listener for notice events, so a lambda can implement it.
 */
package io.agora.avc.notice

fun interface NoticeListener {
    fun onNotice(notice: NoticeEvent)
}
