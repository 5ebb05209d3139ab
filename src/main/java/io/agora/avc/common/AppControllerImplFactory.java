/*
 * Builds an AppController from eighteen dependencies: a VlrClient, an EventBus, repositories,
 * notice and push types, media playback, log upload and app upgrade. The constructor and create
 * only store the providers. get() resolves all eighteen and passes them to newInstance, the one
 * place AppController's constructor is called. Unlike every view model factory in the app
 * packages, this one takes no Application. It is the only factory here that receives the EventBus
 * together with the NoticeCallback and the NoticeStore.
 */
package io.agora.avc.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.event.EventBus;
import io.agora.avc.common.media.MediaPlayApi;
import io.agora.avc.common.vlr.VlrClient;
import io.agora.avc.core.AddressBook;
import io.agora.avc.core.AppSettingsStore;
import io.agora.avc.core.IssueRepository;
import io.agora.avc.core.LocalUserRepository;
import io.agora.avc.core.MessageQueue;
import io.agora.avc.core.NoticeStore;
import io.agora.avc.core.RoomRepository;
import io.agora.avc.logging.LogUploadApi;
import io.agora.avc.manager.upgrade.AppUpgradeManager;
import io.agora.avc.notice.NoticeCallback;
import io.agora.avc.prefs.PreferenceStore;
import io.agora.avc.push.PushDataSource;
import io.agora.avc.push.PushManager;
import io.agora.avc.quality.QualityReporter;
import io.agora.avc.time.TimeProvider;

import javax.inject.Provider;

/**
 * Dagger factory for AppController, the RoomManager at the centre of the graph. The 18 arguments
 * are in the order of its constructor.
 */
@DaggerGenerated
public final class AppControllerImplFactory implements Factory<AppController> {
  /**
   * Supplies the VlrClient, the first constructor argument and the first provider that get()
   * resolves.
   */
  private final Provider<VlrClient> vlrClientProvider;

  private final Provider<EventBus> appEventBusProvider;

  private final Provider<LocalUserRepository> userRepositoryProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<MessageQueue> chatRepositoryProvider;

  private final Provider<TimeProvider> timeManagerProvider;

  private final Provider<QualityReporter> qualityManagerProvider;

  private final Provider<NoticeCallback> noticeManagerProvider;

  private final Provider<AppSettingsStore> appConfigRepositoryProvider;

  private final Provider<IssueRepository> problemRepositoryProvider;

  /**
   * Supplies the PreferenceStore, the eleventh argument.
   */
  private final Provider<PreferenceStore> spLiteProvider;

  private final Provider<PushDataSource> pushDataRepositoryProvider;

  private final Provider<AddressBook> addressBookRepositoryProvider;

  private final Provider<NoticeStore> notificationRepositoryProvider;

  private final Provider<MediaPlayApi> mediaPlayerProvider;

  private final Provider<LogUploadApi> logUploaderProvider;

  private final Provider<AppUpgradeManager> appUpgradeManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  /**
   * Stores all eighteen providers without calling any of them. Constructing this factory therefore
   * creates no dependency and cannot fail inside a provider. A null provider is found only when
   * get() dereferences it.
   */
  public AppControllerImplFactory(Provider<VlrClient> vlrClientProvider,
      Provider<EventBus> appEventBusProvider, Provider<LocalUserRepository> userRepositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider, Provider<MessageQueue> chatRepositoryProvider,
      Provider<TimeProvider> timeManagerProvider, Provider<QualityReporter> qualityManagerProvider,
      Provider<NoticeCallback> noticeManagerProvider,
      Provider<AppSettingsStore> appConfigRepositoryProvider,
      Provider<IssueRepository> problemRepositoryProvider, Provider<PreferenceStore> spLiteProvider,
      Provider<PushDataSource> pushDataRepositoryProvider,
      Provider<AddressBook> addressBookRepositoryProvider,
      Provider<NoticeStore> notificationRepositoryProvider,
      Provider<MediaPlayApi> mediaPlayerProvider, Provider<LogUploadApi> logUploaderProvider,
      Provider<AppUpgradeManager> appUpgradeManagerProvider, Provider<PushManager> pushManagerProvider) {
    this.vlrClientProvider = vlrClientProvider;
    this.appEventBusProvider = appEventBusProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.timeManagerProvider = timeManagerProvider;
    this.qualityManagerProvider = qualityManagerProvider;
    this.noticeManagerProvider = noticeManagerProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.problemRepositoryProvider = problemRepositoryProvider;
    this.spLiteProvider = spLiteProvider;
    this.pushDataRepositoryProvider = pushDataRepositoryProvider;
    this.addressBookRepositoryProvider = addressBookRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
    this.logUploaderProvider = logUploaderProvider;
    this.appUpgradeManagerProvider = appUpgradeManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
  }

