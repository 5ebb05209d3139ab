/*
 * Builds a new LogViewModel from the Application its provider gives; create wraps a provider into
 * a factory, and newInstance builds one straight from an Application.
 */
package io.agora.avc.app.log;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for LogViewModel, which needs only the Application.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogViewModelFactory implements Factory<LogViewModel> {
  private final Provider<Application> applicationProvider;

  public LogViewModelFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LogViewModel get() {
    // The provider is asked here, on each call, not when the factory is built.
    return newInstance(applicationProvider.get());
  }

  public static LogViewModelFactory create(Provider<Application> applicationProvider) {
    return new LogViewModelFactory(applicationProvider);
  }

  public static LogViewModel newInstance(Application application) {
    return new LogViewModel(application);
  }
}
