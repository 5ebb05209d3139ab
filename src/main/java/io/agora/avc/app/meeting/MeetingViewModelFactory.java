/*
 * Builds a MeetingViewModel from eleven dependencies, each held behind a javax.inject Provider.
 * The constructor stores the providers, and create simply wraps that constructor. get() then
 * resolves all eleven providers in parameter order and hands the values to newInstance, the only
 * place the MeetingViewModel constructor is called. Calls share nothing but the stored providers,
 * so each get() returns a new view model. Whether two view models share a dependency depends on
 * what each provider returns.
 */
package io.agora.avc.app.meeting;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.core.AppSettingsStore;
import io.agora.avc.core.DeveloperSettings;
import io.agora.avc.core.MessageQueue;
import io.agora.avc.core.NoticeStore;
import io.agora.avc.core.RoomRepository;
import io.agora.avc.dump.audio.AudioDumper;
import io.agora.avc.notice.NoticeCallback;
import io.agora.avc.notice.manager.NoticeManager;
import io.agora.avc.rating2.VideoRating;

import javax.inject.Provider;

/**
 * Dagger factory for MeetingViewModel. NoticeCallback posts in-meeting notices; the notice.manager
 * NoticeManager keeps the notification list. They are different types and must not be swapped.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeetingViewModelFactory implements Factory<MeetingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RoomManager> appControllerProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  // Supplies the MessageQueue, which is the fourth constructor argument even though the field
  // carries a different name.
  private final Provider<MessageQueue> chatRepositoryProvider;

  private final Provider<VideoRating> videoRatingManagerProvider;

  private final Provider<AudioDumper> audioDumperProvider;

  private final Provider<DeveloperSettings> developerRepositoryProvider;

  // Supplies the NoticeCallback, the eighth argument. The NoticeManager comes from
  // notificationManagerProvider, the eleventh and last.
  private final Provider<NoticeCallback> noticeManagerProvider;

  private final Provider<AppSettingsStore> appConfigRepositoryProvider;

  private final Provider<NoticeStore> notificationRepositoryProvider;

  private final Provider<NoticeManager> notificationManagerProvider;

  // Stores the providers without checking them or calling any of them. Building the factory
  // therefore creates no dependency. A null provider only surfaces as a NullPointerException at
  // the first get(), not here.
  public MeetingViewModelFactory(Provider<Application> applicationProvider,
      Provider<RoomManager> appControllerProvider, Provider<RoomRepository> roomRepositoryProvider,
      Provider<MessageQueue> chatRepositoryProvider,
      Provider<VideoRating> videoRatingManagerProvider, Provider<AudioDumper> audioDumperProvider,
      Provider<DeveloperSettings> developerRepositoryProvider,
      Provider<NoticeCallback> noticeManagerProvider,
      Provider<AppSettingsStore> appConfigRepositoryProvider,
      Provider<NoticeStore> notificationRepositoryProvider,
      Provider<NoticeManager> notificationManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appControllerProvider = appControllerProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.videoRatingManagerProvider = videoRatingManagerProvider;
    this.audioDumperProvider = audioDumperProvider;
    this.developerRepositoryProvider = developerRepositoryProvider;
    this.noticeManagerProvider = noticeManagerProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public MeetingViewModel get() {
    // Java evaluates arguments left to right, so the providers are resolved in constructor order:
    // applicationProvider first and notificationManagerProvider eleventh. If a provider throws,
    // the providers after it are never called and no view model is built. Each call resolves all
    // eleven providers again.
    return newInstance(applicationProvider.get(), appControllerProvider.get(), roomRepositoryProvider.get(), chatRepositoryProvider.get(), videoRatingManagerProvider.get(), audioDumperProvider.get(), developerRepositoryProvider.get(), noticeManagerProvider.get(), appConfigRepositoryProvider.get(), notificationRepositoryProvider.get(), notificationManagerProvider.get());
  }

  // Returns a new factory on every call with no caching. AppEventBusModule.create, by contrast,
  // hands back one held instance.
  public static MeetingViewModelFactory create(Provider<Application> applicationProvider,
      Provider<RoomManager> appControllerProvider, Provider<RoomRepository> roomRepositoryProvider,
      Provider<MessageQueue> chatRepositoryProvider,
      Provider<VideoRating> videoRatingManagerProvider, Provider<AudioDumper> audioDumperProvider,
      Provider<DeveloperSettings> developerRepositoryProvider,
      Provider<NoticeCallback> noticeManagerProvider,
      Provider<AppSettingsStore> appConfigRepositoryProvider,
      Provider<NoticeStore> notificationRepositoryProvider,
      Provider<NoticeManager> notificationManagerProvider) {
    return new MeetingViewModelFactory(applicationProvider, appControllerProvider, roomRepositoryProvider, chatRepositoryProvider, videoRatingManagerProvider, audioDumperProvider, developerRepositoryProvider, noticeManagerProvider, appConfigRepositoryProvider, notificationRepositoryProvider, notificationManagerProvider);
  }

  // Takes objects that are already resolved, so a caller holding them can skip the providers. All
  // eleven parameter types differ. Reordering MeetingViewModel's constructor parameters therefore
  // makes this call fail to compile rather than bind an argument to the wrong slot.
  public static MeetingViewModel newInstance(Application application, RoomManager appController,
      RoomRepository roomRepository, MessageQueue chatRepository, VideoRating videoRatingManager,
      AudioDumper audioDumper, DeveloperSettings developerRepository, NoticeCallback noticeManager,
      AppSettingsStore appConfigRepository, NoticeStore notificationRepository,
      NoticeManager notificationManager) {
    return new MeetingViewModel(application, appController, roomRepository, chatRepository, videoRatingManager, audioDumper, developerRepository, noticeManager, appConfigRepository, notificationRepository, notificationManager);
  }
}