  @Override
  public AppController get() {
    // Java evaluates these eighteen arguments left to right. vlrClientProvider is resolved first,
    // noticeManagerProvider eighth and pushManagerProvider last. If any provider throws, the
    // providers after it are not called and no AppController is made. Every call builds a new
    // AppController, so a single shared instance has to come from how this factory is wrapped.
    return newInstance(vlrClientProvider.get(), appEventBusProvider.get(), userRepositoryProvider.get(), roomRepositoryProvider.get(), chatRepositoryProvider.get(), timeManagerProvider.get(), qualityManagerProvider.get(), noticeManagerProvider.get(), appConfigRepositoryProvider.get(), problemRepositoryProvider.get(), spLiteProvider.get(), pushDataRepositoryProvider.get(), addressBookRepositoryProvider.get(), notificationRepositoryProvider.get(), mediaPlayerProvider.get(), logUploaderProvider.get(), appUpgradeManagerProvider.get(), pushManagerProvider.get());
  }

  /**
   * Returns a new factory on each call. AppEventBusModule.create, by contrast, returns its one
   * held instance.
   */
  public static AppControllerImplFactory create(Provider<VlrClient> vlrClientProvider,
      Provider<EventBus> appEventBusProvider, Provider<LocalUserRepository> userRepositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider, Provider<MessageQueue> chatRepositoryProvider,
      Provider<TimeProvider> timeManagerProvider, Provider<QualityReporter> qualityManagerProvider,
      Provider<NoticeCallback> noticeManagerProvider,
      Provider<AppSettingsStore> appConfigRepositoryProvider,
      Provider<IssueRepository> problemRepositoryProvider, Provider<PreferenceStore> spLiteProvider,
      Provider<PushDataSource> pushDataRepositoryProvider,
      Provider<AddressBook> addressBookRepositoryProvider,
      Provider<NoticeStore> notificationRepositoryProvider,
      Provider<MediaPlayApi> mediaPlayerProvider, Provider<LogUploadApi> logUploaderProvider,
      Provider<AppUpgradeManager> appUpgradeManagerProvider, Provider<PushManager> pushManagerProvider) {
    return new AppControllerImplFactory(vlrClientProvider, appEventBusProvider, userRepositoryProvider, roomRepositoryProvider, chatRepositoryProvider, timeManagerProvider, qualityManagerProvider, noticeManagerProvider, appConfigRepositoryProvider, problemRepositoryProvider, spLiteProvider, pushDataRepositoryProvider, addressBookRepositoryProvider, notificationRepositoryProvider, mediaPlayerProvider, logUploaderProvider, appUpgradeManagerProvider, pushManagerProvider);
  }

  /**
   * Lets callers build an AppController from objects they already hold. The eighteen parameter
   * types are pairwise distinct. Moving a parameter in AppController's constructor therefore makes
   * this call fail to compile rather than pass, say, the NoticeStore where the NoticeCallback
   * belongs.
   */
  public static AppController newInstance(VlrClient vlrClient, EventBus appEventBus,
      LocalUserRepository userRepository, RoomRepository roomRepository, MessageQueue chatRepository,
      TimeProvider timeManager, QualityReporter qualityManager, NoticeCallback noticeManager,
      AppSettingsStore appConfigRepository, IssueRepository problemRepository,
      PreferenceStore spLite, PushDataSource pushDataRepository, AddressBook addressBookRepository,
      NoticeStore notificationRepository, MediaPlayApi mediaPlayer, LogUploadApi logUploader,
      AppUpgradeManager appUpgradeManager, PushManager pushManager) {
    // Arguments follow the same order as newInstance's parameters, so the two lists must change
    // together.
    return new AppController(vlrClient, appEventBus, userRepository, roomRepository, chatRepository, timeManager, qualityManager, noticeManager, appConfigRepository, problemRepository, spLite, pushDataRepository, addressBookRepository, notificationRepository, mediaPlayer, logUploader, appUpgradeManager, pushManager);
  }
}
