/*
 * Supplies NetWorkManager from the Application and EventBus providers. create() stores both
 * providers. get() reads each one once per call and passes them to newInstance, which constructs a
 * new manager every time. Sharing one manager therefore depends on how the component scopes this
 * factory, not on the factory itself.
 */
package io.agora.avc.manager.network;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.event.EventBus;

import javax.inject.Provider;

/**
 * Builds the NetWorkManager that MyApplication registers at start, on the app's one EventBus.
 */
@DaggerGenerated
public final class NetWorkManagerImplFactory implements Factory<NetWorkManager> {
    private final Provider<Application> applicationProvider;

    private final Provider<EventBus> appEventBusProvider;

    public NetWorkManagerImplFactory(Provider<Application> applicationProvider,
                                     Provider<EventBus> appEventBusProvider) {
        this.applicationProvider = applicationProvider;
        this.appEventBusProvider = appEventBusProvider;
    }

    @Override
    public NetWorkManager get() {
        // Application comes before EventBus, in the order NetWorkManager's constructor takes them.
        return newInstance(applicationProvider.get(), appEventBusProvider.get());
    }

    public static NetWorkManagerImplFactory create(Provider<Application> applicationProvider,
                                                   Provider<EventBus> appEventBusProvider) {
        return new NetWorkManagerImplFactory(applicationProvider, appEventBusProvider);
    }

    /**
     * Builds without providers, from values already in hand.
     */
    public static NetWorkManager newInstance(Application application, EventBus appEventBus) {
        return new NetWorkManager(application, appEventBus);
    }
}
