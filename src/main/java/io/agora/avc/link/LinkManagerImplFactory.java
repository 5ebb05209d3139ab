/*
 * Supplies LinkManager from four providers: the data layer, the room repository, the app EventBus
 * and the NoticeCallback. create() wraps the providers once. Each get() asks all four for a value
 * and hands them to newInstance, so every call gives a new LinkManager unless the component scopes
 * this factory.
 */
package io.agora.avc.link;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.event.EventBus;
import io.agora.avc.core.RoomRepository;
import io.agora.avc.notice.NoticeCallback;
import io.agora.frame.data.IDataRepository;

import javax.inject.Provider;

/**
 * Dagger factory for LinkManager, the LinkActions.
 */
@DaggerGenerated
public final class LinkManagerImplFactory implements Factory<LinkManager> {
  private final Provider<IDataRepository> dataRepositoryProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<EventBus> appEventBusProvider;

  private final Provider<NoticeCallback> noticeManagerProvider;

  public LinkManagerImplFactory(Provider<IDataRepository> dataRepositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider, Provider<EventBus> appEventBusProvider,
      Provider<NoticeCallback> noticeManagerProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.appEventBusProvider = appEventBusProvider;
    this.noticeManagerProvider = noticeManagerProvider;
  }

  @Override
  public LinkManager get() {
    // Argument order follows LinkManager's constructor: IDataRepository first, then
    // RoomRepository, EventBus and NoticeCallback.
    return newInstance(dataRepositoryProvider.get(), roomRepositoryProvider.get(), appEventBusProvider.get(), noticeManagerProvider.get());
  }

  public static LinkManagerImplFactory create(Provider<IDataRepository> dataRepositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider, Provider<EventBus> appEventBusProvider,
      Provider<NoticeCallback> noticeManagerProvider) {
    return new LinkManagerImplFactory(dataRepositoryProvider, roomRepositoryProvider, appEventBusProvider, noticeManagerProvider);
  }

  /**
   * Builds a LinkManager from values already in hand, bypassing the providers.
   */
  public static LinkManager newInstance(IDataRepository dataRepository,
      RoomRepository roomRepository, EventBus appEventBus, NoticeCallback noticeManager) {
    return new LinkManager(dataRepository, roomRepository, appEventBus, noticeManager);
  }
}
