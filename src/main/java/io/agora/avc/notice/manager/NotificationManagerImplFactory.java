/*
 * Supplies NoticeManagerImpl, a type that differs from this factory's name, from four providers:
 * the Application, the NoticeStore, the RoomRepository and the EventBus. create() stores the
 * providers. Each get() reads all four and passes them to newInstance, so every call builds a new
 * NoticeManagerImpl. Whether callers share one instance depends on the component's scoping.
 */
package io.agora.avc.notice.manager;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.event.EventBus;
import io.agora.avc.core.NoticeStore;
import io.agora.avc.core.RoomRepository;

import javax.inject.Provider;

/**
 * Builds NoticeManagerImpl, which keeps the in-meeting notifications in the NoticeStore and
 * announces each change on the EventBus.
 */
@DaggerGenerated
public final class NotificationManagerImplFactory implements Factory<NoticeManagerImpl> {
    private final Provider<Application> applicationProvider;

    /**
     * Named for notifications but typed NoticeStore; it feeds the constructor's second parameter.
     */
    private final Provider<NoticeStore> notificationRepositoryProvider;

    private final Provider<RoomRepository> roomRepositoryProvider;

    private final Provider<EventBus> appEventBusProvider;

    public NotificationManagerImplFactory(Provider<Application> applicationProvider,
                                          Provider<NoticeStore> notificationRepositoryProvider,
                                          Provider<RoomRepository> roomRepositoryProvider,
                                          Provider<EventBus> appEventBusProvider) {
        this.applicationProvider = applicationProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.roomRepositoryProvider = roomRepositoryProvider;
        this.appEventBusProvider = appEventBusProvider;
    }

    @Override
    public NoticeManagerImpl get() {
        // Argument order follows NoticeManagerImpl's constructor: application, notice store, room
        // repository, then event bus.
        return newInstance(applicationProvider.get(), notificationRepositoryProvider.get(),
                roomRepositoryProvider.get(), appEventBusProvider.get());
    }

    public static NotificationManagerImplFactory create(Provider<Application> applicationProvider,
                                                        Provider<NoticeStore> notificationRepositoryProvider,
                                                        Provider<RoomRepository> roomRepositoryProvider,
                                                        Provider<EventBus> appEventBusProvider) {
        return new NotificationManagerImplFactory(applicationProvider, notificationRepositoryProvider,
                roomRepositoryProvider, appEventBusProvider);
    }

    /**
     * Constructs directly from values already in hand, bypassing the providers.
     */
    public static NoticeManagerImpl newInstance(Application application, NoticeStore notificationRepository,
                                                RoomRepository roomRepository, EventBus appEventBus) {
        return new NoticeManagerImpl(application, notificationRepository, roomRepository, appEventBus);
    }
}
