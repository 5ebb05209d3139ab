/*
 * Produces AttendeesViewModel objects for dependency injection, combining the application, room
 * manager, room repository and a PinyinConverter. The providers are captured by the constructor or
 * create and read once each inside get. Their values are then passed in order to newInstance,
 * which calls the view model constructor.
 */
package io.agora.avc.app.attendees;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.core.RoomRepository;
import io.agora.avc.pinyin.PinyinConverter;

import javax.inject.Provider;

/**
 * Builds AttendeesViewModel from four providers.
 */
@DaggerGenerated
public final class AttendeesViewModelFactory implements Factory<AttendeesViewModel> {
    private final Provider<Application> applicationProvider;

    private final Provider<RoomManager> appControllerProvider;

    private final Provider<RoomRepository> roomRepositoryProvider;

    /**
     * Fetched only when get runs, after the other three providers.
     */
    private final Provider<PinyinConverter> pinyinConverterProvider;

    public AttendeesViewModelFactory(
            Provider<Application> applicationProvider,
            Provider<RoomManager> appControllerProvider,
            Provider<RoomRepository> roomRepositoryProvider,
            Provider<PinyinConverter> pinyinConverterProvider) {
        this.applicationProvider = applicationProvider;
        this.appControllerProvider = appControllerProvider;
        this.roomRepositoryProvider = roomRepositoryProvider;
        this.pinyinConverterProvider = pinyinConverterProvider;
    }

    @Override
    public AttendeesViewModel get() {
        // Every call queries all four providers afresh; whether the returned objects are new or
        // shared depends on how each provider is scoped.
        return newInstance(applicationProvider.get(), appControllerProvider.get(), roomRepositoryProvider.get(), pinyinConverterProvider.get());
    }

    public static AttendeesViewModelFactory create(
            Provider<Application> applicationProvider,
            Provider<RoomManager> appControllerProvider,
            Provider<RoomRepository> roomRepositoryProvider,
            Provider<PinyinConverter> pinyinConverterProvider) {
        return new AttendeesViewModelFactory(applicationProvider, appControllerProvider, roomRepositoryProvider, pinyinConverterProvider);
    }

    /**
     * Static and stateless; it builds a view model directly from values given in the same order
     * get fetches them.
     */
    public static AttendeesViewModel newInstance(Application application,
                                                 RoomManager appController,
                                                 RoomRepository roomRepository,
                                                 PinyinConverter pinyinConverter) {
        return new AttendeesViewModel(application, appController, roomRepository, pinyinConverter);
    }
}
