package io.agora.frame.base.livedata;

import androidx.lifecycle.Observer;

/**
 * The load status of a view model: {@link #LOADING} (0), {@link #SUCCESS} (1) or {@link #ERROR}
 * (3). It is an event: observers see only the statuses posted after they registered, and every
 * registered observer sees each one (the base fragment turns them into showLoading/hideLoading
 * while a screen may observe them too).
 */
public class StatusEvent extends EventLiveData<Integer> {

    public static final int LOADING = 0;
    public static final int SUCCESS = 1;
    /**
     * The values are compared by equality only; 2 is not used.
     */
    public static final int ERROR = 3;

    /**
     * Observer that receives the status as an int; a null value is not passed on.
     */
    public interface StatusObserver extends Observer<Integer> {

        void onStatusChanged(int status);

        @Override
        default void onChanged(Integer status) {
            // A null value is dropped, since unboxing it would throw NullPointerException.
            if (status != null) {
                onStatusChanged(status);
            }
        }
    }
}
