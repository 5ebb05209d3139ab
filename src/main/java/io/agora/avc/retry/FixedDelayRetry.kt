/*
 * Turns an error stream into a timer stream, the shape retryWhen takes: each error is logged and
 * answered by one timer of delaySeconds (5 by default). No count is kept, so retries never stop.
 */
package io.agora.avc.retry

import io.agora.logger.Logger
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class FixedDelayRetry(
    private val delaySeconds: Long = RetryDefaults.DEFAULT_DELAY_SECONDS
) : Function<Observable<out Throwable>, Observable<*>> {

    companion object {
        private const val TAG = "[Comm][Http]"
    }

    override fun apply(observable: Observable<out Throwable>): Observable<*> {
        return observable.flatMap(::retryAfterDelay)
    }

    private fun retryAfterDelay(error: Throwable): Observable<Long> {
        Logger.e(TAG, "retry error:${error.message}")
        // The timer's single emission is what signals a resubscription.
        return Observable.timer(delaySeconds, TimeUnit.SECONDS)
    }
}
