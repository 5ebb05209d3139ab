/*
 * Supplies SignInClient instances to Dagger: the constructor keeps one provider per dependency,
 * and get pulls a value from each provider and passes them, in a fixed order, to newInstance,
 * which calls the SignInClient constructor. The static create method builds the factory from the
 * same providers. newInstance also lets callers build a client from ready values, with no
 * providers involved.
 */
package io.agora.avc.signin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.common.event.EventBus;
import io.agora.avc.core.DeveloperSettings;
import io.agora.avc.core.LocalUserRepository;
import io.agora.avc.core.RoomRepository;
import io.agora.avc.notice.NoticeCallback;
import io.agora.avc.signin.client.google.GoogleSignInManager;
import io.agora.avc.signin.client.wework.WeWorkManager;
import io.agora.frame.data.IDataRepository;

import javax.inject.Provider;

/**
 * Dagger factory for SignInClient.
 */
@DaggerGenerated
public final class CoordinatorFactory implements Factory<SignInClient> {
  /**
   * The nine provider fields hold dependencies for later; nothing is fetched until get runs, so
   * whether a value is shared depends on each provider.
   */
  private final Provider<IDataRepository> dataRepositoryProvider;

  private final Provider<LocalUserRepository> userRepositoryProvider;

  private final Provider<DeveloperSettings> developerRepositoryProvider;

  private final Provider<EventBus> appEventBusProvider;

  private final Provider<NoticeCallback> noticeManagerProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<RoomManager> appControllerProvider;

  private final Provider<GoogleSignInManager> googleSignInManagerProvider;

  private final Provider<WeWorkManager> weWorkManagerProvider;

  /**
   * Providers are stored without checks; a null provider fails only when get is called.
   */
  public CoordinatorFactory(Provider<IDataRepository> dataRepositoryProvider,
      Provider<LocalUserRepository> userRepositoryProvider,
      Provider<DeveloperSettings> developerRepositoryProvider, Provider<EventBus> appEventBusProvider,
      Provider<NoticeCallback> noticeManagerProvider, Provider<RoomRepository> roomRepositoryProvider,
      Provider<RoomManager> appControllerProvider,
      Provider<GoogleSignInManager> googleSignInManagerProvider,
      Provider<WeWorkManager> weWorkManagerProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.developerRepositoryProvider = developerRepositoryProvider;
    this.appEventBusProvider = appEventBusProvider;
    this.noticeManagerProvider = noticeManagerProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.appControllerProvider = appControllerProvider;
    this.googleSignInManagerProvider = googleSignInManagerProvider;
    this.weWorkManagerProvider = weWorkManagerProvider;
  }

  /**
   * Each call fetches all nine dependencies and constructs a new SignInClient, so single-instance
   * behaviour needs a caching provider around this factory.
   */
  @Override
  public SignInClient get() {
    // Arguments follow newInstance's parameter order; adding a dependency to SignInClient means
    // changing the fields, constructor, create, get and newInstance together.
    return newInstance(dataRepositoryProvider.get(), userRepositoryProvider.get(), developerRepositoryProvider.get(), appEventBusProvider.get(), noticeManagerProvider.get(), roomRepositoryProvider.get(), appControllerProvider.get(), googleSignInManagerProvider.get(), weWorkManagerProvider.get());
  }

  /**
   * create only forwards to the constructor, giving callers a static way to build the factory from
   * the providers.
   */
  public static CoordinatorFactory create(Provider<IDataRepository> dataRepositoryProvider,
      Provider<LocalUserRepository> userRepositoryProvider,
      Provider<DeveloperSettings> developerRepositoryProvider, Provider<EventBus> appEventBusProvider,
      Provider<NoticeCallback> noticeManagerProvider, Provider<RoomRepository> roomRepositoryProvider,
      Provider<RoomManager> appControllerProvider,
      Provider<GoogleSignInManager> googleSignInManagerProvider,
      Provider<WeWorkManager> weWorkManagerProvider) {
    return new CoordinatorFactory(dataRepositoryProvider, userRepositoryProvider, developerRepositoryProvider, appEventBusProvider, noticeManagerProvider, roomRepositoryProvider, appControllerProvider, googleSignInManagerProvider, weWorkManagerProvider);
  }

  /**
   * newInstance takes values that are already resolved and passes them straight to the
   * SignInClient constructor in the same order.
   */
  public static SignInClient newInstance(IDataRepository dataRepository,
      LocalUserRepository userRepository, DeveloperSettings developerRepository, EventBus appEventBus,
      NoticeCallback noticeManager, RoomRepository roomRepository, RoomManager appController,
      GoogleSignInManager googleSignInManager, WeWorkManager weWorkManager) {
    return new SignInClient(dataRepository, userRepository, developerRepository, appEventBus, noticeManager, roomRepository, appController, googleSignInManager, weWorkManager);
  }
}
