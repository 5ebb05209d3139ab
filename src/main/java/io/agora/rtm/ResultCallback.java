package io.agora.rtm;

/**
 * Gives the outcome of an asynchronous call; use Void where there is no result to return.
 */
public interface ResultCallback<T>{
    /**
     * Called when the operation is a success.
     *
     * @param result
     *          Returned results.
     */
    void onSuccess(T result);

    /**
     * Called when the operation is a failure.
     *
     * @param errorInfo
     *          Information about the error.
     */
    void onFailure(ErrorInfo errorInfo);
}
