/*
 * Builds BugReportViewModel instances for Dagger. The constructor, or the static create shortcut,
 * stores seven Provider objects. Each call to get() asks every provider for a value and passes all
 * seven to newInstance, which calls the view model constructor. Nothing is cached here, so each
 * get() returns a new view model, and whether the dependencies themselves are shared depends on
 * how each provider is bound. newInstance can also be called directly with ready objects, which
 * skips the providers.
 */
package io.agora.avc.app.bugReport;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.common.event.EventBus;
import io.agora.avc.core.IssueRepository;
import io.agora.avc.core.RoomRepository;
import io.agora.avc.dump.audio.AudioDumper;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BugReportViewModelFactory implements Factory<BugReportViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RoomManager> dataRepositoryProvider;

  private final Provider<IssueRepository> reportServiceProvider;

  private final Provider<AudioDumper> logStoreProvider;

  // Two different IssueRepository types are used here: the imported io.agora.avc.core one and this
  // io.agora.avc.issue one. This one is written out in full because both cannot be imported under
  // the same simple name.
  private final Provider<io.agora.avc.issue.IssueRepository> crashStoreProvider;

  private final Provider<RoomRepository> sessionManagerProvider;

  private final Provider<EventBus> configRepositoryProvider;

  // No null checks are made, so a null provider shows up only as a NullPointerException when get()
  // calls it.
  public BugReportViewModelFactory(Provider<Application> applicationProvider,
      Provider<RoomManager> dataRepositoryProvider,
      Provider<IssueRepository> reportServiceProvider, Provider<AudioDumper> logStoreProvider,
      Provider<io.agora.avc.issue.IssueRepository> crashStoreProvider,
      Provider<RoomRepository> sessionManagerProvider,
      Provider<EventBus> configRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.reportServiceProvider = reportServiceProvider;
    this.logStoreProvider = logStoreProvider;
    this.crashStoreProvider = crashStoreProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public BugReportViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in constructor
    // parameter order. A provider that throws stops the build before the view model exists.
    return newInstance(applicationProvider.get(), dataRepositoryProvider.get(), reportServiceProvider.get(), logStoreProvider.get(), crashStoreProvider.get(), sessionManagerProvider.get(), configRepositoryProvider.get());
  }

  public static BugReportViewModelFactory create(Provider<Application> applicationProvider,
      Provider<RoomManager> dataRepositoryProvider,
      Provider<IssueRepository> reportServiceProvider, Provider<AudioDumper> logStoreProvider,
      Provider<io.agora.avc.issue.IssueRepository> crashStoreProvider,
      Provider<RoomRepository> sessionManagerProvider,
      Provider<EventBus> configRepositoryProvider) {
    return new BugReportViewModelFactory(applicationProvider, dataRepositoryProvider, reportServiceProvider, logStoreProvider, crashStoreProvider, sessionManagerProvider, configRepositoryProvider);
  }

  public static BugReportViewModel newInstance(Application application, RoomManager dataRepository,
      IssueRepository reportService, AudioDumper logStore,
      io.agora.avc.issue.IssueRepository crashStore, RoomRepository sessionManager,
      EventBus configRepository) {
    return new BugReportViewModel(application, dataRepository, reportService, logStore, crashStore, sessionManager, configRepository);
  }
}
