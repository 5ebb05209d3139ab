package io.agora.logger

/**
 * One logged line; [type] is one of the bit flags of [Logger] (2 info, 4 error, 8 warning).
 */
data class LogData(val type: Int, val string: String)
