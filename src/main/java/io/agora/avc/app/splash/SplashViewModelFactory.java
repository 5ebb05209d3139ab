/*
 * Builds a SplashViewModel from three dependencies: the Application, a RoomManager and an
 * AppSettingsStore. The providers are stored by the constructor or create. get() resolves them in
 * that order and hands the values to newInstance, which calls the view model's constructor.
 */
package io.agora.avc.app.splash;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.core.AppSettingsStore;

import javax.inject.Provider;

/**
 * Dagger factory for SplashViewModel; get() resolves every provider again, so only scoped
 * dependencies are shared.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashViewModelFactory implements Factory<SplashViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RoomManager> appControllerProvider;

  private final Provider<AppSettingsStore> appConfigRepositoryProvider;

  // No provider is called here, so building the factory creates no dependency and a null provider
  // goes unnoticed until get().
  public SplashViewModelFactory(Provider<Application> applicationProvider,
      Provider<RoomManager> appControllerProvider,
      Provider<AppSettingsStore> appConfigRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.appControllerProvider = appControllerProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // Resolves applicationProvider, then appControllerProvider, then appConfigRepositoryProvider,
    // and returns a new SplashViewModel on each call.
    return newInstance(applicationProvider.get(), appControllerProvider.get(), appConfigRepositoryProvider.get());
  }

  public static SplashViewModelFactory create(Provider<Application> applicationProvider,
      Provider<RoomManager> appControllerProvider,
      Provider<AppSettingsStore> appConfigRepositoryProvider) {
    return new SplashViewModelFactory(applicationProvider, appControllerProvider, appConfigRepositoryProvider);
  }

  public static SplashViewModel newInstance(Application application, RoomManager appController,
      AppSettingsStore appConfigRepository) {
    return new SplashViewModel(application, appController, appConfigRepository);
  }
}
