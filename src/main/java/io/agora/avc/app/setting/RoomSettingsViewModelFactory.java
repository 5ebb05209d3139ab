/*
 * Builds a RoomSettingsViewModel from seven dependencies, including a LogUploadApi and a
 * NoticeCallback. The same NoticeCallback type is also handed to MeetingViewModel and
 * AppController. The constructor and create store the providers, and get() resolves all seven and
 * passes them to newInstance, which calls the view model's constructor. Nothing is resolved until
 * get() runs, and each run gives a new view model.
 */
package io.agora.avc.app.setting;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.core.DeveloperSettings;
import io.agora.avc.core.LocalUserRepository;
import io.agora.avc.core.RoomRepository;
import io.agora.avc.logging.LogUploadApi;
import io.agora.avc.notice.NoticeCallback;

import javax.inject.Provider;

/**
 * Dagger factory for RoomSettingsViewModel; argument order follows its constructor.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomSettingsViewModelFactory implements Factory<RoomSettingsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RoomManager> appControllerProvider;

  private final Provider<LocalUserRepository> userRepositoryProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<DeveloperSettings> developerRepositoryProvider;

  private final Provider<LogUploadApi> logUploaderProvider;

  // Supplies the NoticeCallback, the seventh and last argument. The MeetingViewModel factory takes
  // the same type as its eighth argument.
  private final Provider<NoticeCallback> noticeManagerProvider;

  // Stores the providers only. Any null provider surfaces later, when get() runs.
  public RoomSettingsViewModelFactory(Provider<Application> applicationProvider,
      Provider<RoomManager> appControllerProvider,
      Provider<LocalUserRepository> userRepositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<DeveloperSettings> developerRepositoryProvider,
      Provider<LogUploadApi> logUploaderProvider, Provider<NoticeCallback> noticeManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appControllerProvider = appControllerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.developerRepositoryProvider = developerRepositoryProvider;
    this.logUploaderProvider = logUploaderProvider;
    this.noticeManagerProvider = noticeManagerProvider;
  }

  @Override
  public RoomSettingsViewModel get() {
    // Left-to-right evaluation resolves applicationProvider first and noticeManagerProvider
    // seventh. If one provider throws, the later providers are not called and no view model
    // exists.
    return newInstance(applicationProvider.get(), appControllerProvider.get(), userRepositoryProvider.get(), roomRepositoryProvider.get(), developerRepositoryProvider.get(), logUploaderProvider.get(), noticeManagerProvider.get());
  }

  public static RoomSettingsViewModelFactory create(Provider<Application> applicationProvider,
      Provider<RoomManager> appControllerProvider,
      Provider<LocalUserRepository> userRepositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<DeveloperSettings> developerRepositoryProvider,
      Provider<LogUploadApi> logUploaderProvider, Provider<NoticeCallback> noticeManagerProvider) {
    return new RoomSettingsViewModelFactory(applicationProvider, appControllerProvider, userRepositoryProvider, roomRepositoryProvider, developerRepositoryProvider, logUploaderProvider, noticeManagerProvider);
  }

  // The seven parameter types are distinct. Reordering the RoomSettingsViewModel constructor
  // therefore breaks compilation here instead of wiring an argument to the wrong slot.
  public static RoomSettingsViewModel newInstance(Application application, RoomManager appController,
      LocalUserRepository userRepository, RoomRepository roomRepository,
      DeveloperSettings developerRepository, LogUploadApi logUploader,
      NoticeCallback noticeManager) {
    return new RoomSettingsViewModel(application, appController, userRepository, roomRepository, developerRepository, logUploader, noticeManager);
  }
}
