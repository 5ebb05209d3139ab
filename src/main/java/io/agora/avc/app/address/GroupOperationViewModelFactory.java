/*
 * Builds GroupOperationViewModel from an Application and a RoomManager, each taken from its own
 * provider when get runs. get reads both providers in that order and hands the values to
 * newInstance, the one caller of the view model constructor; create and the constructor only store
 * the providers.
 */
package io.agora.avc.app.address;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;

import javax.inject.Provider;

@DaggerGenerated
public final class GroupOperationViewModelFactory implements Factory<GroupOperationViewModel> {
    private final Provider<Application> applicationProvider;

    private final Provider<RoomManager> appControllerProvider;

    public GroupOperationViewModelFactory(
            Provider<Application> applicationProvider,
            Provider<RoomManager> appControllerProvider) {
        this.applicationProvider = applicationProvider;
        this.appControllerProvider = appControllerProvider;
    }

    @Override
    public GroupOperationViewModel get() {
        // Each call asks both providers again, so the result reflects whatever they supply at that
        // moment.
        return newInstance(applicationProvider.get(), appControllerProvider.get());
    }

    public static GroupOperationViewModelFactory create(
            Provider<Application> applicationProvider,
            Provider<RoomManager> appControllerProvider) {
        return new GroupOperationViewModelFactory(applicationProvider, appControllerProvider);
    }

    public static GroupOperationViewModel newInstance(Application application,
                                                      RoomManager appController) {
        return new GroupOperationViewModel(application, appController);
    }
}
