package io.agora.avc.common.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Provides the app's one EventBus, an AppEventBus; the component wraps it in DoubleCheck so the
 * whole app shares a single instance.
 */
@DaggerGenerated
public final class AppEventBusModule implements Factory<EventBus> {
    @Override
    public EventBus get() {
        // Every call creates a new AppEventBus. A single app-wide bus depends on this binding
        // being scoped.
        return newInstance();
    }

    public static AppEventBusModule create() {
        // The factory has no state, so one instance is shared. The holder class is initialised
        // lazily on first use, and the JVM makes that initialisation thread-safe.
        return InstanceHolder.INSTANCE;
    }

    public static EventBus newInstance() {
        return new AppEventBus();
    }

    private static final class InstanceHolder {
        private static final AppEventBusModule INSTANCE = new AppEventBusModule();
    }
}
