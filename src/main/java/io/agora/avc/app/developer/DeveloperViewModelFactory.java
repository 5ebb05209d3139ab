/*
 * Builds DeveloperViewModel objects for Dagger from six providers: Application, RoomManager,
 * AppSettingsStore, DeveloperSettings, SignInController and EventBus. The constructor or the
 * static create method stores the providers. Each get() queries all of them in that order and
 * passes the results to newInstance, which calls the view model constructor. The factory keeps no
 * instance, so repeated get() calls give separate view models, while any sharing of the
 * dependencies depends on how each provider is bound.
 */
package io.agora.avc.app.developer;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.common.event.EventBus;
import io.agora.avc.core.AppSettingsStore;
import io.agora.avc.core.DeveloperSettings;
import io.agora.avc.signin.SignInController;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeveloperViewModelFactory implements Factory<DeveloperViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RoomManager> dataRepositoryProvider;

  private final Provider<AppSettingsStore> deviceServiceProvider;

  private final Provider<DeveloperSettings> profileServiceProvider;

  private final Provider<SignInController> reportStoreProvider;

  private final Provider<EventBus> configRepositoryProvider;

  // Each of the six parameters has a distinct type, so passing the providers in the wrong order
  // fails at compile time rather than mixing up dependencies.
  public DeveloperViewModelFactory(Provider<Application> applicationProvider,
      Provider<RoomManager> dataRepositoryProvider,
      Provider<AppSettingsStore> deviceServiceProvider,
      Provider<DeveloperSettings> profileServiceProvider,
      Provider<SignInController> reportStoreProvider,
      Provider<EventBus> configRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.reportStoreProvider = reportStoreProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public DeveloperViewModel get() {
    // A new DeveloperViewModel is built on every call. The arguments are evaluated left to right,
    // so an exception from one provider leaves the later ones unqueried.
    return newInstance(applicationProvider.get(), dataRepositoryProvider.get(), deviceServiceProvider.get(), profileServiceProvider.get(), reportStoreProvider.get(), configRepositoryProvider.get());
  }

  public static DeveloperViewModelFactory create(Provider<Application> applicationProvider,
      Provider<RoomManager> dataRepositoryProvider,
      Provider<AppSettingsStore> deviceServiceProvider,
      Provider<DeveloperSettings> profileServiceProvider,
      Provider<SignInController> reportStoreProvider,
      Provider<EventBus> configRepositoryProvider) {
    return new DeveloperViewModelFactory(applicationProvider, dataRepositoryProvider, deviceServiceProvider, profileServiceProvider, reportStoreProvider, configRepositoryProvider);
  }

  // This can be called directly with ready objects, bypassing the providers, and get() is a thin
  // wrapper around it.
  public static DeveloperViewModel newInstance(Application application,
      RoomManager dataRepository, AppSettingsStore deviceService, DeveloperSettings profileService,
      SignInController reportStore, EventBus configRepository) {
    return new DeveloperViewModel(application, dataRepository, deviceService, profileService, reportStore, configRepository);
  }
}
