package io.agora.frame.base.livedata;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * LiveData for events: an observer receives only the values set after it started observing, each
 * once. A value set before an observer registers is not replayed to it, so a screen that comes back
 * (rotation, back navigation) does not see an old error or navigation event again; every observer
 * registered at the time of a value gets that value.
 */
public class EventLiveData<T> extends MutableLiveData<T> {

    /**
     * Counts the values set so far; setValue runs on the main thread only, as do the observers.
     */
    private int mVersion = 0;

    @Override
    @MainThread
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // The wrapper starts at the current version. When LiveData hands a new observer the value
        // it already holds, the versions are equal and nothing is passed on.
        super.observe(owner, new EventObserver(observer, mVersion));
    }

    @Override
    @MainThread
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(new EventObserver(observer, mVersion));
    }

    @Override
    @MainThread
    public void setValue(T value) {
        // Bumped before super.setValue, which delivers at once to active observers that compare
        // against it. postValue also ends up here, on the main thread.
        mVersion++;
        super.setValue(value);
    }

    /**
     * Wraps the caller's observer. It compares equal to the observer it wraps, so
     * removeObserver(observer) finds it.
     */
    private final class EventObserver implements Observer<T> {
        private final Observer<? super T> mDelegate;
        private int mSeenVersion;

        EventObserver(Observer<? super T> delegate, int seenVersion) {
            mDelegate = delegate;
            mSeenVersion = seenVersion;
        }

        @Override
        public void onChanged(T value) {
            // An observer that was inactive while two values were set gets only the latest when it
            // becomes active.
            if (mVersion > mSeenVersion) {
                mSeenVersion = mVersion;
                mDelegate.onChanged(value);
            }
        }

        @Override
        public boolean equals(Object o) {
            // Two wrappers of one delegate compare equal, so LiveData treats a repeat registration
            // of that observer as the same one.
            if (o instanceof EventLiveData.EventObserver) {
                return mDelegate.equals(((EventLiveData<?>.EventObserver) o).mDelegate);
            }
            return mDelegate.equals(o);
        }

        @Override
        public int hashCode() {
            // Matches equals, which compares the delegates.
            return mDelegate.hashCode();
        }
    }
}
