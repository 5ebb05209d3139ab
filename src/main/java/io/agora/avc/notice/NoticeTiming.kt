package io.agora.avc.notice

/**
 * Plain holder of a call or operation result: its type, whether it succeeded, its code and the
 * request's sequence number, with no checks on their ranges.
 */
class NoticeTiming(val type: Int, val success: Boolean, val code: Int, val seq: Int)
