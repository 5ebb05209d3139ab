package io.agora.avc.app.attendees;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.core.RoomRepository;
import io.agora.avc.pinyin.PinyinConverter;

import javax.inject.Provider;

/**
 * Builds AttendeesViewModel from four providers; the names contactManager and attendeeRepository
 * actually hold RoomRepository and PinyinConverter.
 */
@DaggerGenerated
public final class AttendeesViewModelFactory implements Factory<AttendeesViewModel> {
    private final Provider<Application> applicationProvider;

    private final Provider<RoomManager> accountRepositoryProvider;

    private final Provider<RoomRepository> contactManagerProvider;

    private final Provider<PinyinConverter> attendeeRepositoryProvider;

    public AttendeesViewModelFactory(
            Provider<Application> applicationProvider,
            Provider<RoomManager> accountRepositoryProvider,
            Provider<RoomRepository> contactManagerProvider,
            Provider<PinyinConverter> attendeeRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.contactManagerProvider = contactManagerProvider;
        this.attendeeRepositoryProvider = attendeeRepositoryProvider;
    }

    @Override
    public AttendeesViewModel get() {
        // Each call resolves every provider and returns a new view model.
        return newInstance(applicationProvider.get(), accountRepositoryProvider.get(), contactManagerProvider.get(), attendeeRepositoryProvider.get());
    }

    public static AttendeesViewModelFactory create(
            Provider<Application> applicationProvider,
            Provider<RoomManager> accountRepositoryProvider,
            Provider<RoomRepository> contactManagerProvider,
            Provider<PinyinConverter> attendeeRepositoryProvider) {
        return new AttendeesViewModelFactory(applicationProvider, accountRepositoryProvider, contactManagerProvider, attendeeRepositoryProvider);
    }

    public static AttendeesViewModel newInstance(Application application,
                                                 RoomManager accountRepository,
                                                 RoomRepository contactManager,
                                                 PinyinConverter attendeeRepository) {
        // Argument order follows the constructor: application, RoomManager, RoomRepository,
        // PinyinConverter.
        return new AttendeesViewModel(application, accountRepository, contactManager, attendeeRepository);
    }
}
