/*
 * Holds the shared retry delay in seconds, FixedDelayRetry's default.
 */
package io.agora.avc.retry

object RetryDefaults{
    const val DEFAULT_DELAY_SECONDS = 5L
}
