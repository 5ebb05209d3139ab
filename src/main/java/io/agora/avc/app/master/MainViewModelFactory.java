/*
 * Builds MainViewModel for Dagger from nineteen providers. The constructor and create store one
 * Provider per dependency and call none of them. get then asks every provider for its value at
 * that moment and hands the results, position by position, to newInstance, which calls the
 * MainViewModel constructor. newInstance also lets code that already holds the dependencies build
 * the model without providers. Whether each get receives a new or a shared dependency depends on
 * how each provider is bound, not on this factory.
 */
package io.agora.avc.app.master;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.common.event.EventBus;
import io.agora.avc.core.AccountInfo;
import io.agora.avc.core.AppSettingsStore;
import io.agora.avc.core.LocalUserRepository;
import io.agora.avc.core.RoomRepository;
import io.agora.avc.dump.audio.AudioDumper;
import io.agora.avc.issue.IssueRepository;
import io.agora.avc.link.LinkActions;
import io.agora.avc.logging.LogUploadApi;
import io.agora.avc.manager.upgrade.AppUpgradeManager;
import io.agora.avc.notice.NoticeCallback;
import io.agora.avc.push.PushManager;
import io.agora.avc.quality.QualityReporter;
import io.agora.avc.rating.CallRatingController;
import io.agora.avc.rating2.VideoRating;
import io.agora.avc.report.BiReporter;
import io.agora.avc.signin.SignInController;

import javax.inject.Provider;

