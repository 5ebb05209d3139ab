/*
 * Builds VideoRatingManager for Dagger from five providers: the Application, the room repository,
 * the app event bus, a RoomManager held as appController and a NoticeCallback held as
 * noticeManager. get reads all five in constructor order and passes them to newInstance, which
 * calls the constructor. create is the static entry that wraps the providers in a new factory. A
 * new manager comes from each get, and nothing is cached here.
 */
package io.agora.avc.rating2;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.common.event.EventBus;
import io.agora.avc.core.RoomRepository;
import io.agora.avc.notice.NoticeCallback;

import javax.inject.Provider;

/**
 * Dagger factory for VideoRatingManager, the VideoRating.
 */
@DaggerGenerated
public final class VideoRatingManagerImplFactory implements Factory<VideoRatingManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<EventBus> appEventBusProvider;

  private final Provider<RoomManager> appControllerProvider;

  private final Provider<NoticeCallback> noticeManagerProvider;

  public VideoRatingManagerImplFactory(Provider<Application> applicationProvider,
      Provider<RoomRepository> roomRepositoryProvider, Provider<EventBus> appEventBusProvider,
      Provider<RoomManager> appControllerProvider, Provider<NoticeCallback> noticeManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.appEventBusProvider = appEventBusProvider;
    this.appControllerProvider = appControllerProvider;
    this.noticeManagerProvider = noticeManagerProvider;
  }

  @Override
  public VideoRatingManager get() {
    // Five provider lookups per call; one that throws stops construction before the rest are read.
    return newInstance(applicationProvider.get(), roomRepositoryProvider.get(), appEventBusProvider.get(), appControllerProvider.get(), noticeManagerProvider.get());
  }

  public static VideoRatingManagerImplFactory create(Provider<Application> applicationProvider,
      Provider<RoomRepository> roomRepositoryProvider, Provider<EventBus> appEventBusProvider,
      Provider<RoomManager> appControllerProvider, Provider<NoticeCallback> noticeManagerProvider) {
    return new VideoRatingManagerImplFactory(applicationProvider, roomRepositoryProvider, appEventBusProvider, appControllerProvider, noticeManagerProvider);
  }

  public static VideoRatingManager newInstance(Application application,
      RoomRepository roomRepository, EventBus appEventBus, RoomManager appController,
      NoticeCallback noticeManager) {
    return new VideoRatingManager(application, roomRepository, appEventBus, appController, noticeManager);
  }
}
