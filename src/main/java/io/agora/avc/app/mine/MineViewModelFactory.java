/*
 * Builds a MineViewModel from eight provided dependencies, including a LogUploadApi, a
 * SignInController and a VideoSettings. The providers are stored at construction and only resolved
 * when get() runs. get() passes the eight resolved values, in constructor order, to newInstance,
 * which calls the view model's constructor. create is a plain static route to the constructor, and
 * each get() yields a fresh view model.
 */
package io.agora.avc.app.mine;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.core.AppSettingsStore;
import io.agora.avc.core.DeveloperSettings;
import io.agora.avc.core.LocalUserRepository;
import io.agora.avc.core.VideoSettings;
import io.agora.avc.logging.LogUploadApi;
import io.agora.avc.signin.SignInController;

import javax.inject.Provider;

/**
 * Dagger factory for MineViewModel; argument order follows its constructor.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MineViewModelFactory implements Factory<MineViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RoomManager> appControllerProvider;

  private final Provider<LocalUserRepository> userRepositoryProvider;

  // Supplies the VideoSettings, the fourth argument to both newInstance and the view model
  // constructor.
  private final Provider<VideoSettings> mediaConfigRepositoryProvider;

  private final Provider<AppSettingsStore> appConfigRepositoryProvider;

  private final Provider<LogUploadApi> logUploaderProvider;

  private final Provider<DeveloperSettings> developerRepositoryProvider;

  private final Provider<SignInController> signInManagerProvider;

  // Only stores the providers and calls none of them. Resolution, and any failure it raises, is
  // deferred to get().
  public MineViewModelFactory(Provider<Application> applicationProvider,
      Provider<RoomManager> appControllerProvider,
      Provider<LocalUserRepository> userRepositoryProvider,
      Provider<VideoSettings> mediaConfigRepositoryProvider,
      Provider<AppSettingsStore> appConfigRepositoryProvider,
      Provider<LogUploadApi> logUploaderProvider,
      Provider<DeveloperSettings> developerRepositoryProvider,
      Provider<SignInController> signInManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appControllerProvider = appControllerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.mediaConfigRepositoryProvider = mediaConfigRepositoryProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.logUploaderProvider = logUploaderProvider;
    this.developerRepositoryProvider = developerRepositoryProvider;
    this.signInManagerProvider = signInManagerProvider;
  }

  @Override
  public MineViewModel get() {
    // Arguments are evaluated left to right, so applicationProvider is resolved first and
    // signInManagerProvider eighth. An exception from any provider leaves the later ones
    // unresolved and returns no view model.
    return newInstance(applicationProvider.get(), appControllerProvider.get(), userRepositoryProvider.get(), mediaConfigRepositoryProvider.get(), appConfigRepositoryProvider.get(), logUploaderProvider.get(), developerRepositoryProvider.get(), signInManagerProvider.get());
  }

  // Creates a new factory per call. Two calls give two factories that share only the providers
  // passed in.
  public static MineViewModelFactory create(Provider<Application> applicationProvider,
      Provider<RoomManager> appControllerProvider,
      Provider<LocalUserRepository> userRepositoryProvider,
      Provider<VideoSettings> mediaConfigRepositoryProvider,
      Provider<AppSettingsStore> appConfigRepositoryProvider,
      Provider<LogUploadApi> logUploaderProvider,
      Provider<DeveloperSettings> developerRepositoryProvider,
      Provider<SignInController> signInManagerProvider) {
    return new MineViewModelFactory(applicationProvider, appControllerProvider, userRepositoryProvider, mediaConfigRepositoryProvider, appConfigRepositoryProvider, logUploaderProvider, developerRepositoryProvider, signInManagerProvider);
  }

  // The eight parameter types are all distinct. The compiler therefore rejects any call, or any
  // change to MineViewModel's constructor, that puts an argument in the wrong position.
  public static MineViewModel newInstance(Application application, RoomManager appController,
      LocalUserRepository userRepository, VideoSettings mediaConfigRepository,
      AppSettingsStore appConfigRepository, LogUploadApi logUploader,
      DeveloperSettings developerRepository, SignInController signInManager) {
    return new MineViewModel(application, appController, userRepository, mediaConfigRepository, appConfigRepository, logUploader, developerRepository, signInManager);
  }
}
