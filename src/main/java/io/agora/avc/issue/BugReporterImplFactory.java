/*
 * Supplies BugReporterImpl to the dependency graph. The component builds this factory once through
 * create(), with one provider per dependency. Every get() takes a value from each of the four
 * providers and passes them to newInstance, which calls the constructor. The factory holds no
 * instance of its own, so each get() yields a new BugReporterImpl unless the component wraps the
 * factory in a scoping provider.
 */
package io.agora.avc.issue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.event.EventBus;
import io.agora.avc.core.IssueRepository;
import io.agora.avc.logging.LogUploadApi;
import io.agora.frame.data.IDataRepository;

import javax.inject.Provider;

/**
 * Dagger factory for BugReporterImpl, the issue IssueRepository that submits reports. Its first
 * argument is the core IssueRepository (the problem tables), a different type.
 */
@DaggerGenerated
public final class BugReporterImplFactory implements Factory<BugReporterImpl> {
  private final Provider<IssueRepository> problemRepositoryProvider;

  private final Provider<LogUploadApi> logUploaderProvider;

  private final Provider<EventBus> appEventBusProvider;

  private final Provider<IDataRepository> dataRepositoryProvider;

  public BugReporterImplFactory(Provider<IssueRepository> problemRepositoryProvider,
      Provider<LogUploadApi> logUploaderProvider, Provider<EventBus> appEventBusProvider,
      Provider<IDataRepository> dataRepositoryProvider) {
    this.problemRepositoryProvider = problemRepositoryProvider;
    this.logUploaderProvider = logUploaderProvider;
    this.appEventBusProvider = appEventBusProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public BugReporterImpl get() {
    // Providers are read in the constructor's parameter order. If one of them throws, the
    // constructor is never reached.
    return newInstance(problemRepositoryProvider.get(), logUploaderProvider.get(), appEventBusProvider.get(), dataRepositoryProvider.get());
  }

  public static BugReporterImplFactory create(Provider<IssueRepository> problemRepositoryProvider,
      Provider<LogUploadApi> logUploaderProvider, Provider<EventBus> appEventBusProvider,
      Provider<IDataRepository> dataRepositoryProvider) {
    return new BugReporterImplFactory(problemRepositoryProvider, logUploaderProvider, appEventBusProvider, dataRepositoryProvider);
  }

  /**
   * Builds a reporter from values already in hand, without going through the providers.
   */
  public static BugReporterImpl newInstance(IssueRepository problemRepository,
      LogUploadApi logUploader, EventBus appEventBus, IDataRepository dataRepository) {
    return new BugReporterImpl(problemRepository, logUploader, appEventBus, dataRepository);
  }
}
