/*
 * Constructs EnterViewModel instances for Dagger from eight dependencies: Application,
 * RoomManager, VideoSettings, AppSettingsStore, LocalUserRepository, RoomRepository, AccountInfo
 * and EventBus. The providers are stored once, by the constructor or the static create method.
 * Each get() then pulls one value from every provider and passes them in constructor order to
 * newInstance, which returns a new view model. The factory holds no other state, so calling get()
 * twice yields two separate view models.
 */
package io.agora.avc.app.enter;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.common.event.EventBus;
import io.agora.avc.core.AccountInfo;
import io.agora.avc.core.AppSettingsStore;
import io.agora.avc.core.LocalUserRepository;
import io.agora.avc.core.RoomRepository;
import io.agora.avc.core.VideoSettings;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnterViewModelFactory implements Factory<EnterViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RoomManager> dataRepositoryProvider;

  private final Provider<VideoSettings> accountServiceProvider;

  private final Provider<AppSettingsStore> deviceServiceProvider;

  private final Provider<LocalUserRepository> contactServiceProvider;

  private final Provider<RoomRepository> sessionManagerProvider;

  private final Provider<AccountInfo> notificationServiceProvider;

  private final Provider<EventBus> configRepositoryProvider;

  // The eight providers have eight distinct types, so a wrong argument order is rejected by the
  // compiler. No null checks are done, and a null provider fails only when get() calls it.
  public EnterViewModelFactory(Provider<Application> applicationProvider,
      Provider<RoomManager> dataRepositoryProvider,
      Provider<VideoSettings> accountServiceProvider,
      Provider<AppSettingsStore> deviceServiceProvider,
      Provider<LocalUserRepository> contactServiceProvider,
      Provider<RoomRepository> sessionManagerProvider,
      Provider<AccountInfo> notificationServiceProvider,
      Provider<EventBus> configRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.contactServiceProvider = contactServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public EnterViewModel get() {
    // Arguments are evaluated left to right, so the providers are queried in field order. If one
    // throws, for example the RoomRepository provider, the AccountInfo and EventBus providers are
    // never called and no view model is built.
    return newInstance(applicationProvider.get(), dataRepositoryProvider.get(), accountServiceProvider.get(), deviceServiceProvider.get(), contactServiceProvider.get(), sessionManagerProvider.get(), notificationServiceProvider.get(), configRepositoryProvider.get());
  }

  public static EnterViewModelFactory create(Provider<Application> applicationProvider,
      Provider<RoomManager> dataRepositoryProvider,
      Provider<VideoSettings> accountServiceProvider,
      Provider<AppSettingsStore> deviceServiceProvider,
      Provider<LocalUserRepository> contactServiceProvider,
      Provider<RoomRepository> sessionManagerProvider,
      Provider<AccountInfo> notificationServiceProvider,
      Provider<EventBus> configRepositoryProvider) {
    // This takes the same eight providers, in the same order, as the constructor it delegates to.
    return new EnterViewModelFactory(applicationProvider, dataRepositoryProvider, accountServiceProvider, deviceServiceProvider, contactServiceProvider, sessionManagerProvider, notificationServiceProvider, configRepositoryProvider);
  }

  // Being static, this also lets the view model be created from eight ready objects without
  // providers, and its parameter list mirrors the EnterViewModel constructor one to one.
  public static EnterViewModel newInstance(Application application, RoomManager dataRepository,
      VideoSettings accountService, AppSettingsStore deviceService,
      LocalUserRepository contactService, RoomRepository sessionManager,
      AccountInfo notificationService, EventBus configRepository) {
    return new EnterViewModel(application, dataRepository, accountService, deviceService, contactService, sessionManager, notificationService, configRepository);
  }
}
