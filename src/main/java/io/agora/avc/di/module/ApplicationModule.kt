/*
 * Maps app-wide interfaces to the concrete classes that serve them, so callers ask for the
 * interface and receive the implementation. Each entry is a @Binds declaration: Dagger never calls
 * these methods. It reads only the parameter and return types, obtains the parameter class through
 * its injectable constructor or another binding, and hands that class out as the return type.
 * Every binding carries @ApplicationScope, so within the application component each interface
 * resolves to one shared instance. Several imports are renamed with "as", so the import list
 * decides which type each binding means.
 */
package io.agora.avc.di.module

import dagger.Binds
import dagger.Module
import io.agora.avc.signin.SignInClient
import io.agora.avc.signin.SignInController
import io.agora.avc.signin.client.google.GoogleSignInManager
import io.agora.avc.signin.client.google.GoogleSignInManagerImpl
import io.agora.avc.signin.client.wework.WeWorkManager
import io.agora.avc.signin.client.wework.WeWorkManagerImpl
import io.agora.avc.common.AppController
import io.agora.avc.common.RoomManager
import io.agora.avc.common.event.AppEventBus
import io.agora.avc.common.event.EventBus
import io.agora.avc.common.vlr.VlrClient
import io.agora.avc.common.vlr.VlrClientImpl
import io.agora.avc.core.AccountInfo
import io.agora.avc.core.AddressBook
import io.agora.avc.core.AppSettingsStore
import io.agora.avc.core.DeveloperSettings
import io.agora.avc.core.IssueRepository
import io.agora.avc.core.LocalUserRepository
import io.agora.avc.core.MessageQueue
import io.agora.avc.core.NoticeStore
import io.agora.avc.core.RoomRepository
import io.agora.avc.core.VideoSettings
import io.agora.avc.manager.network.NetWorkManager
import io.agora.avc.manager.network.NetworkListener
import io.agora.avc.push.PushDataRepository
import io.agora.avc.push.PushDataSource
import io.agora.avc.repository.impl.AddressBookRepositoryImpl
import io.agora.avc.repository.impl.AppConfigRepositoryImpl
import io.agora.avc.repository.impl.AppInfoRepositoryImpl
import io.agora.avc.repository.impl.ChatRepositoryImpl
import io.agora.avc.repository.impl.DeveloperRepositoryImpl
import io.agora.avc.repository.impl.MediaConfigRepositoryImpl
import io.agora.avc.repository.impl.NotificationRepositoryImpl
import io.agora.avc.repository.impl.ProblemRepositoryImpl
import io.agora.avc.repository.impl.RoomRepositoryImpl
import io.agora.avc.repository.impl.UserRepositoryImpl
import io.agora.avc.dump.audio.AudioDumper
import io.agora.avc.dump.audio.AudioDumperImpl
import io.agora.avc.issue.IssueRepository as BugReporter
import io.agora.avc.issue.BugReporterImpl
import io.agora.avc.link.LinkActions
import io.agora.avc.link.LinkManager
import io.agora.avc.logging.LogUploadApi
import io.agora.avc.logging.LogUploader
import io.agora.avc.notice.NoticeCallback
import io.agora.avc.notice.NoticeManager
import io.agora.avc.notice.manager.NoticeManager as AppNotificationManager
import io.agora.avc.notice.manager.NoticeManagerImpl as AppNotificationManagerImpl
import io.agora.avc.pinyin.PinyinConverter
import io.agora.avc.pinyin.PinyinConverterImpl
import io.agora.avc.common.media.MediaPlayManager as AudioPlayer
import io.agora.avc.common.media.MediaPlayApi as PlayerControl
import io.agora.avc.prefs.PreferenceStore
import io.agora.avc.prefs.SharedPrefsStore
import io.agora.avc.quality.QualityManager
import io.agora.avc.quality.QualityReporter
import io.agora.avc.rating.CallRatingController
import io.agora.avc.rating.CallRatingManager
import io.agora.avc.rating2.VideoRating
import io.agora.avc.rating2.VideoRatingManager
import io.agora.avc.report.BiRecorder
import io.agora.avc.report.BiReporter
import io.agora.avc.time.TimeProvider
import io.agora.avc.time.TimeProviderImpl
import io.agora.avc.manager.upgrade.AppUpgradeManager
import io.agora.avc.manager.upgrade.AppUpgradeManagerImpl
import io.agora.frame.di.scope.ApplicationScope

@Module
abstract class ApplicationModule {

    /**
     * Method names have no effect on wiring. Dagger keys each binding by its return type, so a
     * request for PreferenceStore receives the SharedPrefsStore instance.
     */
    @Binds
    @ApplicationScope
    abstract fun provideSPLite(store: SharedPrefsStore): PreferenceStore

    /**
     * An interface may have only one binding in the graph. A second method returning
     * AppSettingsStore would be a compile-time duplicate-binding error.
     */
    @Binds
    @ApplicationScope
    abstract fun provideAppConfigRepository(repository: AppConfigRepositoryImpl): AppSettingsStore

    @Binds
    @ApplicationScope
    abstract fun provideUserRepository(repository: UserRepositoryImpl): LocalUserRepository

