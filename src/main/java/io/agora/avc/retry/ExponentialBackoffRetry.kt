package io.agora.avc.retry

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * RxJava retryWhen handler whose delay grows as base to the power of the attempt number, e.g. base
 * 2 gives 2, 4, 8 seconds.
 */
class ExponentialBackoffRetry(
    private val base: Long,
    private val maxRetries: Int
) : Function<Observable<out Throwable>, Observable<*>> {

    override fun apply(observable: Observable<out Throwable>): Observable<*> {
        // Zipping with range(1, maxRetries + 1) numbers the errors; the error past maxRetries
        // is passed on as the final error, so no further retry happens.
        return observable.zipWith(
            Observable.range(1, maxRetries + 1),
            BiFunction(::toRetryIndex)
        ).flatMap(::createRetryDelay)
    }

    private fun toRetryIndex(e: Throwable, integer: Int): Any {
        return if (integer > maxRetries) e else integer
    }

    private fun createRetryDelay(retryCount: Any): Observable<Long> {
        // The attempt index arrives typed as Any and is turned into a double via its string form;
        // the result is truncated to whole seconds.
        if (retryCount is Throwable) return Observable.error(retryCount)
        return Observable.timer(Math.pow(base.toDouble(), retryCount.toString().toDouble()).toLong(), TimeUnit.SECONDS)
    }
}
