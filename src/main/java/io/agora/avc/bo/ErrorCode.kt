/*
 * Groups integer error codes as compile-time constants.
 */
package io.agora.avc.bo

object ErrorCode {
    const val SERVER_400 = 400
    const val SERVER_500 = 500
    const val SERVER_2048 = 2048
}
