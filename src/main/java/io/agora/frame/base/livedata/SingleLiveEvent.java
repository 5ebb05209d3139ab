package io.agora.frame.base.livedata;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData that hands each value to one observer once: the first active observer that sees a new
 * value consumes it, and nobody gets it again (not after rotation either). Meant for one-shot
 * actions such as showing a dialog; with several observers only one of them is told.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * One flag for all observers: the first delivery clears it, so every other observer gets
     * nothing for that value.
     */
    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @Override
    @MainThread
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, new PendingObserver(observer));
    }

    @Override
    @MainThread
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(new PendingObserver(observer));
    }

    @Override
    @MainThread
    public void setValue(T value) {
        // Set before super.setValue, which delivers at once to active observers.
        mPending.set(true);
        super.setValue(value);
    }

    /**
     * Sends a null value, for events that carry no data.
     */
    @MainThread
    public void call() {
        // Observers must accept a null value.
        setValue(null);
    }

    private final class PendingObserver implements Observer<T> {
        private final Observer<? super T> mDelegate;

        PendingObserver(Observer<? super T> delegate) {
            mDelegate = delegate;
        }

        @Override
        public void onChanged(T value) {
            // Checks and clears in one step. If no active observer took the value, the next one to
            // become active still gets it.
            if (mPending.compareAndSet(true, false)) {
                mDelegate.onChanged(value);
            }
        }

        @Override
        public boolean equals(Object o) {
            // Compares the delegates, so removeObserver(observer) finds this wrapper.
            if (o instanceof SingleLiveEvent.PendingObserver) {
                return mDelegate.equals(((SingleLiveEvent<?>.PendingObserver) o).mDelegate);
            }
            return mDelegate.equals(o);
        }

        @Override
        public int hashCode() {
            return mDelegate.hashCode();
        }
    }
}
