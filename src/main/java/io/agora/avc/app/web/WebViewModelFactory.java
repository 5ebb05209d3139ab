/*
 * Builds a WebViewModel from the Application and a SignInController. Each is pulled from its
 * provider when get() runs and passed through newInstance to the view model's constructor.
 */
package io.agora.avc.app.web;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.signin.SignInController;

import javax.inject.Provider;

/**
 * Dagger factory for WebViewModel; the sign-in controller is the shared singleton.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewModelFactory implements Factory<WebViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SignInController> signInManagerProvider;

  public WebViewModelFactory(Provider<Application> applicationProvider,
      Provider<SignInController> signInManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.signInManagerProvider = signInManagerProvider;
  }

  @Override
  public WebViewModel get() {
    // Each call resolves both providers and returns a new view model. Whether calls share one
    // SignInController depends on what signInManagerProvider returns.
    return newInstance(applicationProvider.get(), signInManagerProvider.get());
  }

  // Returns a new factory each time it is called.
  public static WebViewModelFactory create(Provider<Application> applicationProvider,
      Provider<SignInController> signInManagerProvider) {
    return new WebViewModelFactory(applicationProvider, signInManagerProvider);
  }

  public static WebViewModel newInstance(Application application, SignInController signInManager) {
    return new WebViewModel(application, signInManager);
  }
}