/**
 * Dagger factory for MainViewModel, the activity-wide view model. The 19 arguments are in the order
 * of its constructor; the bug reporter slot is the issue IssueRepository.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModelFactory implements Factory<MainViewModel> {
  // Each field keeps one provider unresolved until get. Field names and provided types don't
  // always read alike (appControllerProvider supplies a RoomManager, equipmentRepositoryProvider
  // an AccountInfo), so pair a field with its constructor slot by type and position, not by name.
  private final Provider<Application> applicationProvider;

  private final Provider<RoomManager> appControllerProvider;

  private final Provider<LocalUserRepository> userRepositoryProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<AppSettingsStore> appConfigRepositoryProvider;

  private final Provider<AccountInfo> equipmentRepositoryProvider;

  private final Provider<LinkActions> linkManagerProvider;

  private final Provider<LogUploadApi> logUploaderProvider;

  private final Provider<QualityReporter> qualityManagerProvider;

  private final Provider<SignInController> signInManagerProvider;

  private final Provider<VideoRating> videoRatingManagerProvider;

  private final Provider<IssueRepository> bugReporterProvider;

  private final Provider<BiReporter> biManagerProvider;

  private final Provider<EventBus> appEventBusProvider;

  private final Provider<AppUpgradeManager> appUpgradeManagerProvider;

  private final Provider<AudioDumper> audioDumperProvider;

  private final Provider<CallRatingController> callRatingManagerProvider;

  private final Provider<NoticeCallback> noticeManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  // Only stores the providers, so building the factory can't fail on a missing or failing
  // dependency; such a failure first shows at get. Parameter order must match create and
  // newInstance, because all three pass arguments by position.
  public MainViewModelFactory(Provider<Application> applicationProvider,
      Provider<RoomManager> appControllerProvider,
      Provider<LocalUserRepository> userRepositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<AppSettingsStore> appConfigRepositoryProvider,
      Provider<AccountInfo> equipmentRepositoryProvider, Provider<LinkActions> linkManagerProvider,
      Provider<LogUploadApi> logUploaderProvider, Provider<QualityReporter> qualityManagerProvider,
      Provider<SignInController> signInManagerProvider,
      Provider<VideoRating> videoRatingManagerProvider,
      Provider<IssueRepository> bugReporterProvider, Provider<BiReporter> biManagerProvider,
      Provider<EventBus> appEventBusProvider, Provider<AppUpgradeManager> appUpgradeManagerProvider,
      Provider<AudioDumper> audioDumperProvider,
      Provider<CallRatingController> callRatingManagerProvider,
      Provider<NoticeCallback> noticeManagerProvider, Provider<PushManager> pushManagerProvider) {
    // There are no null checks: a null provider is stored as is and only fails, with a
    // NullPointerException, when get calls it.
    this.applicationProvider = applicationProvider;
    this.appControllerProvider = appControllerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
    this.linkManagerProvider = linkManagerProvider;
    this.logUploaderProvider = logUploaderProvider;
    this.qualityManagerProvider = qualityManagerProvider;
    this.signInManagerProvider = signInManagerProvider;
    this.videoRatingManagerProvider = videoRatingManagerProvider;
    this.bugReporterProvider = bugReporterProvider;
    this.biManagerProvider = biManagerProvider;
    this.appEventBusProvider = appEventBusProvider;
    this.appUpgradeManagerProvider = appUpgradeManagerProvider;
    this.audioDumperProvider = audioDumperProvider;
    this.callRatingManagerProvider = callRatingManagerProvider;
    this.noticeManagerProvider = noticeManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
  }

  // Every call builds a separate MainViewModel through the constructor in newInstance, even when
  // the providers hand back shared dependencies.
  @Override
  public MainViewModel get() {
    // Providers are read left to right in constructor order. If one throws, the ones after it are
    // never asked and no model is built.
    return newInstance(applicationProvider.get(), appControllerProvider.get(), userRepositoryProvider.get(), roomRepositoryProvider.get(), appConfigRepositoryProvider.get(), equipmentRepositoryProvider.get(), linkManagerProvider.get(), logUploaderProvider.get(), qualityManagerProvider.get(), signInManagerProvider.get(), videoRatingManagerProvider.get(), bugReporterProvider.get(), biManagerProvider.get(), appEventBusProvider.get(), appUpgradeManagerProvider.get(), audioDumperProvider.get(), callRatingManagerProvider.get(), noticeManagerProvider.get(), pushManagerProvider.get());
  }

  // Static counterpart of the constructor with the same nineteen parameters in the same order. It
  // adds no caching or checks, so two calls give two independent factories.
  public static MainViewModelFactory create(Provider<Application> applicationProvider,
      Provider<RoomManager> appControllerProvider,
      Provider<LocalUserRepository> userRepositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<AppSettingsStore> appConfigRepositoryProvider,
      Provider<AccountInfo> equipmentRepositoryProvider, Provider<LinkActions> linkManagerProvider,
      Provider<LogUploadApi> logUploaderProvider, Provider<QualityReporter> qualityManagerProvider,
      Provider<SignInController> signInManagerProvider,
      Provider<VideoRating> videoRatingManagerProvider,
      Provider<IssueRepository> bugReporterProvider, Provider<BiReporter> biManagerProvider,
      Provider<EventBus> appEventBusProvider, Provider<AppUpgradeManager> appUpgradeManagerProvider,
      Provider<AudioDumper> audioDumperProvider,
      Provider<CallRatingController> callRatingManagerProvider,
      Provider<NoticeCallback> noticeManagerProvider, Provider<PushManager> pushManagerProvider) {
    return new MainViewModelFactory(applicationProvider, appControllerProvider, userRepositoryProvider, roomRepositoryProvider, appConfigRepositoryProvider, equipmentRepositoryProvider, linkManagerProvider, logUploaderProvider, qualityManagerProvider, signInManagerProvider, videoRatingManagerProvider, bugReporterProvider, biManagerProvider, appEventBusProvider, appUpgradeManagerProvider, audioDumperProvider, callRatingManagerProvider, noticeManagerProvider, pushManagerProvider);
  }

  // Builds the model straight from ready dependencies. get also goes through here, so both paths
  // construct the model the same way.
  public static MainViewModel newInstance(Application application, RoomManager appController,
      LocalUserRepository userRepository, RoomRepository roomRepository,
      AppSettingsStore appConfigRepository, AccountInfo equipmentRepository, LinkActions linkManager,
      LogUploadApi logUploader, QualityReporter qualityManager, SignInController signInManager,
      VideoRating videoRatingManager, IssueRepository bugReporter, BiReporter biManager,
      EventBus appEventBus, AppUpgradeManager appUpgradeManager, AudioDumper audioDumper,
      CallRatingController callRatingManager, NoticeCallback noticeManager, PushManager pushManager) {
    // A change to the MainViewModel constructor's parameters must be repeated here, in get, in
    // create, in the constructor and in the fields, all in one shared order.
    return new MainViewModel(application, appController, userRepository, roomRepository, appConfigRepository, equipmentRepository, linkManager, logUploader, qualityManager, signInManager, videoRatingManager, bugReporter, biManager, appEventBus, appUpgradeManager, audioDumper, callRatingManager, noticeManager, pushManager);
  }
}
