package io.agora.frame.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import io.agora.frame.base.livedata.StatusEvent;

/**
 * Base of the app's view models. The screen that owns it (a base fragment or activity) calls
 * {@link #onCreate()}, {@link #onResume()} and {@link #onDestroy()} as its own lifecycle passes
 * those points; the view model itself outlives a configuration change, so these may run again on
 * the same instance. {@link #statusEvent} carries the load status that the screen shows.
 */
public class BaseViewModel extends AndroidViewModel {

    /**
     * Load status: {@link StatusEvent#LOADING}, {@link StatusEvent#SUCCESS} or
     * {@link StatusEvent#ERROR}.
     */
    @NonNull
    public final StatusEvent statusEvent = new StatusEvent();

    public BaseViewModel(@NonNull Application application) {
        // The Application factory builds view models through this one-argument constructor, which
        // is how a plain BaseViewModel is made.
        super(application);
    }

    /**
     * The owning screen was created.
     */
    public void onCreate() {
    }

    /**
     * The owning screen became visible; a good place to post the current state again.
     */
    public void onResume() {
    }

    /**
     * The owning screen was destroyed (the view model may live on).
     */
    public void onDestroy() {
    }

    /**
     * Posts {@link StatusEvent#LOADING}; the base fragment shows its loading state.
     */
    public void showLoading() {
        // postValue may be called from any thread and reaches observers later on the main thread.
        // Several posts before delivery collapse into the last one.
        statusEvent.postValue(StatusEvent.LOADING);
    }

    /**
     * Posts {@link StatusEvent#SUCCESS}; the base fragment hides its loading state.
     */
    public void hideLoading() {
        // Any status other than LOADING makes the base fragment call hideLoading.
        statusEvent.postValue(StatusEvent.SUCCESS);
    }
}
