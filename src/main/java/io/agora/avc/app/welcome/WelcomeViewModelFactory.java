/*
 * Builds a WelcomeViewModel from the Application alone. The Application is fetched from its
 * provider each time get() runs and passed through newInstance to the constructor.
 */
package io.agora.avc.app.welcome;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for WelcomeViewModel, which needs only the Application.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WelcomeViewModelFactory implements Factory<WelcomeViewModel> {
  private final Provider<Application> applicationProvider;

  public WelcomeViewModelFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // Fetches the Application afresh on each call and builds a new view model. A null provider
    // fails here with a NullPointerException rather than at construction.
    return newInstance(applicationProvider.get());
  }

  public static WelcomeViewModelFactory create(Provider<Application> applicationProvider) {
    return new WelcomeViewModelFactory(applicationProvider);
  }

  public static WelcomeViewModel newInstance(Application application) {
    return new WelcomeViewModel(application);
  }
}
