package io.agora.avc.app.address;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;

import javax.inject.Provider;

/**
 * Builds GroupOperationViewModel from the application and the RoomManager provider.
 */
@DaggerGenerated
public final class GroupOperationViewModelFactory implements Factory<GroupOperationViewModel> {
    private final Provider<Application> applicationProvider;

    private final Provider<RoomManager> accountRepositoryProvider;

    public GroupOperationViewModelFactory(
            Provider<Application> applicationProvider,
            Provider<RoomManager> accountRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    @Override
    public GroupOperationViewModel get() {
        // Each call resolves both providers and returns a new view model, with no caching.
        return newInstance(applicationProvider.get(), accountRepositoryProvider.get());
    }

    public static GroupOperationViewModelFactory create(
            Provider<Application> applicationProvider,
            Provider<RoomManager> accountRepositoryProvider) {
        return new GroupOperationViewModelFactory(applicationProvider, accountRepositoryProvider);
    }

    public static GroupOperationViewModel newInstance(Application application,
                                                      RoomManager accountRepository) {
        return new GroupOperationViewModel(application, accountRepository);
    }
}
