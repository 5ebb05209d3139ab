package io.agora.avc.net

import io.agora.avc.net.response.ApiResponse
import io.agora.logger.Logger
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observer for one API call. A body that is an [ApiResponse] with success false, and a failed
 * call (network error, HTTP error, unparsable body), go to [onFailure]; [onFailure] hands on to
 * [onError], so a subclass overrides whichever of the two it needs. A failed call has no body and
 * passes null.
 */
abstract class ApiCallback<T> : Observer<T> {

    /**
     * The Disposable is not kept, so this callback cannot cancel its call.
     */
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T & Any) {
        // Only ApiResponse bodies are checked. Any other body type always goes to onSuccess.
        if (t is ApiResponse && !t.success) {
            Logger.e(TAG, "request refused, code:${t.code}")
            onFailure(t)
        } else {
            onSuccess(t)
        }
    }

    override fun onError(e: Throwable) {
        Logger.e(TAG, "request failed", e)
        onFailure(null)
    }

    override fun onComplete() {
    }

    abstract fun onSuccess(t: T?)

    /**
     * An override that does not call super keeps onError from being reached.
     */
    open fun onFailure(t: T?) {
        onError(t)
    }

    open fun onError(t: T?) {
    }

    companion object {
        private const val TAG = "[Comm][Http]"
    }
}
