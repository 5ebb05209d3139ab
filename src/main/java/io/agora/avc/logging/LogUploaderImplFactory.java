/*
 * Supplies LogUploader from the Application and the data repository. Each get() reads both
 * providers and calls newInstance, so every call constructs a new uploader unless the component
 * scopes this factory.
 */
package io.agora.avc.logging;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.frame.data.IDataRepository;

import javax.inject.Provider;

/**
 * Dagger factory for LogUploader, the LogUploadApi.
 */
@DaggerGenerated
public final class LogUploaderImplFactory implements Factory<LogUploader> {
  private final Provider<Application> applicationProvider;

  private final Provider<IDataRepository> dataRepositoryProvider;

  public LogUploaderImplFactory(Provider<Application> applicationProvider,
      Provider<IDataRepository> dataRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public LogUploader get() {
    // The Application comes first, matching LogUploader's constructor, and both values are fetched
    // anew on each call.
    return newInstance(applicationProvider.get(), dataRepositoryProvider.get());
  }

  public static LogUploaderImplFactory create(Provider<Application> applicationProvider,
      Provider<IDataRepository> dataRepositoryProvider) {
    return new LogUploaderImplFactory(applicationProvider, dataRepositoryProvider);
  }

  /**
   * Constructs directly from supplied values, skipping the providers.
   */
  public static LogUploader newInstance(Application application, IDataRepository dataRepository) {
    return new LogUploader(application, dataRepository);
  }
}
