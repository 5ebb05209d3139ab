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
 * Dagger factory for SignInClient. Field names don't match their types: for example,
 * eventBusProvider supplies a RoomRepository and remoteDataSourceProvider supplies an EventBus. Go
 * by the declared type, not by the name.
 */
@DaggerGenerated
public final class CoordinatorFactory implements Factory<SignInClient> {
  private final Provider<IDataRepository> dataRepositoryProvider;

  private final Provider<LocalUserRepository> settingsStoreProvider;

  private final Provider<DeveloperSettings> sessionStoreProvider;

  private final Provider<EventBus> remoteDataSourceProvider;

  private final Provider<NoticeCallback> imageLoaderProvider;

  private final Provider<RoomRepository> eventBusProvider;

  private final Provider<RoomManager> localDataSourceProvider;

  private final Provider<GoogleSignInManager> taskSchedulerProvider;

  private final Provider<WeWorkManager> navigationControllerProvider;

  /**
   * Arguments are in the same positional order as SignInClient's constructor; reordering them
   * without changing that constructor would pass values to the wrong parameters wherever types
   * coincide.
   */
  public CoordinatorFactory(Provider<IDataRepository> dataRepositoryProvider,
      Provider<LocalUserRepository> settingsStoreProvider,
      Provider<DeveloperSettings> sessionStoreProvider, Provider<EventBus> remoteDataSourceProvider,
      Provider<NoticeCallback> imageLoaderProvider, Provider<RoomRepository> eventBusProvider,
      Provider<RoomManager> localDataSourceProvider,
      Provider<GoogleSignInManager> taskSchedulerProvider,
      Provider<WeWorkManager> navigationControllerProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.eventBusProvider = eventBusProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  @Override
  public SignInClient get() {
    // Calls get() on every provider each time, so unscoped dependencies are newly created for
    // every SignInClient; scoped ones are shared.
    return newInstance(dataRepositoryProvider.get(), settingsStoreProvider.get(), sessionStoreProvider.get(), remoteDataSourceProvider.get(), imageLoaderProvider.get(), eventBusProvider.get(), localDataSourceProvider.get(), taskSchedulerProvider.get(), navigationControllerProvider.get());
  }

  public static CoordinatorFactory create(Provider<IDataRepository> dataRepositoryProvider,
      Provider<LocalUserRepository> settingsStoreProvider,
      Provider<DeveloperSettings> sessionStoreProvider, Provider<EventBus> remoteDataSourceProvider,
      Provider<NoticeCallback> imageLoaderProvider, Provider<RoomRepository> eventBusProvider,
      Provider<RoomManager> localDataSourceProvider,
      Provider<GoogleSignInManager> taskSchedulerProvider,
      Provider<WeWorkManager> navigationControllerProvider) {
    return new CoordinatorFactory(dataRepositoryProvider, settingsStoreProvider, sessionStoreProvider, remoteDataSourceProvider, imageLoaderProvider, eventBusProvider, localDataSourceProvider, taskSchedulerProvider, navigationControllerProvider);
  }

  /**
   * Builds a SignInClient directly from resolved instances. The argument order must match
   * SignInClient's constructor.
   */
  public static SignInClient newInstance(IDataRepository dataRepository,
      LocalUserRepository settingsStore, DeveloperSettings sessionStore, EventBus remoteDataSource,
      NoticeCallback imageLoader, RoomRepository eventBus, RoomManager localDataSource,
      GoogleSignInManager taskScheduler, WeWorkManager navigationController) {
    return new SignInClient(dataRepository, settingsStore, sessionStore, remoteDataSource, imageLoader, eventBus, localDataSource, taskScheduler, navigationController);
  }
}
