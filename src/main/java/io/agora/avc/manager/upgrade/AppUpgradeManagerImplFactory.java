/*
 * Supplies AppUpgradeManagerImpl from the Application and AppSettingsStore providers. get() reads
 * both on each call and constructs a new manager through newInstance. The manager keeps its
 * download state (forcedDownload and the current downloader) in instance fields. That state is
 * therefore shared only among callers that receive the same instance, which depends on how the
 * component scopes this factory.
 */
package io.agora.avc.manager.upgrade;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.core.AppSettingsStore;

import javax.inject.Provider;

/**
 * Dagger factory for AppUpgradeManagerImpl, the AppUpgradeManager.
 */
@DaggerGenerated
public final class AppUpgradeManagerImplFactory implements Factory<AppUpgradeManagerImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppSettingsStore> appConfigRepositoryProvider;

  public AppUpgradeManagerImplFactory(Provider<Application> applicationProvider,
      Provider<AppSettingsStore> appConfigRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  @Override
  public AppUpgradeManagerImpl get() {
    return newInstance(applicationProvider.get(), appConfigRepositoryProvider.get());
  }

  public static AppUpgradeManagerImplFactory create(Provider<Application> applicationProvider,
      Provider<AppSettingsStore> appConfigRepositoryProvider) {
    return new AppUpgradeManagerImplFactory(applicationProvider, appConfigRepositoryProvider);
  }

  public static AppUpgradeManagerImpl newInstance(Application application,
      AppSettingsStore appConfigRepository) {
    return new AppUpgradeManagerImpl(application, appConfigRepository);
  }
}
