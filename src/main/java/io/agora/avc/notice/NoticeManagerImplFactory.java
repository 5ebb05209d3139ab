/*
 * Supplies NoticeManager from the single EventBus provider. get() fetches the bus and calls
 * newInstance, constructing a new manager each time. create() only wraps the provider, so the bus
 * is not resolved until get() runs.
 */
package io.agora.avc.notice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.event.EventBus;

import javax.inject.Provider;

/**
 * Builds the NoticeManager (the app's NoticeCallback), which posts every notice on the EventBus.
 */
@DaggerGenerated
public final class NoticeManagerImplFactory implements Factory<NoticeManager> {
    private final Provider<EventBus> eventBusProvider;

    public NoticeManagerImplFactory(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public NoticeManager get() {
        return newInstance(eventBusProvider.get());
    }

    public static NoticeManagerImplFactory create(Provider<EventBus> eventBusProvider) {
        return new NoticeManagerImplFactory(eventBusProvider);
    }

    public static NoticeManager newInstance(EventBus eventBus) {
        // Builds from a bus already in hand, without the provider.
        return new NoticeManager(eventBus);
    }
}
