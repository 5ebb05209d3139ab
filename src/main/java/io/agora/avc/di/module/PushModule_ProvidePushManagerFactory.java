/*
 * Supplies PushManager to the object graph by calling PushModule.providePushManager with five
 * dependencies taken from their providers. The factory is built once through create or the
 * constructor and keeps the module and the providers. Each get resolves all five providers afresh
 * and passes them, with the module, to the static providePushManager, which rejects a null result.
 * The static method also lets code call the module method without building a factory.
 */
package io.agora.avc.di.module;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.agora.avc.common.event.EventBus;
import io.agora.avc.common.media.MediaPlayApi;
import io.agora.avc.manager.upgrade.AppUpgradeManager;
import io.agora.avc.push.PushDataSource;
import io.agora.avc.push.PushManager;

import javax.inject.Provider;

/**
 * Dagger factory for PushModule.providePushManager, the PushManager of the channel the device offers.
 */
@DaggerGenerated
public final class PushModule_ProvidePushManagerFactory implements Factory<PushManager> {
  /**
   * The module instance whose providePushManager builds the manager; it is kept because that
   * method is called on an instance, not statically.
   */
  private final PushModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PushDataSource> dataRepositoryProvider;

  private final Provider<EventBus> appEventBusProvider;

  private final Provider<MediaPlayApi> mediaPlayerProvider;

  private final Provider<AppUpgradeManager> appUpgradeManagerProvider;

  public PushModule_ProvidePushManagerFactory(PushModule module,
      Provider<Application> applicationProvider, Provider<PushDataSource> dataRepositoryProvider,
      Provider<EventBus> appEventBusProvider, Provider<MediaPlayApi> mediaPlayerProvider,
      Provider<AppUpgradeManager> appUpgradeManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.appEventBusProvider = appEventBusProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
    this.appUpgradeManagerProvider = appUpgradeManagerProvider;
  }

  @Override
  public PushManager get() {
    // Providers are read in parameter order on every call, so whether get returns the same
    // PushManager depends on the providers and the component's scoping, not on this factory.
    return providePushManager(module, applicationProvider.get(), dataRepositoryProvider.get(), appEventBusProvider.get(), mediaPlayerProvider.get(), appUpgradeManagerProvider.get());
  }

  public static PushModule_ProvidePushManagerFactory create(PushModule module,
      Provider<Application> applicationProvider, Provider<PushDataSource> dataRepositoryProvider,
      Provider<EventBus> appEventBusProvider, Provider<MediaPlayApi> mediaPlayerProvider,
      Provider<AppUpgradeManager> appUpgradeManagerProvider) {
    return new PushModule_ProvidePushManagerFactory(module, applicationProvider, dataRepositoryProvider, appEventBusProvider, mediaPlayerProvider, appUpgradeManagerProvider);
  }

  public static PushManager providePushManager(PushModule instance, Application application,
      PushDataSource dataRepository, EventBus appEventBus, MediaPlayApi mediaPlayer,
      AppUpgradeManager appUpgradeManager) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.providePushManager(application, dataRepository, appEventBus, mediaPlayer, appUpgradeManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
