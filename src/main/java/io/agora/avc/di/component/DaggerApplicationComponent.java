/*
 * Builds and holds the application's dependency graph, then injects the application and the
 * activity, services and fragments that ask for it. The constructor runs initialize and then
 * initialize2, which assign the provider fields in dependency order. Bindings wrapped in
 * DoubleCheck give one shared object per component, while view model providers build a new object
 * on each request. MyApplication is injected directly; every other target is found through a
 * class-keyed map of subcomponent factories, whose implementations set the target's fields from
 * the shared providers. The Builder must be given an AppComponent, which supplies the Application
 * and the IDataRepository; the PushModule is optional and defaults to a new instance.
 */
package io.agora.avc.di.component;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import io.agora.avc.MyApplication;
import io.agora.avc.MyApplicationMembersInjector;
import io.agora.avc.app.address.AddressBookContainerFragment;
import io.agora.avc.app.address.AddressBookContainerViewModel;
import io.agora.avc.app.address.AddressBookContainerViewModelFactory;
import io.agora.avc.app.address.AddressBookFragment;
import io.agora.avc.app.address.AddressBookSearchFragment;
import io.agora.avc.app.address.AddressBookViewModel;
import io.agora.avc.app.address.AddressBookViewModelFactory;
import io.agora.avc.app.address.GroupOperationFragment;
import io.agora.avc.app.address.GroupOperationViewModel;
import io.agora.avc.app.address.GroupOperationViewModelFactory;
import io.agora.avc.app.address.MemberSelectedFragment;
import io.agora.avc.app.address.MemberSelectedViewModel;
import io.agora.avc.app.address.MemberSelectedViewModelFactory;
import io.agora.avc.app.attendees.AttendeesFragment;
import io.agora.avc.app.attendees.AttendeesViewModel;
import io.agora.avc.app.attendees.AttendeesViewModelFactory;
import io.agora.avc.app.audio.AudioFragment;
import io.agora.avc.app.audio.AudioViewModel;
import io.agora.avc.app.audio.AudioViewModelFactory;
import io.agora.avc.app.bugReport.BugReportFragment;
import io.agora.avc.app.bugReport.BugReportViewModel;
import io.agora.avc.app.bugReport.BugReportViewModelFactory;
import io.agora.avc.app.calling.IncomingFragment;
import io.agora.avc.app.calling.IncomingViewModel;
import io.agora.avc.app.calling.IncomingViewModelFactory;
import io.agora.avc.app.chat.ChatFragment;
import io.agora.avc.app.chat.ChatInputFragment;
import io.agora.avc.app.chat.ChatViewModel;
import io.agora.avc.app.chat.ChatViewModelFactory;
import io.agora.avc.app.developer.DeveloperFragment;
import io.agora.avc.app.developer.DeveloperViewModel;
import io.agora.avc.app.developer.DeveloperViewModelFactory;
import io.agora.avc.app.enter.EnterFragment;
import io.agora.avc.app.enter.EnterViewModel;
import io.agora.avc.app.enter.EnterViewModelFactory;
import io.agora.avc.app.group.GroupTailoredFragment;
import io.agora.avc.app.group.GroupTailoredViewModel;
import io.agora.avc.app.group.GroupTailoredViewModelFactory;
import io.agora.avc.app.group.NameEditFragment;
import io.agora.avc.app.group.NameEditViewModel;
import io.agora.avc.app.group.NameEditViewModelFactory;
import io.agora.avc.app.log.LogFragment;
import io.agora.avc.app.log.LogViewModel;
import io.agora.avc.app.log.LogViewModelFactory;
import io.agora.avc.app.master.AgoraActivity;
import io.agora.avc.app.master.MainViewModel;
import io.agora.avc.app.master.MainViewModelFactory;
import io.agora.avc.app.master.WeWorkSelectionFragment;
import io.agora.avc.app.meeting.MeetingFragment;
import io.agora.avc.app.meeting.MeetingViewModel;
import io.agora.avc.app.meeting.MeetingViewModelFactory;
import io.agora.avc.app.mine.LoginOperationFragment;
import io.agora.avc.app.mine.MineFragment;
import io.agora.avc.app.mine.MineViewModel;
import io.agora.avc.app.mine.MineViewModelFactory;
import io.agora.avc.app.operation.OperationFragment;
import io.agora.avc.app.operation.OperationViewModel;
import io.agora.avc.app.operation.OperationViewModelFactory;
import io.agora.avc.app.rating.audio.AudioRatingFragment;
import io.agora.avc.app.rating.audio.AudioRatingViewModel;
import io.agora.avc.app.rating.audio.AudioRatingViewModelFactory;
import io.agora.avc.app.rating.call.CallRatingFragment;
import io.agora.avc.app.rating.call.CallRatingViewModel;
import io.agora.avc.app.rating.call.CallRatingViewModelFactory;
import io.agora.avc.app.setting.RoomSettingsFragment;
import io.agora.avc.app.setting.RoomSettingsViewModel;
import io.agora.avc.app.setting.RoomSettingsViewModelFactory;
import io.agora.avc.app.splash.SplashFragment;
import io.agora.avc.app.splash.SplashViewModel;
import io.agora.avc.app.splash.SplashViewModelFactory;
import io.agora.avc.app.web.WebFragment;
import io.agora.avc.app.web.WebViewModel;
import io.agora.avc.app.web.WebViewModelFactory;
import io.agora.avc.app.web.WeworkWebFragment;
import io.agora.avc.app.welcome.WelcomeFragment;
import io.agora.avc.app.welcome.WelcomeViewModel;
import io.agora.avc.app.welcome.WelcomeViewModelFactory;
import io.agora.avc.di.module.ActivityModule_ContributeAgoraActivity;
import io.agora.avc.di.module.AppModule;
import io.agora.avc.di.module.FragmentModule_ContributeAddressBookContainerFragment;
import io.agora.avc.di.module.FragmentModule_ContributeAddressBookFragment;
import io.agora.avc.di.module.FragmentModule_ContributeAddressBookSearchFragment;
import io.agora.avc.di.module.FragmentModule_ContributeAttendeesFragment;
import io.agora.avc.di.module.FragmentModule_ContributeAudioFragment;
import io.agora.avc.di.module.FragmentModule_ContributeAudioRatingFragment;
import io.agora.avc.di.module.FragmentModule_ContributeBottomSheetFragment;
import io.agora.avc.di.module.FragmentModule_ContributeBugReportFragment;
import io.agora.avc.di.module.FragmentModule_ContributeCallRatingFragment;
import io.agora.avc.di.module.FragmentModule_ContributeChatFragment;
import io.agora.avc.di.module.FragmentModule_ContributeChatInputFragment;
import io.agora.avc.di.module.FragmentModule_ContributeDeveloperFragment;
import io.agora.avc.di.module.FragmentModule_ContributeEnterFragment;
import io.agora.avc.di.module.FragmentModule_ContributeGroupOperationFragment;
import io.agora.avc.di.module.FragmentModule_ContributeGroupTailoredFragment;
import io.agora.avc.di.module.FragmentModule_ContributeIncomingFragment;
import io.agora.avc.di.module.FragmentModule_ContributeLogFragment;
import io.agora.avc.di.module.FragmentModule_ContributeLoginOperationFragment;
import io.agora.avc.di.module.FragmentModule_ContributeMeetingFragment;
import io.agora.avc.di.module.FragmentModule_ContributeMemberSelectedFragment;
import io.agora.avc.di.module.FragmentModule_ContributeMineFragment;
import io.agora.avc.di.module.FragmentModule_ContributeNameEditFragment;
import io.agora.avc.di.module.FragmentModule_ContributeOperationFragment;
import io.agora.avc.di.module.FragmentModule_ContributeRoomSettingsFragment;
import io.agora.avc.di.module.FragmentModule_ContributeSplashFragment;
import io.agora.avc.di.module.FragmentModule_ContributeWeWorkSelectionFragment;
import io.agora.avc.di.module.FragmentModule_ContributeWebFragment;
import io.agora.avc.di.module.FragmentModule_ContributeWelcomeFragment;
import io.agora.avc.di.module.FragmentModule_ContributeWeworkWebFragment;
import io.agora.avc.di.module.ServiceModule_ContributeDaemonService;
import io.agora.avc.di.module.ServiceModule_ContributeRequestService;
import io.agora.avc.di.module.ServiceModule_ContributeMiPushMessageService;
import io.agora.avc.di.module.ServiceModule_ContributeHuaweiMessageService;
import io.agora.avc.di.module.PushModule;
import io.agora.avc.di.module.PushModule_ProvidePushManagerFactory;
import io.agora.avc.signin.CoordinatorFactory;
import io.agora.avc.signin.SignInClient;
import io.agora.avc.signin.SignInController;
import io.agora.avc.signin.client.google.GoogleSignInManager;
import io.agora.avc.signin.client.google.GoogleSignInManagerFactory;
import io.agora.avc.signin.client.wework.WeWorkManager;
import io.agora.avc.signin.client.wework.WeWorkManagerImpl;
import io.agora.avc.signin.client.wework.WeWorkManagerImplFactory;
import io.agora.avc.common.AppController;
import io.agora.avc.common.AppControllerImplFactory;
import io.agora.avc.common.RoomManager;
import io.agora.avc.common.event.AppEventBusModule;
import io.agora.avc.common.event.EventBus;
import io.agora.avc.common.vlr.VlrClient;
import io.agora.avc.common.vlr.VlrClientModule;
import io.agora.avc.core.AccountInfo;
import io.agora.avc.core.AddressBook;
import io.agora.avc.core.AppSettingsStore;
import io.agora.avc.core.DeveloperSettings;
import io.agora.avc.core.IssueRepository;
import io.agora.avc.core.LocalUserRepository;
import io.agora.avc.core.MessageQueue;
import io.agora.avc.core.NoticeStore;
import io.agora.avc.core.RoomRepository;
import io.agora.avc.core.VideoSettings;
import io.agora.avc.manager.network.NetWorkManager;
import io.agora.avc.manager.network.NetWorkManagerImplFactory;
import io.agora.avc.manager.network.NetworkListener;
import io.agora.avc.dump.audio.AudioDumper;
import io.agora.avc.dump.audio.AudioDumperImpl;
import io.agora.avc.dump.audio.AudioDumperImplFactory;
import io.agora.avc.issue.BugReporterImpl;
import io.agora.avc.issue.BugReporterImplFactory;
import io.agora.avc.link.LinkActions;
import io.agora.avc.link.LinkManager;
import io.agora.avc.link.LinkManagerImplFactory;
import io.agora.avc.logging.LogUploadApi;
import io.agora.avc.logging.LogUploader;
import io.agora.avc.logging.LogUploaderImplFactory;
import io.agora.avc.notice.NoticeCallback;
import io.agora.avc.notice.NoticeManager;
import io.agora.avc.notice.NoticeManagerImplFactory;
import io.agora.avc.notice.manager.NoticeManagerImpl;
import io.agora.avc.notice.manager.NotificationManagerImplFactory;
import io.agora.avc.pinyin.PinyinConverter;
import io.agora.avc.pinyin.TranslationManagerFactory;
import io.agora.avc.common.media.MediaPlayManager;
import io.agora.avc.common.media.MediaPlayerImplFactory;
import io.agora.avc.common.media.MediaPlayApi;
import io.agora.avc.prefs.PreferenceStore;
import io.agora.avc.prefs.SPLiteFactory;
import io.agora.avc.quality.QualityManager;
import io.agora.avc.quality.QualityManagerImplFactory;
import io.agora.avc.quality.QualityReporter;
import io.agora.avc.rating.CallRatingController;
import io.agora.avc.rating.CallRatingManager;
import io.agora.avc.rating.CallRatingManagerImplFactory;
import io.agora.avc.rating2.VideoRating;
import io.agora.avc.rating2.VideoRatingManager;
import io.agora.avc.rating2.VideoRatingManagerImplFactory;
import io.agora.avc.report.BIManagerFactory;
import io.agora.avc.report.BiRecorder;
import io.agora.avc.report.BiReporter;
import io.agora.avc.time.TimeManagerFactory;
import io.agora.avc.time.TimeProvider;
import io.agora.avc.manager.upgrade.AppUpgradeManager;
import io.agora.avc.manager.upgrade.AppUpgradeManagerImpl;
import io.agora.avc.manager.upgrade.AppUpgradeManagerImplFactory;
import io.agora.avc.push.PushDataRepository;
import io.agora.avc.push.PushDataRepositoryImplFactory;
import io.agora.avc.push.PushDataSource;
import io.agora.avc.push.PushManager;
import io.agora.avc.push.hms.HuaweiMessageService;
import io.agora.avc.push.hms.HuaweiMessageServiceMembersInjector;
import io.agora.avc.push.xiaomi.MiPushMessageService;
import io.agora.avc.push.xiaomi.MiPushMessageServiceMembersInjector;
import io.agora.avc.service.DaemonService;
import io.agora.avc.service.DaemonServiceMembersInjector;
import io.agora.avc.service.RequestService;
import io.agora.avc.service.RequestServiceMembersInjector;
import io.agora.avc.repository.impl.AddressBookRepositoryFactory;
import io.agora.avc.repository.impl.AppConfigRepositoryImpl;
import io.agora.avc.repository.impl.AppConfigRepositoryImplFactory;
import io.agora.avc.repository.impl.ChatRepositoryImpl;
import io.agora.avc.repository.impl.ChatRepositoryImplFactory;
import io.agora.avc.repository.impl.DeveloperRepositoryImpl;
import io.agora.avc.repository.impl.DeveloperRepositoryImplFactory;
import io.agora.avc.repository.impl.EquipmentRepositoryFactory;
import io.agora.avc.repository.impl.MediaConfigRepositoryImpl;
import io.agora.avc.repository.impl.MediaConfigRepositoryImplFactory;
import io.agora.avc.repository.impl.NotificationRepositoryFactory;
import io.agora.avc.repository.impl.ProblemRepositoryImpl;
import io.agora.avc.repository.impl.ProblemRepositoryImplFactory;
import io.agora.avc.repository.impl.RoomRepositoryImpl;
import io.agora.avc.repository.impl.RoomRepositoryImplFactory;
import io.agora.avc.repository.impl.UserRepositoryImpl;
import io.agora.avc.repository.impl.UserRepositoryImplFactory;
import io.agora.avc.widget.bottomsheet.BottomSheetFragment;
import io.agora.avc.widget.bottomsheet.BottomSheetViewModel;
import io.agora.avc.widget.bottomsheet.BottomSheetViewModel_Factory;
import io.agora.frame.base.BaseActivity_MembersInjector;
import io.agora.frame.base.BaseApplication_MembersInjector;
import io.agora.frame.base.BaseDialogFragment_MembersInjector;
import io.agora.frame.base.BaseFragment_MembersInjector;
import io.agora.frame.base.BaseSheetDialogFragment_MembersInjector;
import io.agora.frame.base.ViewModelFactory;
import io.agora.frame.data.IDataRepository;
import io.agora.frame.di.component.AppComponent;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * The unchecked and rawtypes suppressions cover the raw (Provider) casts below. These casts store
 * an implementation's provider under the interface type a field declares, and store typed
 * providers in maps whose value type is the wider Provider<ViewModel> or
 * Provider<AndroidInjector.Factory<?>>. Because generics are erased, such a cast is not checked
 * where it is written. A mismatched type would only surface as a ClassCastException at the point
 * where a consumer uses the object.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Module handed to the push manager factory in initialize. After Builder.build it is either the
  // module passed to Builder.pushModule or a fresh PushModule, and never null.
  private final PushModule pushModule;

  // Providers of subcomponent factories, one per injectable class. They are read only when an
  // injector map is built during an inject call, which happens after the constructor has finished,
  // so their assignment order within initialize has no effect on the rest of the graph.
  private Provider<ActivityModule_ContributeAgoraActivity.AgoraActivitySubcomponent.Factory> agoraActivitySubcomponentFactoryProvider;

  // Service subcomponents set only the fields their own service needs. Unlike the activity and
  // fragment ones, they hand out neither a dispatching injector nor a ViewModelFactory.
  private Provider<ServiceModule_ContributeDaemonService.DaemonServiceSubcomponent.Factory> daemonServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_ContributeRequestService.RequestServiceSubcomponent.Factory> requestServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_ContributeMiPushMessageService.MiPushMessageServiceSubcomponent.Factory> miPushMessageServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_ContributeHuaweiMessageService.HuaweiMessageServiceSubcomponent.Factory> huaweiMessageServiceSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeSplashFragment.SplashFragmentSubcomponent.Factory> splashFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeEnterFragment.EnterFragmentSubcomponent.Factory> enterFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeWelcomeFragment.WelcomeFragmentSubcomponent.Factory> welcomeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeMeetingFragment.MeetingFragmentSubcomponent.Factory> meetingFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeAttendeesFragment.AttendeesFragmentSubcomponent.Factory> attendeesFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeChatFragment.ChatFragmentSubcomponent.Factory> chatFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeRoomSettingsFragment.RoomSettingsFragmentSubcomponent.Factory> roomSettingsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeDeveloperFragment.DeveloperFragmentSubcomponent.Factory> developerFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeMineFragment.MineFragmentSubcomponent.Factory> mineFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeLogFragment.LogFragmentSubcomponent.Factory> logFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeAudioFragment.AudioFragmentSubcomponent.Factory> audioFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeWeworkWebFragment.WeworkWebFragmentSubcomponent.Factory> weworkWebFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeBugReportFragment.BugReportFragmentSubcomponent.Factory> bugReportFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeChatInputFragment.ChatInputFragmentSubcomponent.Factory> chatInputFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeOperationFragment.OperationFragmentSubcomponent.Factory> operationFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeAudioRatingFragment.AudioRatingFragmentSubcomponent.Factory> audioRatingFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeWeWorkSelectionFragment.WeWorkSelectionFragmentSubcomponent.Factory> weWorkSelectionFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeCallRatingFragment.CallRatingFragmentSubcomponent.Factory> callRatingFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeIncomingFragment.IncomingFragmentSubcomponent.Factory> incomingFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeAddressBookFragment.AddressBookFragmentSubcomponent.Factory> addressBookFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeAddressBookSearchFragment.AddressBookSearchFragmentSubcomponent.Factory> addressBookSearchFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeGroupTailoredFragment.GroupTailoredFragmentSubcomponent.Factory> groupTailoredFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeNameEditFragment.NameEditFragmentSubcomponent.Factory> nameEditFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeGroupOperationFragment.GroupOperationFragmentSubcomponent.Factory> groupOperationFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeAddressBookContainerFragment.AddressBookContainerFragmentSubcomponent.Factory> addressBookContainerFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeMemberSelectedFragment.MemberSelectedFragmentSubcomponent.Factory> memberSelectedFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeLoginOperationFragment.LoginOperationFragmentSubcomponent.Factory> loginOperationFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeWebFragment.WebFragmentSubcomponent.Factory> webFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeBottomSheetFragment.BottomSheetFragmentSubcomponent.Factory> bottomSheetFragmentSubcomponentFactoryProvider;

  // Adapter over AppComponent.getApplication(). It is not wrapped in DoubleCheck, so each get()
  // asks the parent component again rather than reusing an earlier result.
  private Provider<Application> getApplicationProvider;

  // Event bus shared by the network manager, the notice manager, the push manager, the app
  // controller, several other managers and many view models, so all of them receive the same
  // instance.
  private Provider<EventBus> provideAppEventBusProvider;

  // Bindings come in pairs. The field named after the implementation makes a new object on every
  // get(), and the provide field beside it wraps that in DoubleCheck. Each create call in
  // initialize receives the wrapped field, never the bare implementation provider, and this is
  // what keeps one object per binding.
  private Provider<NetWorkManager> netWorkManagerImplProvider;

  // Shared network manager, published as NetworkListener; the application injection is its only
  // reader.
  private Provider<NetworkListener> provideNetWorkManagerProvider;

  private Provider<VlrClient> provideVlrClientProvider;

  // Second adapter over the parent component, this one for IDataRepository. Most repositories and
  // managers below are built on top of it, and it is not cached here either.
  private Provider<IDataRepository> getDataRepositoryProvider;

  // Preference store shared by the user repository, the app config repository and the app
  // controller.
  private Provider<PreferenceStore> provideSPLiteProvider;

  private Provider<UserRepositoryImpl> userRepositoryImplProvider;

  // Shared user repository, typed LocalUserRepository; consumers always take this field, never the
  // implementation provider above it.
  private Provider<LocalUserRepository> provideUserRepositoryProvider;

  private Provider<RoomRepositoryImpl> roomRepositoryImplProvider;

  // Shared room repository, typed RoomRepository; it is the input most often passed to other
  // bindings after the controller, the event bus and the notice manager.
  private Provider<RoomRepository> provideRoomRepositoryProvider;

  private Provider<ChatRepositoryImpl> chatRepositoryImplProvider;

  // The chat repository is published as MessageQueue. Field names follow binding names rather than
  // types, so match providers by declared type when wiring a new consumer.
  private Provider<MessageQueue> provideChatRepositoryProvider;

  private Provider<TimeProvider> provideTimeManagerProvider;

  private Provider<DeveloperRepositoryImpl> developerRepositoryImplProvider;

  private Provider<DeveloperSettings> provideDeveloperRepositoryProvider;

  private Provider<QualityManager> qualityManagerImplProvider;

  // Shared quality manager, published as QualityReporter.
  private Provider<QualityReporter> provideQualityManagerProvider;

  private Provider<NoticeManager> noticeManagerImplProvider;

  // Shared notice manager, published as NoticeCallback; it is in the notice package and is not the
  // same type as the notification manager further down.
  private Provider<NoticeCallback> provideNoticeManagerProvider;

  private Provider<AppConfigRepositoryImpl> appConfigRepositoryImplProvider;

  // Shared app config repository, published as AppSettingsStore.
  private Provider<AppSettingsStore> provideAppConfigRepositoryProvider;

  private Provider<ProblemRepositoryImpl> problemRepositoryImplProvider;

  // core.IssueRepository, backed by ProblemRepositoryImpl. It is a different type from the
  // io.agora.avc.issue.IssueRepository held by provideBugReporterProvider; BugReportViewModel
  // takes both, in separate parameters.
  private Provider<IssueRepository> provideProblemRepositoryProvider;

  private Provider<PushDataRepository> pushDataRepositoryImplProvider;

  // Shared push data repository, published as PushDataSource.
  private Provider<PushDataSource> providePushDataRepositoryProvider;

  private Provider<AddressBook> provideAddressBookRepositoryProvider;

  private Provider<NoticeStore> provideNotificationRepositoryProvider;

  private Provider<MediaPlayManager> mediaPlayerImplProvider;

  // Shared media player, published as MediaPlayApi.
  private Provider<MediaPlayApi> provideMediaPlayerProvider;

  private Provider<LogUploader> logUploaderImplProvider;

  // Shared log uploader, published as LogUploadApi.
  private Provider<LogUploadApi> provideLogUploaderProvider;

  private Provider<AppUpgradeManagerImpl> appUpgradeManagerImplProvider;

  // Shared upgrade manager, published as AppUpgradeManager.
  private Provider<AppUpgradeManager> provideAppUpgradeManagerProvider;

  // Push manager singleton. Inside initialize it is read by the app controller and MainViewModel,
  // and the injectors of the two push-message services read it directly.
  private Provider<PushManager> providePushManagerProvider;

  // The app controller pair. Its shared form is typed RoomManager and reaches 22 of the 25 view
  // models, the sign-in coordinator, one of the sign-in managers the coordinator uses, video
  // rating, the audio dumper and two services.
  private Provider<AppController> appControllerImpProvider;

  private Provider<RoomManager> provideAppControllerProvider;

  // View model providers are never wrapped in DoubleCheck, so each get() constructs a new view
  // model. Any reuse has to come from the code that calls the ViewModelFactory.
  private Provider<SplashViewModel> splashViewModelProvider;

  private Provider<WelcomeViewModel> welcomeViewModelProvider;

  private Provider<GoogleSignInManager> provideGoogleSignInManagerProvider;

  private Provider<WeWorkManagerImpl> weWorkManagerImplProvider;

  private Provider<WeWorkManager> provideWeWorkManagerProvider;

  private Provider<SignInClient> signInManagerImplProvider;

  // Shared sign-in coordinator, published as SignInController and built on top of the two sign-in
  // managers above.
  private Provider<SignInController> provideSignInManagerProvider;

  private Provider<WebViewModel> webViewModelProvider;

  // Equipment repository, published as AccountInfo.
  private Provider<AccountInfo> provideEquipmentRepositoryProvider;

  private Provider<LinkManager> linkManagerImplProvider;

  private Provider<LinkActions> provideLinkManagerProvider;

  private Provider<VideoRatingManager> videoRatingManagerImplProvider;

  // Shared video rating manager, published as VideoRating.
  private Provider<VideoRating> provideVideoRatingManagerProvider;

  private Provider<BugReporterImpl> bugReporterImplProvider;

  // Fully qualified because this IssueRepository, in the issue package, is a different type from
  // the core one imported above; it carries the bug reporter.
  private Provider<io.agora.avc.issue.IssueRepository> provideBugReporterProvider;

  private Provider<BiRecorder> bIManagerImplProvider;

  // Shared BI recorder, published as BiReporter.
  private Provider<BiReporter> provideBIManagerProvider;

  private Provider<AudioDumperImpl> audioDumperImplProvider;

  private Provider<AudioDumper> provideAudioDumperProvider;

  private Provider<CallRatingManager> callRatingManagerImplProvider;

  // Shared call rating manager, published as CallRatingController.
  private Provider<CallRatingController> provideCallRatingManagerProvider;

  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<MediaConfigRepositoryImpl> mediaConfigRepositoryImplProvider;

  // Shared media config repository, published as VideoSettings.
  private Provider<VideoSettings> provideMediaConfigRepositoryProvider;

  private Provider<EnterViewModel> enterViewModelProvider;

  private Provider<PinyinConverter> provideTranslationManagerProvider;

  private Provider<AttendeesViewModel> attendeesViewModelProvider;

  private Provider<ChatViewModel> chatViewModelProvider;

  // Notification manager pair, typed as the NoticeManager of the notice.manager package. It is
  // distinct from the notice binding in provideNoticeManagerProvider, and MeetingViewModel is its
  // only reader.
  private Provider<NoticeManagerImpl> notificationManagerImplProvider;

  private Provider<io.agora.avc.notice.manager.NoticeManager> provideNotificationManagerProvider;

  private Provider<MeetingViewModel> meetingViewModelProvider;

  private Provider<MineViewModel> mineViewModelProvider;

  private Provider<RoomSettingsViewModel> roomSettingsViewModelProvider;

  private Provider<LogViewModel> logViewModelProvider;

  private Provider<DeveloperViewModel> developerViewModelProvider;

  private Provider<AudioViewModel> audioViewModelProvider;

  private Provider<BugReportViewModel> bugReportViewModelProvider;

  private Provider<OperationViewModel> operationViewModelProvider;

  private Provider<AudioRatingViewModel> audioRatingViewModelProvider;

  private Provider<CallRatingViewModel> callRatingViewModelProvider;

  private Provider<IncomingViewModel> incomingViewModelProvider;

  private Provider<AddressBookViewModel> addressBookViewModelProvider;

  private Provider<AddressBookContainerViewModel> addressBookContainerViewModelProvider;

  private Provider<GroupTailoredViewModel> groupTailoredViewModelProvider;

  private Provider<NameEditViewModel> nameEditViewModelProvider;

  private Provider<GroupOperationViewModel> groupOperationViewModelProvider;

  private Provider<MemberSelectedViewModel> memberSelectedViewModelProvider;

  private Provider<BottomSheetViewModel> bottomSheetViewModelProvider;

  // Private, so the component exists only through Builder.build, which ensures appComponentParam
  // is not null. initialize must run before initialize2 because every view model created in
  // initialize2 reads provider fields that initialize assigns; swapping the two calls would pass
  // nulls into those factories. Both finish before any inject call can reach this component.
  private DaggerApplicationComponent(PushModule pushModuleParam, AppComponent appComponentParam) {
    this.pushModule = pushModuleParam;

    initialize(appComponentParam);
    initialize2(appComponentParam);
  }

  // Returns an empty builder. appComponent must be set before build(), or build() throws.
  public static Builder builder() {
    return new Builder();
  }

  // Rebuilt on every call, so each injection gets a fresh map. Its values are the same provider
  // fields each time, so every map hands out equivalent factories.
  @SuppressWarnings("unchecked")
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // DispatchingAndroidInjector looks up the injector by the exact runtime class of the object
    // being injected, so there are 34 entries: one activity, four services and 29 fragments. A new
    // activity, service or fragment that calls the injector needs its own entry here and a
    // matching subcomponent, or injection fails at runtime. The double raw cast is needed because
    // Provider<X.Factory> cannot be assigned to Provider<AndroidInjector.Factory<?>> directly
    // under Java generics. The size hint of 34 must match the number of put calls.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(34).put(AgoraActivity.class, (Provider) (Provider) agoraActivitySubcomponentFactoryProvider).put(DaemonService.class, (Provider) (Provider) daemonServiceSubcomponentFactoryProvider).put(RequestService.class, (Provider) (Provider) requestServiceSubcomponentFactoryProvider).put(MiPushMessageService.class, (Provider) (Provider) miPushMessageServiceSubcomponentFactoryProvider).put(HuaweiMessageService.class, (Provider) (Provider) huaweiMessageServiceSubcomponentFactoryProvider).put(SplashFragment.class, (Provider) (Provider) splashFragmentSubcomponentFactoryProvider).put(EnterFragment.class, (Provider) (Provider) enterFragmentSubcomponentFactoryProvider).put(WelcomeFragment.class, (Provider) (Provider) welcomeFragmentSubcomponentFactoryProvider).put(MeetingFragment.class, (Provider) (Provider) meetingFragmentSubcomponentFactoryProvider).put(AttendeesFragment.class, (Provider) (Provider) attendeesFragmentSubcomponentFactoryProvider).put(ChatFragment.class, (Provider) (Provider) chatFragmentSubcomponentFactoryProvider).put(RoomSettingsFragment.class, (Provider) (Provider) roomSettingsFragmentSubcomponentFactoryProvider).put(DeveloperFragment.class, (Provider) (Provider) developerFragmentSubcomponentFactoryProvider).put(MineFragment.class, (Provider) (Provider) mineFragmentSubcomponentFactoryProvider).put(LogFragment.class, (Provider) (Provider) logFragmentSubcomponentFactoryProvider).put(AudioFragment.class, (Provider) (Provider) audioFragmentSubcomponentFactoryProvider).put(WeworkWebFragment.class, (Provider) (Provider) weworkWebFragmentSubcomponentFactoryProvider).put(BugReportFragment.class, (Provider) (Provider) bugReportFragmentSubcomponentFactoryProvider).put(ChatInputFragment.class, (Provider) (Provider) chatInputFragmentSubcomponentFactoryProvider).put(OperationFragment.class, (Provider) (Provider) operationFragmentSubcomponentFactoryProvider).put(AudioRatingFragment.class, (Provider) (Provider) audioRatingFragmentSubcomponentFactoryProvider).put(WeWorkSelectionFragment.class, (Provider) (Provider) weWorkSelectionFragmentSubcomponentFactoryProvider).put(CallRatingFragment.class, (Provider) (Provider) callRatingFragmentSubcomponentFactoryProvider).put(IncomingFragment.class, (Provider) (Provider) incomingFragmentSubcomponentFactoryProvider).put(AddressBookFragment.class, (Provider) (Provider) addressBookFragmentSubcomponentFactoryProvider).put(AddressBookSearchFragment.class, (Provider) (Provider) addressBookSearchFragmentSubcomponentFactoryProvider).put(GroupTailoredFragment.class, (Provider) (Provider) groupTailoredFragmentSubcomponentFactoryProvider).put(NameEditFragment.class, (Provider) (Provider) nameEditFragmentSubcomponentFactoryProvider).put(GroupOperationFragment.class, (Provider) (Provider) groupOperationFragmentSubcomponentFactoryProvider).put(AddressBookContainerFragment.class, (Provider) (Provider) addressBookContainerFragmentSubcomponentFactoryProvider).put(MemberSelectedFragment.class, (Provider) (Provider) memberSelectedFragmentSubcomponentFactoryProvider).put(LoginOperationFragment.class, (Provider) (Provider) loginOperationFragmentSubcomponentFactoryProvider).put(WebFragment.class, (Provider) (Provider) webFragmentSubcomponentFactoryProvider).put(BottomSheetFragment.class, (Provider) (Provider) bottomSheetFragmentSubcomponentFactoryProvider).build();
  }

  // Wraps a new class-keyed map in a new DispatchingAndroidInjector. The string-keyed map is
  // empty, so a target is found only by its class. The application, the activity and every
  // fragment each receive a separate injector object, all backed by the same subcomponent
  // providers.
  @SuppressWarnings("unchecked")
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Maps each view model class to its provider. The 25 entries must match the view model provider
  // fields assigned in initialize and initialize2, and a class left out here is missing from what
  // ViewModelFactory is given. A single raw cast is enough here, because Provider<X> only needs
  // widening to Provider<ViewModel>.
  @SuppressWarnings("unchecked")
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
      ) {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(25).put(SplashViewModel.class, (Provider) splashViewModelProvider).put(WelcomeViewModel.class, (Provider) welcomeViewModelProvider).put(WebViewModel.class, (Provider) webViewModelProvider).put(MainViewModel.class, (Provider) mainViewModelProvider).put(EnterViewModel.class, (Provider) enterViewModelProvider).put(AttendeesViewModel.class, (Provider) attendeesViewModelProvider).put(ChatViewModel.class, (Provider) chatViewModelProvider).put(MeetingViewModel.class, (Provider) meetingViewModelProvider).put(MineViewModel.class, (Provider) mineViewModelProvider).put(RoomSettingsViewModel.class, (Provider) roomSettingsViewModelProvider).put(LogViewModel.class, (Provider) logViewModelProvider).put(DeveloperViewModel.class, (Provider) developerViewModelProvider).put(AudioViewModel.class, (Provider) audioViewModelProvider).put(BugReportViewModel.class, (Provider) bugReportViewModelProvider).put(OperationViewModel.class, (Provider) operationViewModelProvider).put(AudioRatingViewModel.class, (Provider) audioRatingViewModelProvider).put(CallRatingViewModel.class, (Provider) callRatingViewModelProvider).put(IncomingViewModel.class, (Provider) incomingViewModelProvider).put(AddressBookViewModel.class, (Provider) addressBookViewModelProvider).put(AddressBookContainerViewModel.class, (Provider) addressBookContainerViewModelProvider).put(GroupTailoredViewModel.class, (Provider) groupTailoredViewModelProvider).put(NameEditViewModel.class, (Provider) nameEditViewModelProvider).put(GroupOperationViewModel.class, (Provider) groupOperationViewModelProvider).put(MemberSelectedViewModel.class, (Provider) memberSelectedViewModelProvider).put(BottomSheetViewModel.class, (Provider) bottomSheetViewModelProvider).build();
  }

  // Each call builds a new map and a new ViewModelFactory. The activity and every fragment get
  // their own factory object, but all of them resolve view models through the same provider
  // fields.
  @SuppressWarnings("unchecked")
  private ViewModelFactory viewModelFactory() {
    return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
  }

  // First half of the graph. A field must be assigned before it appears as an argument to any
  // create call, because create receives the field's value at that moment and an unassigned field
  // is still null. Example: NetWorkManagerImplFactory.create takes getApplicationProvider and
  // provideAppEventBusProvider, so both assignments come before it.
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam) {
    // Each subcomponent provider is an anonymous class whose get() allocates a new factory. The
    // factories have no fields of their own and reach this component's providers through the
    // implicit reference to the enclosing instance, so a new one per get() costs only an
    // allocation.
    this.agoraActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeAgoraActivity.AgoraActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeAgoraActivity.AgoraActivitySubcomponent.Factory get() {
        return new AgoraActivitySubcomponentFactory();
      }
    };
    // The four service providers follow the same pattern; the services differ only in which fields
    // their subcomponent sets.
    this.daemonServiceSubcomponentFactoryProvider = new Provider<ServiceModule_ContributeDaemonService.DaemonServiceSubcomponent.Factory>() {
      @Override
      public ServiceModule_ContributeDaemonService.DaemonServiceSubcomponent.Factory get() {
        return new DaemonServiceSubcomponentFactory();
      }
    };
    this.requestServiceSubcomponentFactoryProvider = new Provider<ServiceModule_ContributeRequestService.RequestServiceSubcomponent.Factory>() {
      @Override
      public ServiceModule_ContributeRequestService.RequestServiceSubcomponent.Factory get() {
        return new RequestServiceSubcomponentFactory();
      }
    };
    this.miPushMessageServiceSubcomponentFactoryProvider = new Provider<ServiceModule_ContributeMiPushMessageService.MiPushMessageServiceSubcomponent.Factory>() {
      @Override
      public ServiceModule_ContributeMiPushMessageService.MiPushMessageServiceSubcomponent.Factory get() {
        return new MiPushMessageServiceSubcomponentFactory();
      }
    };
    this.huaweiMessageServiceSubcomponentFactoryProvider = new Provider<ServiceModule_ContributeHuaweiMessageService.HuaweiMessageServiceSubcomponent.Factory>() {
      @Override
      public ServiceModule_ContributeHuaweiMessageService.HuaweiMessageServiceSubcomponent.Factory get() {
        return new HuaweiMessageServiceSubcomponentFactory();
      }
    };
    // Fragment providers, one for each fragment class keyed in the injector map. Within this
    // class, each fragment needs a provider field, an anonymous provider here, a factory class, an
    // implementation class with its inject method, and a put call in the map.
    this.splashFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSplashFragment.SplashFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSplashFragment.SplashFragmentSubcomponent.Factory get() {
        return new SplashFragmentSubcomponentFactory();
      }
    };
    this.enterFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeEnterFragment.EnterFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeEnterFragment.EnterFragmentSubcomponent.Factory get() {
        return new EnterFragmentSubcomponentFactory();
      }
    };
    this.welcomeFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeWelcomeFragment.WelcomeFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeWelcomeFragment.WelcomeFragmentSubcomponent.Factory get() {
        return new WelcomeFragmentSubcomponentFactory();
      }
    };
    this.meetingFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeMeetingFragment.MeetingFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeMeetingFragment.MeetingFragmentSubcomponent.Factory get() {
        return new MeetingFragmentSubcomponentFactory();
      }
    };
    this.attendeesFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeAttendeesFragment.AttendeesFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeAttendeesFragment.AttendeesFragmentSubcomponent.Factory get(
          ) {
        return new AttendeesFragmentSubcomponentFactory();
      }
    };
    this.chatFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeChatFragment.ChatFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeChatFragment.ChatFragmentSubcomponent.Factory get() {
        return new ChatFragmentSubcomponentFactory();
      }
    };
    this.roomSettingsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeRoomSettingsFragment.RoomSettingsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeRoomSettingsFragment.RoomSettingsFragmentSubcomponent.Factory get(
          ) {
        return new RoomSettingsFragmentSubcomponentFactory();
      }
    };
    this.developerFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeDeveloperFragment.DeveloperFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeDeveloperFragment.DeveloperFragmentSubcomponent.Factory get(
          ) {
        return new DeveloperFragmentSubcomponentFactory();
      }
    };
    this.mineFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeMineFragment.MineFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeMineFragment.MineFragmentSubcomponent.Factory get() {
        return new MineFragmentSubcomponentFactory();
      }
    };
    this.logFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeLogFragment.LogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeLogFragment.LogFragmentSubcomponent.Factory get() {
        return new LogFragmentSubcomponentFactory();
      }
    };
    this.audioFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeAudioFragment.AudioFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeAudioFragment.AudioFragmentSubcomponent.Factory get() {
        return new AudioFragmentSubcomponentFactory();
      }
    };
    this.weworkWebFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeWeworkWebFragment.WeworkWebFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeWeworkWebFragment.WeworkWebFragmentSubcomponent.Factory get(
          ) {
        return new WeworkWebFragmentSubcomponentFactory();
      }
    };
    this.bugReportFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeBugReportFragment.BugReportFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeBugReportFragment.BugReportFragmentSubcomponent.Factory get(
          ) {
        return new BugReportFragmentSubcomponentFactory();
      }
    };
    this.chatInputFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeChatInputFragment.ChatInputFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeChatInputFragment.ChatInputFragmentSubcomponent.Factory get(
          ) {
        return new ChatInputFragmentSubcomponentFactory();
      }
    };
    this.operationFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeOperationFragment.OperationFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeOperationFragment.OperationFragmentSubcomponent.Factory get(
          ) {
        return new OperationFragmentSubcomponentFactory();
      }
    };
    this.audioRatingFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeAudioRatingFragment.AudioRatingFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeAudioRatingFragment.AudioRatingFragmentSubcomponent.Factory get(
          ) {
        return new AudioRatingFragmentSubcomponentFactory();
      }
    };
    this.weWorkSelectionFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeWeWorkSelectionFragment.WeWorkSelectionFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeWeWorkSelectionFragment.WeWorkSelectionFragmentSubcomponent.Factory get(
          ) {
        return new WeWorkSelectionFragmentSubcomponentFactory();
      }
    };
    this.callRatingFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeCallRatingFragment.CallRatingFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeCallRatingFragment.CallRatingFragmentSubcomponent.Factory get(
          ) {
        return new CallRatingFragmentSubcomponentFactory();
      }
    };
    this.incomingFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeIncomingFragment.IncomingFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeIncomingFragment.IncomingFragmentSubcomponent.Factory get() {
        return new IncomingFragmentSubcomponentFactory();
      }
    };
    this.addressBookFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeAddressBookFragment.AddressBookFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeAddressBookFragment.AddressBookFragmentSubcomponent.Factory get(
          ) {
        return new AddressBookFragmentSubcomponentFactory();
      }
    };
    this.addressBookSearchFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeAddressBookSearchFragment.AddressBookSearchFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeAddressBookSearchFragment.AddressBookSearchFragmentSubcomponent.Factory get(
          ) {
        return new AddressBookSearchFragmentSubcomponentFactory();
      }
    };
    this.groupTailoredFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeGroupTailoredFragment.GroupTailoredFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeGroupTailoredFragment.GroupTailoredFragmentSubcomponent.Factory get(
          ) {
        return new GroupTailoredFragmentSubcomponentFactory();
      }
    };
    this.nameEditFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeNameEditFragment.NameEditFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeNameEditFragment.NameEditFragmentSubcomponent.Factory get(
          ) {
        return new NameEditFragmentSubcomponentFactory();
      }
    };
    this.groupOperationFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeGroupOperationFragment.GroupOperationFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeGroupOperationFragment.GroupOperationFragmentSubcomponent.Factory get(
          ) {
        return new GroupOperationFragmentSubcomponentFactory();
      }
    };
    this.addressBookContainerFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeAddressBookContainerFragment.AddressBookContainerFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeAddressBookContainerFragment.AddressBookContainerFragmentSubcomponent.Factory get(
          ) {
        return new AddressBookContainerFragmentSubcomponentFactory();
      }
    };
    this.memberSelectedFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeMemberSelectedFragment.MemberSelectedFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeMemberSelectedFragment.MemberSelectedFragmentSubcomponent.Factory get(
          ) {
        return new MemberSelectedFragmentSubcomponentFactory();
      }
    };
    this.loginOperationFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeLoginOperationFragment.LoginOperationFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeLoginOperationFragment.LoginOperationFragmentSubcomponent.Factory get(
          ) {
        return new LoginOperationFragmentSubcomponentFactory();
      }
    };
    this.webFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeWebFragment.WebFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeWebFragment.WebFragmentSubcomponent.Factory get() {
        return new WebFragmentSubcomponentFactory();
      }
    };
    this.bottomSheetFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeBottomSheetFragment.BottomSheetFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeBottomSheetFragment.BottomSheetFragmentSubcomponent.Factory get(
          ) {
        return new BottomSheetFragmentSubcomponentFactory();
      }
    };
    // This adapter and the data repository one below are, apart from pushModule, the only inputs
    // that come from outside this component.
    this.getApplicationProvider = new io_agora_frame_di_component_AppComponent_getApplication(appComponentParam);
    // The event bus is created on the first get() and then cached. DoubleCheck also locks, so
    // concurrent first calls still create a single instance.
    this.provideAppEventBusProvider = DoubleCheck.provider(AppEventBusModule.create());
    // The network manager needs the application and the event bus. The wrapped form on the next
    // line is read only by the application injection, so the network manager is not created until
    // MyApplication is injected.
    this.netWorkManagerImplProvider = NetWorkManagerImplFactory.create(getApplicationProvider, provideAppEventBusProvider);
    this.provideNetWorkManagerProvider = DoubleCheck.provider((Provider) netWorkManagerImplProvider);
    // Built by VlrClientModule with no inputs; AppControllerImpl is its only consumer in this
    // graph.
    this.provideVlrClientProvider = DoubleCheck.provider(VlrClientModule.create());
    this.getDataRepositoryProvider = new io_agora_frame_di_component_AppComponent_getDataRepository(appComponentParam);
    this.provideSPLiteProvider = DoubleCheck.provider(SPLiteFactory.create());
    // The user repository needs the application, the data repository and the preference store, so
    // it comes after both adapters and the store. Its shared form goes to the app controller, the
    // sign-in coordinator, one sign-in manager, and the Main, Enter, Mine and RoomSettings view
    // models.
    this.userRepositoryImplProvider = UserRepositoryImplFactory.create(getApplicationProvider, getDataRepositoryProvider, provideSPLiteProvider);
    this.provideUserRepositoryProvider = DoubleCheck.provider((Provider) userRepositoryImplProvider);
    // The room repository is assigned this early because the quality manager a few lines down
    // takes its shared form. The link, video rating and notification managers, the sign-in
    // bindings and most view models take it later.
    this.roomRepositoryImplProvider = RoomRepositoryImplFactory.create(getDataRepositoryProvider, getApplicationProvider);
    this.provideRoomRepositoryProvider = DoubleCheck.provider((Provider) roomRepositoryImplProvider);
    // Chat repository, published as MessageQueue and consumed by the app controller, ChatViewModel
    // and MeetingViewModel.
    this.chatRepositoryImplProvider = ChatRepositoryImplFactory.create(getDataRepositoryProvider);
    this.provideChatRepositoryProvider = DoubleCheck.provider((Provider) chatRepositoryImplProvider);
    // Time provider with no inputs; the app controller is its only consumer.
    this.provideTimeManagerProvider = DoubleCheck.provider(TimeManagerFactory.create());
    // Developer repository, shared by the quality manager, the sign-in bindings, and the Meeting,
    // Mine, RoomSettings and Developer view models.
    this.developerRepositoryImplProvider = DeveloperRepositoryImplFactory.create(getDataRepositoryProvider);
    this.provideDeveloperRepositoryProvider = DoubleCheck.provider((Provider) developerRepositoryImplProvider);
    // QualityManagerImpl takes the room and developer repositories already wrapped, which fixes
    // its place after both. Its shared form goes to the app controller and MainViewModel.
    this.qualityManagerImplProvider = QualityManagerImplFactory.create(getDataRepositoryProvider, provideRoomRepositoryProvider, provideDeveloperRepositoryProvider);
    this.provideQualityManagerProvider = DoubleCheck.provider((Provider) qualityManagerImplProvider);
    // The notice manager depends only on the event bus. Its shared form reaches the app
    // controller, the sign-in bindings, the link and video rating managers, the request service
    // and eight view models.
    this.noticeManagerImplProvider = NoticeManagerImplFactory.create(provideAppEventBusProvider);
    this.provideNoticeManagerProvider = DoubleCheck.provider((Provider) noticeManagerImplProvider);
    // The app config repository reads through the data repository and the preference store. The
    // upgrade manager below takes its shared form, so this pair must stay above it.
    this.appConfigRepositoryImplProvider = AppConfigRepositoryImplFactory.create(getDataRepositoryProvider, provideSPLiteProvider);
    this.provideAppConfigRepositoryProvider = DoubleCheck.provider((Provider) appConfigRepositoryImplProvider);
    // Problem repository, shared by the app controller, the bug reporter, the audio dumper and
    // BugReportViewModel.
    this.problemRepositoryImplProvider = ProblemRepositoryImplFactory.create(getDataRepositoryProvider);
    this.provideProblemRepositoryProvider = DoubleCheck.provider((Provider) problemRepositoryImplProvider);
    // Push data repository, read only by the push manager and the app controller.
    this.pushDataRepositoryImplProvider = PushDataRepositoryImplFactory.create(getDataRepositoryProvider);
    this.providePushDataRepositoryProvider = DoubleCheck.provider((Provider) pushDataRepositoryImplProvider);
    // The address book and notification repositories take no inputs. Wrapping them gives the app
    // controller and the view models that use them one shared instance each.
    this.provideAddressBookRepositoryProvider = DoubleCheck.provider(AddressBookRepositoryFactory.create());
    this.provideNotificationRepositoryProvider = DoubleCheck.provider(NotificationRepositoryFactory.create());
    // The media player needs only the application. Its shared form goes to the push manager, the
    // app controller and IncomingViewModel.
    this.mediaPlayerImplProvider = MediaPlayerImplFactory.create(getApplicationProvider);
    this.provideMediaPlayerProvider = DoubleCheck.provider((Provider) mediaPlayerImplProvider);
    // The log uploader needs the application and the data repository. It is shared by the app
    // controller, the bug reporter, and the Main, Mine and RoomSettings view models.
    this.logUploaderImplProvider = LogUploaderImplFactory.create(getApplicationProvider, getDataRepositoryProvider);
    this.provideLogUploaderProvider = DoubleCheck.provider((Provider) logUploaderImplProvider);
    // The upgrade manager depends on the shared app config repository. The push manager, the app
    // controller and MainViewModel take it.
    this.appUpgradeManagerImplProvider = AppUpgradeManagerImplFactory.create(getApplicationProvider, provideAppConfigRepositoryProvider);
    this.provideAppUpgradeManagerProvider = DoubleCheck.provider((Provider) appUpgradeManagerImplProvider);
    // One PushManager for the whole app, of the channel the device offers (PushModule).
    this.providePushManagerProvider = DoubleCheck.provider(PushModule_ProvidePushManagerFactory.create(pushModule, getApplicationProvider, providePushDataRepositoryProvider, provideAppEventBusProvider, provideMediaPlayerProvider, provideAppUpgradeManagerProvider));
    // The app controller takes 18 providers, all assigned above, including the push manager from
    // the previous line. When the shared form is first read, DoubleCheck has this factory build
    // one AppControllerImpl. Its inputs come from these providers, each of which hands out its own
    // shared object.
    this.appControllerImpProvider = AppControllerImplFactory.create(provideVlrClientProvider, provideAppEventBusProvider, provideUserRepositoryProvider, provideRoomRepositoryProvider, provideChatRepositoryProvider, provideTimeManagerProvider, provideQualityManagerProvider, provideNoticeManagerProvider, provideAppConfigRepositoryProvider, provideProblemRepositoryProvider, provideSPLiteProvider, providePushDataRepositoryProvider, provideAddressBookRepositoryProvider, provideNotificationRepositoryProvider, provideMediaPlayerProvider, provideLogUploaderProvider, provideAppUpgradeManagerProvider, providePushManagerProvider);
    // The raw cast stores the controller's provider under Provider<RoomManager>. Every later
    // binding that needs the controller takes this field, so it must be assigned before the splash
    // view model and the sign-in bindings below.
    this.provideAppControllerProvider = DoubleCheck.provider((Provider) appControllerImpProvider);
    // The first view model binding. Like all of them it is not wrapped, so each get() makes a new
    // SplashViewModel over the shared controller and app config repository.
    this.splashViewModelProvider = SplashViewModelFactory.create(getApplicationProvider, provideAppControllerProvider, provideAppConfigRepositoryProvider);
    // WelcomeViewModel needs only the application. Along with WebViewModel and LogViewModel, it is
    // one of three view models that do not take the app controller.
    this.welcomeViewModelProvider = WelcomeViewModelFactory.create(getApplicationProvider);
    // Sign-in manager with no inputs, shared; the sign-in coordinator below is its only consumer.
    this.provideGoogleSignInManagerProvider = DoubleCheck.provider(GoogleSignInManagerFactory.create());
    // This sign-in manager takes eight inputs, the app controller among them, so it can only be
    // built after the controller binding. The coordinator is its only consumer.
    this.weWorkManagerImplProvider = WeWorkManagerImplFactory.create(getDataRepositoryProvider, provideUserRepositoryProvider, provideDeveloperRepositoryProvider, provideAppConfigRepositoryProvider, provideAppEventBusProvider, provideNoticeManagerProvider, provideRoomRepositoryProvider, provideAppControllerProvider);
    this.provideWeWorkManagerProvider = DoubleCheck.provider((Provider) weWorkManagerImplProvider);
    // CoordinatorFactory builds the SignInClient from nine providers, including both sign-in
    // managers above. Its shared form, typed SignInController, is passed to the Web, Main, Mine
    // and Developer view models.
    this.signInManagerImplProvider = CoordinatorFactory.create(getDataRepositoryProvider, provideUserRepositoryProvider, provideDeveloperRepositoryProvider, provideAppEventBusProvider, provideNoticeManagerProvider, provideRoomRepositoryProvider, provideAppControllerProvider, provideGoogleSignInManagerProvider, provideWeWorkManagerProvider);
    this.provideSignInManagerProvider = DoubleCheck.provider((Provider) signInManagerImplProvider);
    // WebViewModel takes the application and the shared sign-in controller, so it must follow the
    // coordinator binding.
    this.webViewModelProvider = WebViewModelFactory.create(getApplicationProvider, provideSignInManagerProvider);
    // Equipment repository with no inputs, published as AccountInfo and read by MainViewModel and
    // EnterViewModel.
    this.provideEquipmentRepositoryProvider = DoubleCheck.provider(EquipmentRepositoryFactory.create());
    // The link manager needs the data and room repositories, the event bus and the notice manager;
    // MainViewModel is its only consumer.
    this.linkManagerImplProvider = LinkManagerImplFactory.create(getDataRepositoryProvider, provideRoomRepositoryProvider, provideAppEventBusProvider, provideNoticeManagerProvider);
    this.provideLinkManagerProvider = DoubleCheck.provider((Provider) linkManagerImplProvider);
    // Video rating takes the app controller among its five inputs. Its shared form goes to
    // MainViewModel and MeetingViewModel.
    this.videoRatingManagerImplProvider = VideoRatingManagerImplFactory.create(getApplicationProvider, provideRoomRepositoryProvider, provideAppEventBusProvider, provideAppControllerProvider, provideNoticeManagerProvider);
    this.provideVideoRatingManagerProvider = DoubleCheck.provider((Provider) videoRatingManagerImplProvider);
    // The bug reporter is built from the problem repository, the log uploader, the event bus and
    // the data repository. It is published as the issue-package IssueRepository for MainViewModel
    // and BugReportViewModel.
    this.bugReporterImplProvider = BugReporterImplFactory.create(provideProblemRepositoryProvider, provideLogUploaderProvider, provideAppEventBusProvider, getDataRepositoryProvider);
    this.provideBugReporterProvider = DoubleCheck.provider((Provider) bugReporterImplProvider);
    // BI recorder built from the application alone; MainViewModel is its only consumer.
    this.bIManagerImplProvider = BIManagerFactory.create(getApplicationProvider);
    this.provideBIManagerProvider = DoubleCheck.provider((Provider) bIManagerImplProvider);
    // The audio dumper needs the problem repository, the event bus and the app controller.
    // MainViewModel, MeetingViewModel and BugReportViewModel share it.
    this.audioDumperImplProvider = AudioDumperImplFactory.create(provideProblemRepositoryProvider, provideAppEventBusProvider, provideAppControllerProvider);
    this.provideAudioDumperProvider = DoubleCheck.provider((Provider) audioDumperImplProvider);
    // Call rating needs the data repository and the event bus. MainViewModel and the two rating
    // view models share it.
    this.callRatingManagerImplProvider = CallRatingManagerImplFactory.create(getDataRepositoryProvider, provideAppEventBusProvider);
    this.provideCallRatingManagerProvider = DoubleCheck.provider((Provider) callRatingManagerImplProvider);
    // MainViewModel takes 19 providers, and each must already be assigned. This is why the rating,
    // link, bug, BI, audio-dump and call-rating bindings all come before this line.
    this.mainViewModelProvider = MainViewModelFactory.create(getApplicationProvider, provideAppControllerProvider, provideUserRepositoryProvider, provideRoomRepositoryProvider, provideAppConfigRepositoryProvider, provideEquipmentRepositoryProvider, provideLinkManagerProvider, provideLogUploaderProvider, provideQualityManagerProvider, provideSignInManagerProvider, provideVideoRatingManagerProvider, provideBugReporterProvider, provideBIManagerProvider, provideAppEventBusProvider, provideAppUpgradeManagerProvider, provideAudioDumperProvider, provideCallRatingManagerProvider, provideNoticeManagerProvider, providePushManagerProvider);
    // Media config repository, published as VideoSettings. MainViewModel does not take it, so it
    // can sit after that line, but it must come before EnterViewModel and MineViewModel, its only
    // consumers.
    this.mediaConfigRepositoryImplProvider = MediaConfigRepositoryImplFactory.create(getDataRepositoryProvider);
    this.provideMediaConfigRepositoryProvider = DoubleCheck.provider((Provider) mediaConfigRepositoryImplProvider);
    // EnterViewModel takes eight providers, among them the media config and equipment
    // repositories.
    this.enterViewModelProvider = EnterViewModelFactory.create(getApplicationProvider, provideAppControllerProvider, provideMediaConfigRepositoryProvider, provideAppConfigRepositoryProvider, provideUserRepositoryProvider, provideRoomRepositoryProvider, provideEquipmentRepositoryProvider, provideAppEventBusProvider);
    // Translation manager with no inputs; AttendeesViewModel is its only consumer.
    this.provideTranslationManagerProvider = DoubleCheck.provider(TranslationManagerFactory.create());
    // AttendeesViewModel takes the application, the controller, the room repository and the
    // translation manager.
    this.attendeesViewModelProvider = AttendeesViewModelFactory.create(getApplicationProvider, provideAppControllerProvider, provideRoomRepositoryProvider, provideTranslationManagerProvider);
    // ChatViewModel takes the shared chat repository, the same instance the app controller and
    // MeetingViewModel get.
    this.chatViewModelProvider = ChatViewModelFactory.create(getApplicationProvider, provideAppControllerProvider, provideAppEventBusProvider, provideChatRepositoryProvider);
    // Notification manager built from the application, the notification and room repositories, and
    // the event bus. It must come before MeetingViewModel, its only consumer.
    this.notificationManagerImplProvider = NotificationManagerImplFactory.create(getApplicationProvider, provideNotificationRepositoryProvider, provideRoomRepositoryProvider, provideAppEventBusProvider);
    this.provideNotificationManagerProvider = DoubleCheck.provider((Provider) notificationManagerImplProvider);
    // MeetingViewModel takes eleven providers, which places it after the notification manager and
    // after both notice-type bindings.
    this.meetingViewModelProvider = MeetingViewModelFactory.create(getApplicationProvider, provideAppControllerProvider, provideRoomRepositoryProvider, provideChatRepositoryProvider, provideVideoRatingManagerProvider, provideAudioDumperProvider, provideDeveloperRepositoryProvider, provideNoticeManagerProvider, provideAppConfigRepositoryProvider, provideNotificationRepositoryProvider, provideNotificationManagerProvider);
    // MineViewModel takes eight providers, including the sign-in controller and the media config
    // repository, both assigned above.
    this.mineViewModelProvider = MineViewModelFactory.create(getApplicationProvider, provideAppControllerProvider, provideUserRepositoryProvider, provideMediaConfigRepositoryProvider, provideAppConfigRepositoryProvider, provideLogUploaderProvider, provideDeveloperRepositoryProvider, provideSignInManagerProvider);
  }

  // Second half of the graph: only view model providers. Each is built from fields that initialize
  // already assigned, so none of these lines depends on another line in this method.
  @SuppressWarnings("unchecked")
  private void initialize2(final AppComponent appComponentParam) {
    // RoomSettingsViewModel takes seven providers, including the log uploader and the developer
    // repository.
    this.roomSettingsViewModelProvider = RoomSettingsViewModelFactory.create(getApplicationProvider, provideAppControllerProvider, provideUserRepositoryProvider, provideRoomRepositoryProvider, provideDeveloperRepositoryProvider, provideLogUploaderProvider, provideNoticeManagerProvider);
    // LogViewModel needs only the application.
    this.logViewModelProvider = LogViewModelFactory.create(getApplicationProvider);
    // DeveloperViewModel takes the app config and developer repositories and the sign-in
    // controller among its six inputs.
    this.developerViewModelProvider = DeveloperViewModelFactory.create(getApplicationProvider, provideAppControllerProvider, provideAppConfigRepositoryProvider, provideDeveloperRepositoryProvider, provideSignInManagerProvider, provideAppEventBusProvider);
    this.audioViewModelProvider = AudioViewModelFactory.create(getApplicationProvider, provideAppControllerProvider, provideRoomRepositoryProvider);
    // BugReportViewModel takes both issue-type bindings: the problem repository as
    // core.IssueRepository and the bug reporter as the issue-package one. It also takes the audio
    // dumper.
    this.bugReportViewModelProvider = BugReportViewModelFactory.create(getApplicationProvider, provideAppControllerProvider, provideProblemRepositoryProvider, provideAudioDumperProvider, provideBugReporterProvider, provideRoomRepositoryProvider, provideAppEventBusProvider);
    this.operationViewModelProvider = OperationViewModelFactory.create(getApplicationProvider, provideAppControllerProvider, provideAppEventBusProvider, provideRoomRepositoryProvider);
    // AudioRatingViewModel and CallRatingViewModel on the next line share the single call rating
    // manager.
    this.audioRatingViewModelProvider = AudioRatingViewModelFactory.create(getApplicationProvider, provideAppControllerProvider, provideCallRatingManagerProvider, provideRoomRepositoryProvider);
    this.callRatingViewModelProvider = CallRatingViewModelFactory.create(getApplicationProvider, provideAppControllerProvider, provideCallRatingManagerProvider);
    // IncomingViewModel takes the shared media player, the same one the push manager and the app
    // controller hold.
    this.incomingViewModelProvider = IncomingViewModelFactory.create(getApplicationProvider, provideAppControllerProvider, provideMediaPlayerProvider);
    // The four address-book view models from here on share one address book repository. This one
    // also takes the room and app config repositories and the event bus.
    this.addressBookViewModelProvider = AddressBookViewModelFactory.create(getApplicationProvider, provideAppControllerProvider, provideRoomRepositoryProvider, provideAddressBookRepositoryProvider, provideAppConfigRepositoryProvider, provideNoticeManagerProvider, provideAppEventBusProvider);
    this.addressBookContainerViewModelProvider = AddressBookContainerViewModelFactory.create(getApplicationProvider, provideAppControllerProvider, provideAddressBookRepositoryProvider, provideAppConfigRepositoryProvider, provideNoticeManagerProvider);
    this.groupTailoredViewModelProvider = GroupTailoredViewModelFactory.create(getApplicationProvider, provideAppControllerProvider, provideAddressBookRepositoryProvider, provideNoticeManagerProvider);
    this.nameEditViewModelProvider = NameEditViewModelFactory.create(getApplicationProvider, provideAppControllerProvider, provideAppEventBusProvider, provideNoticeManagerProvider);
    // GroupOperationViewModel needs only the application and the controller.
    this.groupOperationViewModelProvider = GroupOperationViewModelFactory.create(getApplicationProvider, provideAppControllerProvider);
    this.memberSelectedViewModelProvider = MemberSelectedViewModelFactory.create(getApplicationProvider, provideAppControllerProvider, provideAddressBookRepositoryProvider, provideNoticeManagerProvider);
    // BottomSheetViewModel, the last entry in the view model map, also takes just the application
    // and the controller.
    this.bottomSheetViewModelProvider = BottomSheetViewModel_Factory.create(getApplicationProvider, provideAppControllerProvider);
  }

  // Entry point for the application. It delegates to the private injector and ignores the instance
  // that injector returns.
  @Override
  public void inject(MyApplication application) {
    injectMyApplication(application);
  }

  // Sets the application's dispatching injector and its network manager. This is the only read of
  // the network manager binding, so the first call creates NetWorkManagerImpl.
  private MyApplication injectMyApplication(MyApplication instance) {
    BaseApplication_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    MyApplicationMembersInjector.injectNetWorkManager(instance, provideNetWorkManagerProvider.get());
    return instance;
  }

  // The activity factory rejects a null activity with a NullPointerException from
  // Preconditions.checkNotNull, then builds a subcomponent.
  private final class AgoraActivitySubcomponentFactory implements ActivityModule_ContributeAgoraActivity.AgoraActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeAgoraActivity.AgoraActivitySubcomponent create(AgoraActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AgoraActivitySubcomponentImpl(activity);
    }
  }

  // The activity subcomponent keeps no reference to the activity it was created for; inject works
  // on whatever instance it is given.
  private final class AgoraActivitySubcomponentImpl implements ActivityModule_ContributeAgoraActivity.AgoraActivitySubcomponent {
    private AgoraActivitySubcomponentImpl(AgoraActivity activity) {
    }

    @Override
    public void inject(AgoraActivity activity) {
      injectAgoraActivity(activity);
    }

    /**
     * The activity receives a new dispatching injector and a new ViewModelFactory; no other fields
     * of the activity are set here.
     */
    private AgoraActivity injectAgoraActivity(AgoraActivity instance) {
      BaseActivity_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  // Service factory with the same null check as the activity one.
  private final class DaemonServiceSubcomponentFactory implements ServiceModule_ContributeDaemonService.DaemonServiceSubcomponent.Factory {
    @Override
    public ServiceModule_ContributeDaemonService.DaemonServiceSubcomponent create(DaemonService service) {
      Preconditions.checkNotNull(service);
      return new DaemonServiceSubcomponentImpl(service);
    }
  }

  // Like the other subcomponents, this one keeps nothing from its constructor argument.
  private final class DaemonServiceSubcomponentImpl implements ServiceModule_ContributeDaemonService.DaemonServiceSubcomponent {
    private DaemonServiceSubcomponentImpl(DaemonService service) {
    }

    @Override
    public void inject(DaemonService service) {
      injectDaemonService(service);
    }

    /**
     * Only the shared app controller is set. If nothing has read that binding yet, the controller
     * is created during this call.
     */
    private DaemonService injectDaemonService(DaemonService instance) {
      DaemonServiceMembersInjector.injectAppController(instance, provideAppControllerProvider.get());
      return instance;
    }
  }

  private final class RequestServiceSubcomponentFactory implements ServiceModule_ContributeRequestService.RequestServiceSubcomponent.Factory {
    @Override
    public ServiceModule_ContributeRequestService.RequestServiceSubcomponent create(RequestService service) {
      Preconditions.checkNotNull(service);
      return new RequestServiceSubcomponentImpl(service);
    }
  }

  private final class RequestServiceSubcomponentImpl implements ServiceModule_ContributeRequestService.RequestServiceSubcomponent {
    private RequestServiceSubcomponentImpl(RequestService service) {
    }

    @Override
    public void inject(RequestService service) {
      injectRequestService(service);
    }

    /**
     * The request service receives the shared app controller and the shared notice manager, the
     * same instances the view models hold.
     */
    private RequestService injectRequestService(RequestService instance) {
      RequestServiceMembersInjector.injectAppController(instance, provideAppControllerProvider.get());
      RequestServiceMembersInjector.injectNoticeManager(instance, provideNoticeManagerProvider.get());
      return instance;
    }
  }

  private final class MiPushMessageServiceSubcomponentFactory implements ServiceModule_ContributeMiPushMessageService.MiPushMessageServiceSubcomponent.Factory {
    @Override
    public ServiceModule_ContributeMiPushMessageService.MiPushMessageServiceSubcomponent create(MiPushMessageService service) {
      Preconditions.checkNotNull(service);
      return new MiPushMessageServiceSubcomponentImpl(service);
    }
  }

  private final class MiPushMessageServiceSubcomponentImpl implements ServiceModule_ContributeMiPushMessageService.MiPushMessageServiceSubcomponent {
    private MiPushMessageServiceSubcomponentImpl(MiPushMessageService service) {
    }

    @Override
    public void inject(MiPushMessageService service) {
      injectMiPushMessageService(service);
    }

    /**
     * This push-message service receives the shared PushManager, and the other push-message
     * service gets the same instance.
     */
    private MiPushMessageService injectMiPushMessageService(MiPushMessageService instance) {
      MiPushMessageServiceMembersInjector.injectPushManager(instance, providePushManagerProvider.get());
      return instance;
    }
  }

  private final class HuaweiMessageServiceSubcomponentFactory implements ServiceModule_ContributeHuaweiMessageService.HuaweiMessageServiceSubcomponent.Factory {
    @Override
    public ServiceModule_ContributeHuaweiMessageService.HuaweiMessageServiceSubcomponent create(HuaweiMessageService service) {
      Preconditions.checkNotNull(service);
      return new HuaweiMessageServiceSubcomponentImpl(service);
    }
  }

  private final class HuaweiMessageServiceSubcomponentImpl implements ServiceModule_ContributeHuaweiMessageService.HuaweiMessageServiceSubcomponent {
    private HuaweiMessageServiceSubcomponentImpl(HuaweiMessageService service) {
    }

    @Override
    public void inject(HuaweiMessageService service) {
      injectHuaweiMessageService(service);
    }

    /**
     * Same PushManager instance as the other push-message service; neither service receives the
     * controller directly.
     */
    private HuaweiMessageService injectHuaweiMessageService(HuaweiMessageService instance) {
      HuaweiMessageServiceMembersInjector.injectPushManager(instance, providePushManagerProvider.get());
      return instance;
    }
  }

  // Every fragment factory has this shape. A null fragment fails in checkNotNull with a
  // NullPointerException; otherwise a new subcomponent is made that does not keep the fragment.
  private final class SplashFragmentSubcomponentFactory implements FragmentModule_ContributeSplashFragment.SplashFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSplashFragment.SplashFragmentSubcomponent create(SplashFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SplashFragmentSubcomponentImpl(fragment);
    }
  }

  private final class SplashFragmentSubcomponentImpl implements FragmentModule_ContributeSplashFragment.SplashFragmentSubcomponent {
    private SplashFragmentSubcomponentImpl(SplashFragment fragment) {
    }

    @Override
    public void inject(SplashFragment fragment) {
      injectSplashFragment(fragment);
    }

    /**
     * Plain fragments get their fields through BaseFragment_MembersInjector: a fresh dispatching
     * injector and a fresh ViewModelFactory. Eighteen fragments here take this path.
     */
    private SplashFragment injectSplashFragment(SplashFragment instance) {
      BaseFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class EnterFragmentSubcomponentFactory implements FragmentModule_ContributeEnterFragment.EnterFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeEnterFragment.EnterFragmentSubcomponent create(EnterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EnterFragmentSubcomponentImpl(fragment);
    }
  }

  private final class EnterFragmentSubcomponentImpl implements FragmentModule_ContributeEnterFragment.EnterFragmentSubcomponent {
    private EnterFragmentSubcomponentImpl(EnterFragment fragment) {
    }

    @Override
    public void inject(EnterFragment fragment) {
      injectEnterFragment(fragment);
    }

    /**
     * Plain-fragment path, the same two fields as the splash fragment.
     */
    private EnterFragment injectEnterFragment(EnterFragment instance) {
      BaseFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class WelcomeFragmentSubcomponentFactory implements FragmentModule_ContributeWelcomeFragment.WelcomeFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeWelcomeFragment.WelcomeFragmentSubcomponent create(WelcomeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WelcomeFragmentSubcomponentImpl(fragment);
    }
  }

  private final class WelcomeFragmentSubcomponentImpl implements FragmentModule_ContributeWelcomeFragment.WelcomeFragmentSubcomponent {
    private WelcomeFragmentSubcomponentImpl(WelcomeFragment fragment) {
    }

    @Override
    public void inject(WelcomeFragment fragment) {
      injectWelcomeFragment(fragment);
    }

    /**
     * Plain-fragment path; its map entry sits next to the splash and enter ones.
     */
    private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
      BaseFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class MeetingFragmentSubcomponentFactory implements FragmentModule_ContributeMeetingFragment.MeetingFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeMeetingFragment.MeetingFragmentSubcomponent create(MeetingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MeetingFragmentSubcomponentImpl(fragment);
    }
  }

  private final class MeetingFragmentSubcomponentImpl implements FragmentModule_ContributeMeetingFragment.MeetingFragmentSubcomponent {
    private MeetingFragmentSubcomponentImpl(MeetingFragment fragment) {
    }

    @Override
    public void inject(MeetingFragment fragment) {
      injectMeetingFragment(fragment);
    }

    /**
     * Plain-fragment path. The factory it receives can build MeetingViewModel, whose provider
     * carries the widest set of inputs after MainViewModel.
     */
    private MeetingFragment injectMeetingFragment(MeetingFragment instance) {
      BaseFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class AttendeesFragmentSubcomponentFactory implements FragmentModule_ContributeAttendeesFragment.AttendeesFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeAttendeesFragment.AttendeesFragmentSubcomponent create(AttendeesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AttendeesFragmentSubcomponentImpl(fragment);
    }
  }

  private final class AttendeesFragmentSubcomponentImpl implements FragmentModule_ContributeAttendeesFragment.AttendeesFragmentSubcomponent {
    private AttendeesFragmentSubcomponentImpl(AttendeesFragment fragment) {
    }

    @Override
    public void inject(AttendeesFragment fragment) {
      injectAttendeesFragment(fragment);
    }

    /**
     * AttendeesFragment's fields are set through BaseSheetDialogFragment_MembersInjector instead
     * of the plain fragment injector; ten fragments here take this sheet-dialog path.
     */
    private AttendeesFragment injectAttendeesFragment(AttendeesFragment instance) {
      BaseSheetDialogFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseSheetDialogFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class ChatFragmentSubcomponentFactory implements FragmentModule_ContributeChatFragment.ChatFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeChatFragment.ChatFragmentSubcomponent create(ChatFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChatFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ChatFragmentSubcomponentImpl implements FragmentModule_ContributeChatFragment.ChatFragmentSubcomponent {
    private ChatFragmentSubcomponentImpl(ChatFragment fragment) {
    }

    @Override
    public void inject(ChatFragment fragment) {
      injectChatFragment(fragment);
    }

    /**
     * Sheet-dialog path as well. ChatFragment and ChatInputFragment go through different base
     * injectors.
     */
    private ChatFragment injectChatFragment(ChatFragment instance) {
      BaseSheetDialogFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseSheetDialogFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class RoomSettingsFragmentSubcomponentFactory implements FragmentModule_ContributeRoomSettingsFragment.RoomSettingsFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeRoomSettingsFragment.RoomSettingsFragmentSubcomponent create(
        RoomSettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RoomSettingsFragmentSubcomponentImpl(fragment);
    }
  }

  private final class RoomSettingsFragmentSubcomponentImpl implements FragmentModule_ContributeRoomSettingsFragment.RoomSettingsFragmentSubcomponent {
    private RoomSettingsFragmentSubcomponentImpl(RoomSettingsFragment fragment) {
    }

    @Override
    public void inject(RoomSettingsFragment fragment) {
      injectRoomSettingsFragment(fragment);
    }

    private RoomSettingsFragment injectRoomSettingsFragment(RoomSettingsFragment instance) {
      // Plain-fragment path.
      BaseFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class DeveloperFragmentSubcomponentFactory implements FragmentModule_ContributeDeveloperFragment.DeveloperFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeDeveloperFragment.DeveloperFragmentSubcomponent create(
        DeveloperFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DeveloperFragmentSubcomponentImpl(fragment);
    }
  }

  private final class DeveloperFragmentSubcomponentImpl implements FragmentModule_ContributeDeveloperFragment.DeveloperFragmentSubcomponent {
    private DeveloperFragmentSubcomponentImpl(DeveloperFragment fragment) {
    }

    @Override
    public void inject(DeveloperFragment fragment) {
      injectDeveloperFragment(fragment);
    }

    private DeveloperFragment injectDeveloperFragment(DeveloperFragment instance) {
      // Plain-fragment path.
      BaseFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class MineFragmentSubcomponentFactory implements FragmentModule_ContributeMineFragment.MineFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeMineFragment.MineFragmentSubcomponent create(MineFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MineFragmentSubcomponentImpl(fragment);
    }
  }

  private final class MineFragmentSubcomponentImpl implements FragmentModule_ContributeMineFragment.MineFragmentSubcomponent {
    private MineFragmentSubcomponentImpl(MineFragment fragment) {
    }

    @Override
    public void inject(MineFragment fragment) {
      injectMineFragment(fragment);
    }

    private MineFragment injectMineFragment(MineFragment instance) {
      // Plain-fragment path.
      BaseFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class LogFragmentSubcomponentFactory implements FragmentModule_ContributeLogFragment.LogFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeLogFragment.LogFragmentSubcomponent create(LogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LogFragmentSubcomponentImpl(fragment);
    }
  }

  private final class LogFragmentSubcomponentImpl implements FragmentModule_ContributeLogFragment.LogFragmentSubcomponent {
    private LogFragmentSubcomponentImpl(LogFragment fragment) {
    }

    @Override
    public void inject(LogFragment fragment) {
      injectLogFragment(fragment);
    }

    private LogFragment injectLogFragment(LogFragment instance) {
      // Plain-fragment path.
      BaseFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class AudioFragmentSubcomponentFactory implements FragmentModule_ContributeAudioFragment.AudioFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeAudioFragment.AudioFragmentSubcomponent create(AudioFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AudioFragmentSubcomponentImpl(fragment);
    }
  }

  private final class AudioFragmentSubcomponentImpl implements FragmentModule_ContributeAudioFragment.AudioFragmentSubcomponent {
    private AudioFragmentSubcomponentImpl(AudioFragment fragment) {
    }

    @Override
    public void inject(AudioFragment fragment) {
      injectAudioFragment(fragment);
    }

    private AudioFragment injectAudioFragment(AudioFragment instance) {
      // Plain-fragment path.
      BaseFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class WeworkWebFragmentSubcomponentFactory implements FragmentModule_ContributeWeworkWebFragment.WeworkWebFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeWeworkWebFragment.WeworkWebFragmentSubcomponent create(
        WeworkWebFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WeworkWebFragmentSubcomponentImpl(fragment);
    }
  }

  private final class WeworkWebFragmentSubcomponentImpl implements FragmentModule_ContributeWeworkWebFragment.WeworkWebFragmentSubcomponent {
    private WeworkWebFragmentSubcomponentImpl(WeworkWebFragment fragment) {
    }

    @Override
    public void inject(WeworkWebFragment fragment) {
      injectWeworkWebFragment(fragment);
    }

    private WeworkWebFragment injectWeworkWebFragment(WeworkWebFragment instance) {
      // Plain-fragment path, unlike the selection fragment whose name is similar, which takes the
      // sheet-dialog path.
      BaseFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class BugReportFragmentSubcomponentFactory implements FragmentModule_ContributeBugReportFragment.BugReportFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeBugReportFragment.BugReportFragmentSubcomponent create(
        BugReportFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BugReportFragmentSubcomponentImpl(fragment);
    }
  }

  private final class BugReportFragmentSubcomponentImpl implements FragmentModule_ContributeBugReportFragment.BugReportFragmentSubcomponent {
    private BugReportFragmentSubcomponentImpl(BugReportFragment fragment) {
    }

    @Override
    public void inject(BugReportFragment fragment) {
      injectBugReportFragment(fragment);
    }

    private BugReportFragment injectBugReportFragment(BugReportFragment instance) {
      // Sheet-dialog path.
      BaseSheetDialogFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseSheetDialogFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class ChatInputFragmentSubcomponentFactory implements FragmentModule_ContributeChatInputFragment.ChatInputFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeChatInputFragment.ChatInputFragmentSubcomponent create(
        ChatInputFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChatInputFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ChatInputFragmentSubcomponentImpl implements FragmentModule_ContributeChatInputFragment.ChatInputFragmentSubcomponent {
    private ChatInputFragmentSubcomponentImpl(ChatInputFragment fragment) {
    }

    @Override
    public void inject(ChatInputFragment fragment) {
      injectChatInputFragment(fragment);
    }

    private ChatInputFragment injectChatInputFragment(ChatInputFragment instance) {
      // ChatInputFragment is the only fragment set through BaseDialogFragment_MembersInjector.
      BaseDialogFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class OperationFragmentSubcomponentFactory implements FragmentModule_ContributeOperationFragment.OperationFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeOperationFragment.OperationFragmentSubcomponent create(
        OperationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OperationFragmentSubcomponentImpl(fragment);
    }
  }

  private final class OperationFragmentSubcomponentImpl implements FragmentModule_ContributeOperationFragment.OperationFragmentSubcomponent {
    private OperationFragmentSubcomponentImpl(OperationFragment fragment) {
    }

    @Override
    public void inject(OperationFragment fragment) {
      injectOperationFragment(fragment);
    }

    private OperationFragment injectOperationFragment(OperationFragment instance) {
      // Sheet-dialog path.
      BaseSheetDialogFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseSheetDialogFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class AudioRatingFragmentSubcomponentFactory implements FragmentModule_ContributeAudioRatingFragment.AudioRatingFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeAudioRatingFragment.AudioRatingFragmentSubcomponent create(
        AudioRatingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AudioRatingFragmentSubcomponentImpl(fragment);
    }
  }

  private final class AudioRatingFragmentSubcomponentImpl implements FragmentModule_ContributeAudioRatingFragment.AudioRatingFragmentSubcomponent {
    private AudioRatingFragmentSubcomponentImpl(AudioRatingFragment fragment) {
    }

    @Override
    public void inject(AudioRatingFragment fragment) {
      injectAudioRatingFragment(fragment);
    }

    private AudioRatingFragment injectAudioRatingFragment(AudioRatingFragment instance) {
      // Sheet-dialog path, like the call rating fragment further down.
      BaseSheetDialogFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseSheetDialogFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class WeWorkSelectionFragmentSubcomponentFactory implements FragmentModule_ContributeWeWorkSelectionFragment.WeWorkSelectionFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeWeWorkSelectionFragment.WeWorkSelectionFragmentSubcomponent create(
        WeWorkSelectionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WeWorkSelectionFragmentSubcomponentImpl(fragment);
    }
  }

  private final class WeWorkSelectionFragmentSubcomponentImpl implements FragmentModule_ContributeWeWorkSelectionFragment.WeWorkSelectionFragmentSubcomponent {
    private WeWorkSelectionFragmentSubcomponentImpl(WeWorkSelectionFragment fragment) {
    }

    @Override
    public void inject(WeWorkSelectionFragment fragment) {
      injectWeWorkSelectionFragment(fragment);
    }

    private WeWorkSelectionFragment injectWeWorkSelectionFragment(WeWorkSelectionFragment instance) {
      // Sheet-dialog path.
      BaseSheetDialogFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseSheetDialogFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class CallRatingFragmentSubcomponentFactory implements FragmentModule_ContributeCallRatingFragment.CallRatingFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeCallRatingFragment.CallRatingFragmentSubcomponent create(
        CallRatingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CallRatingFragmentSubcomponentImpl(fragment);
    }
  }

  private final class CallRatingFragmentSubcomponentImpl implements FragmentModule_ContributeCallRatingFragment.CallRatingFragmentSubcomponent {
    private CallRatingFragmentSubcomponentImpl(CallRatingFragment fragment) {
    }

    @Override
    public void inject(CallRatingFragment fragment) {
      injectCallRatingFragment(fragment);
    }

    private CallRatingFragment injectCallRatingFragment(CallRatingFragment instance) {
      // Sheet-dialog path.
      BaseSheetDialogFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseSheetDialogFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class IncomingFragmentSubcomponentFactory implements FragmentModule_ContributeIncomingFragment.IncomingFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeIncomingFragment.IncomingFragmentSubcomponent create(
        IncomingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new IncomingFragmentSubcomponentImpl(fragment);
    }
  }

  private final class IncomingFragmentSubcomponentImpl implements FragmentModule_ContributeIncomingFragment.IncomingFragmentSubcomponent {
    private IncomingFragmentSubcomponentImpl(IncomingFragment fragment) {
    }

    @Override
    public void inject(IncomingFragment fragment) {
      injectIncomingFragment(fragment);
    }

    private IncomingFragment injectIncomingFragment(IncomingFragment instance) {
      // Plain-fragment path.
      BaseFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class AddressBookFragmentSubcomponentFactory implements FragmentModule_ContributeAddressBookFragment.AddressBookFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeAddressBookFragment.AddressBookFragmentSubcomponent create(
        AddressBookFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AddressBookFragmentSubcomponentImpl(fragment);
    }
  }

  private final class AddressBookFragmentSubcomponentImpl implements FragmentModule_ContributeAddressBookFragment.AddressBookFragmentSubcomponent {
    private AddressBookFragmentSubcomponentImpl(AddressBookFragment fragment) {
    }

    @Override
    public void inject(AddressBookFragment fragment) {
      injectAddressBookFragment(fragment);
    }

    private AddressBookFragment injectAddressBookFragment(AddressBookFragment instance) {
      // Plain-fragment path, shared by the address book, search, container, tailored-group,
      // name-edit and member-selected fragments.
      BaseFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class AddressBookSearchFragmentSubcomponentFactory implements FragmentModule_ContributeAddressBookSearchFragment.AddressBookSearchFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeAddressBookSearchFragment.AddressBookSearchFragmentSubcomponent create(
        AddressBookSearchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AddressBookSearchFragmentSubcomponentImpl(fragment);
    }
  }

  private final class AddressBookSearchFragmentSubcomponentImpl implements FragmentModule_ContributeAddressBookSearchFragment.AddressBookSearchFragmentSubcomponent {
    private AddressBookSearchFragmentSubcomponentImpl(AddressBookSearchFragment fragment) {
    }

    @Override
    public void inject(AddressBookSearchFragment fragment) {
      injectAddressBookSearchFragment(fragment);
    }

    private AddressBookSearchFragment injectAddressBookSearchFragment(
        AddressBookSearchFragment instance) {
      BaseFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class GroupTailoredFragmentSubcomponentFactory implements FragmentModule_ContributeGroupTailoredFragment.GroupTailoredFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeGroupTailoredFragment.GroupTailoredFragmentSubcomponent create(
        GroupTailoredFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GroupTailoredFragmentSubcomponentImpl(fragment);
    }
  }

  private final class GroupTailoredFragmentSubcomponentImpl implements FragmentModule_ContributeGroupTailoredFragment.GroupTailoredFragmentSubcomponent {
    private GroupTailoredFragmentSubcomponentImpl(GroupTailoredFragment fragment) {
    }

    @Override
    public void inject(GroupTailoredFragment fragment) {
      injectGroupTailoredFragment(fragment);
    }

    private GroupTailoredFragment injectGroupTailoredFragment(GroupTailoredFragment instance) {
      BaseFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class NameEditFragmentSubcomponentFactory implements FragmentModule_ContributeNameEditFragment.NameEditFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeNameEditFragment.NameEditFragmentSubcomponent create(
        NameEditFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NameEditFragmentSubcomponentImpl(fragment);
    }
  }

  private final class NameEditFragmentSubcomponentImpl implements FragmentModule_ContributeNameEditFragment.NameEditFragmentSubcomponent {
    private NameEditFragmentSubcomponentImpl(NameEditFragment fragment) {
    }

    @Override
    public void inject(NameEditFragment fragment) {
      injectNameEditFragment(fragment);
    }

    private NameEditFragment injectNameEditFragment(NameEditFragment instance) {
      BaseFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class GroupOperationFragmentSubcomponentFactory implements FragmentModule_ContributeGroupOperationFragment.GroupOperationFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeGroupOperationFragment.GroupOperationFragmentSubcomponent create(
        GroupOperationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GroupOperationFragmentSubcomponentImpl(fragment);
    }
  }

  private final class GroupOperationFragmentSubcomponentImpl implements FragmentModule_ContributeGroupOperationFragment.GroupOperationFragmentSubcomponent {
    private GroupOperationFragmentSubcomponentImpl(GroupOperationFragment fragment) {
    }

    @Override
    public void inject(GroupOperationFragment fragment) {
      injectGroupOperationFragment(fragment);
    }

    private GroupOperationFragment injectGroupOperationFragment(GroupOperationFragment instance) {
      // Sheet-dialog path, unlike the other address-book fragments around it.
      BaseSheetDialogFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseSheetDialogFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class AddressBookContainerFragmentSubcomponentFactory implements FragmentModule_ContributeAddressBookContainerFragment.AddressBookContainerFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeAddressBookContainerFragment.AddressBookContainerFragmentSubcomponent create(
        AddressBookContainerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AddressBookContainerFragmentSubcomponentImpl(fragment);
    }
  }

  private final class AddressBookContainerFragmentSubcomponentImpl implements FragmentModule_ContributeAddressBookContainerFragment.AddressBookContainerFragmentSubcomponent {
    private AddressBookContainerFragmentSubcomponentImpl(AddressBookContainerFragment fragment) {
    }

    @Override
    public void inject(AddressBookContainerFragment fragment) {
      injectAddressBookContainerFragment(fragment);
    }

    private AddressBookContainerFragment injectAddressBookContainerFragment(
        AddressBookContainerFragment instance) {
      BaseFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class MemberSelectedFragmentSubcomponentFactory implements FragmentModule_ContributeMemberSelectedFragment.MemberSelectedFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeMemberSelectedFragment.MemberSelectedFragmentSubcomponent create(
        MemberSelectedFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MemberSelectedFragmentSubcomponentImpl(fragment);
    }
  }

  private final class MemberSelectedFragmentSubcomponentImpl implements FragmentModule_ContributeMemberSelectedFragment.MemberSelectedFragmentSubcomponent {
    private MemberSelectedFragmentSubcomponentImpl(MemberSelectedFragment fragment) {
    }

    @Override
    public void inject(MemberSelectedFragment fragment) {
      injectMemberSelectedFragment(fragment);
    }

    private MemberSelectedFragment injectMemberSelectedFragment(MemberSelectedFragment instance) {
      BaseFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class LoginOperationFragmentSubcomponentFactory implements FragmentModule_ContributeLoginOperationFragment.LoginOperationFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeLoginOperationFragment.LoginOperationFragmentSubcomponent create(
        LoginOperationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LoginOperationFragmentSubcomponentImpl(fragment);
    }
  }

  private final class LoginOperationFragmentSubcomponentImpl implements FragmentModule_ContributeLoginOperationFragment.LoginOperationFragmentSubcomponent {
    private LoginOperationFragmentSubcomponentImpl(LoginOperationFragment fragment) {
    }

    @Override
    public void inject(LoginOperationFragment fragment) {
      injectLoginOperationFragment(fragment);
    }

    private LoginOperationFragment injectLoginOperationFragment(LoginOperationFragment instance) {
      // Sheet-dialog path.
      BaseSheetDialogFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseSheetDialogFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class WebFragmentSubcomponentFactory implements FragmentModule_ContributeWebFragment.WebFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeWebFragment.WebFragmentSubcomponent create(WebFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WebFragmentSubcomponentImpl(fragment);
    }
  }

  private final class WebFragmentSubcomponentImpl implements FragmentModule_ContributeWebFragment.WebFragmentSubcomponent {
    private WebFragmentSubcomponentImpl(WebFragment fragment) {
    }

    @Override
    public void inject(WebFragment fragment) {
      injectWebFragment(fragment);
    }

    private WebFragment injectWebFragment(WebFragment instance) {
      // Plain-fragment path.
      BaseFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class BottomSheetFragmentSubcomponentFactory implements FragmentModule_ContributeBottomSheetFragment.BottomSheetFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeBottomSheetFragment.BottomSheetFragmentSubcomponent create(
        BottomSheetFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BottomSheetFragmentSubcomponentImpl(fragment);
    }
  }

  private final class BottomSheetFragmentSubcomponentImpl implements FragmentModule_ContributeBottomSheetFragment.BottomSheetFragmentSubcomponent {
    private BottomSheetFragmentSubcomponentImpl(BottomSheetFragment fragment) {
    }

    @Override
    public void inject(BottomSheetFragment fragment) {
      injectBottomSheetFragment(fragment);
    }

    private BottomSheetFragment injectBottomSheetFragment(BottomSheetFragment instance) {
      // BottomSheetFragment completes the ten fragments on the sheet-dialog path; its put call is
      // the last one in the injector map.
      BaseSheetDialogFragment_MembersInjector.injectMAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseSheetDialogFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  // Collects the two inputs for the component: appComponent is required and pushModule is
  // optional.
  public static final class Builder {
    private PushModule pushModule;

    private AppComponent appComponent;

    private Builder() {
    }

    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Replaces the default push module. A null argument is rejected with a NullPointerException
     * here, not at build().
     */
    public Builder pushModule(PushModule pushModule) {
      this.pushModule = Preconditions.checkNotNull(pushModule);
      return this;
    }

    /**
     * Required. A null argument fails here, and never calling this method makes build() fail.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing pushModule is replaced by a new PushModule, while a missing appComponent makes
     * checkBuilderRequirement throw an IllegalStateException naming AppComponent. Each build()
     * creates a separate component with its own DoubleCheck singletons, but calling build() twice
     * on one builder hands both components the same PushModule object.
     */
    public ApplicationComponent build() {
      if (pushModule == null) {
        this.pushModule = new PushModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerApplicationComponent(pushModule, appComponent);
    }
  }

  // Reads the Application from the parent component on every get(). A null return is reported as a
  // NullPointerException whose message blames the component method.
  private static final class io_agora_frame_di_component_AppComponent_getApplication implements Provider<Application> {
    private final AppComponent appComponent;

    io_agora_frame_di_component_AppComponent_getApplication(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getApplication());
    }
  }

  // Same pattern for IDataRepository. It is not cached here, so whether repeated get() calls see
  // one object depends only on AppComponent.
  private static final class io_agora_frame_di_component_AppComponent_getDataRepository implements Provider<IDataRepository> {
    private final AppComponent appComponent;

    io_agora_frame_di_component_AppComponent_getDataRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IDataRepository get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getDataRepository());
    }
  }
}
