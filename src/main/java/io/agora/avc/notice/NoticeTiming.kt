package io.agora.avc.notice

/**
 * Plain holder of three timing values and a flag, with no checks on their ranges.
 */
class NoticeTiming(val first: Int, val enabled: Boolean, val second: Int, val third: Int)
