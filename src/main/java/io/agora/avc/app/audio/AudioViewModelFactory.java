/*
 * Creates AudioViewModel objects for dependency injection from three providers. get reads each
 * provider once, left to right. newInstance then passes the application, a RoomManager and a
 * RoomRepository to the view model constructor.
 */
package io.agora.avc.app.audio;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.core.RoomRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class AudioViewModelFactory implements Factory<AudioViewModel> {
    private final Provider<Application> applicationProvider;

    /**
     * Supplies the RoomManager, which is passed second to the view model.
     */
    private final Provider<RoomManager> accountRepositoryProvider;

    /**
     * Supplies the RoomRepository, which is passed third; the parameter names in create and
     * newInstance follow the same naming.
     */
    private final Provider<RoomRepository> contactManagerProvider;

    public AudioViewModelFactory(
            Provider<Application> applicationProvider,
            Provider<RoomManager> accountRepositoryProvider,
            Provider<RoomRepository> contactManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.contactManagerProvider = contactManagerProvider;
    }

    @Override
    public AudioViewModel get() {
        // A provider that throws stops the call before the view model is built, and the later
        // providers are not asked.
        return newInstance(applicationProvider.get(), accountRepositoryProvider.get(), contactManagerProvider.get());
    }

    public static AudioViewModelFactory create(
            Provider<Application> applicationProvider,
            Provider<RoomManager> accountRepositoryProvider,
            Provider<RoomRepository> contactManagerProvider) {
        return new AudioViewModelFactory(applicationProvider, accountRepositoryProvider, contactManagerProvider);
    }

    public static AudioViewModel newInstance(Application application,
                                             RoomManager accountRepository,
                                             RoomRepository contactManager) {
        return new AudioViewModel(application, accountRepository, contactManager);
    }
}
