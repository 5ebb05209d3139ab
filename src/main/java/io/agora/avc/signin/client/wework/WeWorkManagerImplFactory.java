/*
 * Builds a WeWorkManagerImpl from eight providers, one for each constructor parameter. create only
 * stores the providers in a new factory. get then draws one value from each provider and passes
 * them to newInstance, which calls the constructor in the same order. Each get builds a new
 * instance; any reuse comes from how the component wraps this factory.
 */
package io.agora.avc.signin.client.wework;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.common.event.EventBus;
import io.agora.avc.core.AppSettingsStore;
import io.agora.avc.core.DeveloperSettings;
import io.agora.avc.core.LocalUserRepository;
import io.agora.avc.core.RoomRepository;
import io.agora.avc.notice.NoticeCallback;
import io.agora.frame.data.IDataRepository;

import javax.inject.Provider;

/**
 * Dagger factory for WeWorkManagerImpl, the WeWorkManager; argument order follows its constructor.
 */
@DaggerGenerated
public final class WeWorkManagerImplFactory implements Factory<WeWorkManagerImpl> {
  /**
   * Providers are held rather than values, so nothing is resolved until get runs. The fields
   * follow the constructor's parameter order.
   */
  private final Provider<IDataRepository> dataRepositoryProvider;

  private final Provider<LocalUserRepository> userRepositoryProvider;

  private final Provider<DeveloperSettings> developerRepositoryProvider;

  private final Provider<AppSettingsStore> appConfigRepositoryProvider;

  private final Provider<EventBus> appEventBusProvider;

  private final Provider<NoticeCallback> noticeManagerProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<RoomManager> appControllerProvider;

  public WeWorkManagerImplFactory(Provider<IDataRepository> dataRepositoryProvider,
      Provider<LocalUserRepository> userRepositoryProvider,
      Provider<DeveloperSettings> developerRepositoryProvider,
      Provider<AppSettingsStore> appConfigRepositoryProvider, Provider<EventBus> appEventBusProvider,
      Provider<NoticeCallback> noticeManagerProvider,
      Provider<RoomRepository> roomRepositoryProvider, Provider<RoomManager> appControllerProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.developerRepositoryProvider = developerRepositoryProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.appEventBusProvider = appEventBusProvider;
    this.noticeManagerProvider = noticeManagerProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.appControllerProvider = appControllerProvider;
  }

  @Override
  public WeWorkManagerImpl get() {
    // The argument order must match newInstance exactly. All eight types differ, so a misordered
    // argument fails to compile rather than swapping silently. The constructor reads
    // developerRepository.getDeveloperConfig() at once to seed isEnabled, so the DeveloperSettings
    // provider must already be able to supply a value here.
    return newInstance(dataRepositoryProvider.get(), userRepositoryProvider.get(), developerRepositoryProvider.get(), appConfigRepositoryProvider.get(), appEventBusProvider.get(), noticeManagerProvider.get(), roomRepositoryProvider.get(), appControllerProvider.get());
  }

  public static WeWorkManagerImplFactory create(Provider<IDataRepository> dataRepositoryProvider,
      Provider<LocalUserRepository> userRepositoryProvider,
      Provider<DeveloperSettings> developerRepositoryProvider,
      Provider<AppSettingsStore> appConfigRepositoryProvider, Provider<EventBus> appEventBusProvider,
      Provider<NoticeCallback> noticeManagerProvider,
      Provider<RoomRepository> roomRepositoryProvider, Provider<RoomManager> appControllerProvider) {
    // No lookups happen here, so the factory can be created before any provider is able to supply
    // a value.
    return new WeWorkManagerImplFactory(dataRepositoryProvider, userRepositoryProvider, developerRepositoryProvider, appConfigRepositoryProvider, appEventBusProvider, noticeManagerProvider, roomRepositoryProvider, appControllerProvider);
  }

  public static WeWorkManagerImpl newInstance(IDataRepository dataRepository,
      LocalUserRepository userRepository, DeveloperSettings developerRepository,
      AppSettingsStore appConfigRepository, EventBus appEventBus, NoticeCallback noticeManager,
      RoomRepository roomRepository, RoomManager appController) {
    // Static so the component can construct the manager from values it already holds, bypassing
    // the providers. The call runs the constructor, including its immediate read of the developer
    // config.
    return new WeWorkManagerImpl(dataRepository, userRepository, developerRepository, appConfigRepository, appEventBus, noticeManager, roomRepository, appController);
  }
}