    @Binds
    @ApplicationScope
    abstract fun provideRoomRepository(repository: RoomRepositoryImpl): RoomRepository

    @Binds
    @ApplicationScope
    abstract fun provideVlrClient(client: VlrClientImpl): VlrClient

    @Binds
    @ApplicationScope
    abstract fun provideChatRepository(repository: ChatRepositoryImpl): MessageQueue

    @Binds
    @ApplicationScope
    abstract fun provideDeveloperRepository(repository: DeveloperRepositoryImpl): DeveloperSettings

    @Binds
    @ApplicationScope
    abstract fun provideMediaConfigRepository(repository: MediaConfigRepositoryImpl): VideoSettings

    @Binds
    @ApplicationScope
    abstract fun provideLogUploader(uploader: LogUploader): LogUploadApi

    /**
     * The scope applies only to the RoomManager key. Code that injects AppController directly gets
     * this same instance only if AppController is itself scoped.
     */
    @Binds
    @ApplicationScope
    abstract fun provideAppController(controller: AppController): RoomManager

    @Binds
    @ApplicationScope
    abstract fun provideAppEventBus(bus: AppEventBus): EventBus

    @Binds
    @ApplicationScope
    abstract fun provideWeWorkManager(manager: WeWorkManagerImpl): WeWorkManager

    @Binds
    @ApplicationScope
    abstract fun provideLinkManager(manager: LinkManager): LinkActions

    @Binds
    @ApplicationScope
    abstract fun provideQualityManager(manager: QualityManager): QualityReporter

    @Binds
    @ApplicationScope
    abstract fun provideVideoRatingManager(manager: VideoRatingManager): VideoRating

    @Binds
    @ApplicationScope
    abstract fun provideAudioDumper(dumper: AudioDumperImpl): AudioDumper

    /**
     * IssueRepository here is the io.agora.avc.core type. The io.agora.avc.issue type with the
     * same simple name is imported as BugReporter and bound separately, so check the import before
     * injecting either one.
     */
    @Binds
    @ApplicationScope
    abstract fun provideProblemRepository(repository: ProblemRepositoryImpl): IssueRepository

    /**
     * Binds io.agora.avc.issue.IssueRepository through its alias BugReporter. Consumers in other
     * files must write that real name, because import aliases apply only inside the file that
     * declares them.
     */
    @Binds
    @ApplicationScope
    abstract fun provideBugReporter(reporter: BugReporterImpl): BugReporter

    @Binds
    @ApplicationScope
    abstract fun provideTimeManager(provider: TimeProviderImpl): TimeProvider

    /**
     * Marked internal, unlike the other bindings. Dagger reads only the signature, so the binding
     * is still usable by the whole component.
     */
    @Binds
    @ApplicationScope
    internal abstract fun provideBIManager(recorder: BiRecorder): BiReporter

    @Binds
    @ApplicationScope
    abstract fun provideAppUpgradeManager(manager: AppUpgradeManagerImpl): AppUpgradeManager

    /**
     * NoticeManager here is io.agora.avc.notice.NoticeManager, served as NoticeCallback. The
     * io.agora.avc.notice.manager.NoticeManager type is a separate binding under the alias
     * AppNotificationManager.
     */
    @Binds
    @ApplicationScope
    abstract fun provideNoticeManager(manager: NoticeManager): NoticeCallback

    /**
     * AudioPlayer and PlayerControl are aliases for MediaPlayManager and MediaPlayApi. Consumers
     * request MediaPlayApi and receive the shared MediaPlayManager.
     */
    @Binds
    @ApplicationScope
    abstract fun provideMediaPlayer(player: AudioPlayer): PlayerControl

    @Binds
    @ApplicationScope
    abstract fun provideTranslationManager(converter: PinyinConverterImpl): PinyinConverter

    @Binds
    @ApplicationScope
    abstract fun provideCallRatingManager(manager: CallRatingManager): CallRatingController

    @Binds
    @ApplicationScope
    abstract fun providePushDataRepository(repository: PushDataRepository): PushDataSource

    @Binds
    @ApplicationScope
    abstract fun provideAddressBookRepository(repository: AddressBookRepositoryImpl): AddressBook

    @Binds
    @ApplicationScope
    abstract fun provideNotificationRepository(repository: NotificationRepositoryImpl): NoticeStore

    /**
     * Binds io.agora.avc.notice.manager.NoticeManager to its NoticeManagerImpl. It stays separate
     * from the NoticeCallback binding, even though both types are named NoticeManager in their own
     * packages.
     */
    @Binds
    @ApplicationScope
    abstract fun provideNotificationManager(manager: AppNotificationManagerImpl): AppNotificationManager

    @Binds
    @ApplicationScope
    abstract fun provideNetWorkManager(manager: NetWorkManager): NetworkListener

    @Binds
    @ApplicationScope
    abstract fun provideGoogleSignInManager(manager: GoogleSignInManagerImpl): GoogleSignInManager

    @Binds
    @ApplicationScope
    abstract fun provideSignInManager(client: SignInClient): SignInController

    @Binds
    @ApplicationScope
    abstract fun provideEquipmentRepository(repository: AppInfoRepositoryImpl): AccountInfo
}
