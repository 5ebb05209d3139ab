/*
 * Builds AudioDumperImpl from three providers: IssueRepository, EventBus and RoomManager. Each get
 * reads every provider once and passes the values to newInstance, which calls the constructor
 * directly. Every get therefore yields a new AudioDumperImpl unless the component caches the
 * binding. create wraps the constructor for code that already holds the providers.
 */
package io.agora.avc.dump.audio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.common.event.EventBus;
import io.agora.avc.core.IssueRepository;

import javax.inject.Provider;

/**
 * Dagger factory for AudioDumperImpl, the AudioDumper.
 */
@DaggerGenerated
public final class AudioDumperImplFactory implements Factory<AudioDumperImpl> {
  private final Provider<IssueRepository> problemRepositoryProvider;

  private final Provider<EventBus> appEventBusProvider;

  private final Provider<RoomManager> appControllerProvider;

  public AudioDumperImplFactory(Provider<IssueRepository> problemRepositoryProvider,
      Provider<EventBus> appEventBusProvider, Provider<RoomManager> appControllerProvider) {
    this.problemRepositoryProvider = problemRepositoryProvider;
    this.appEventBusProvider = appEventBusProvider;
    this.appControllerProvider = appControllerProvider;
  }

  @Override
  public AudioDumperImpl get() {
    // Providers are resolved at each get rather than when the factory is built, so dependencies
    // are fetched only when an AudioDumperImpl is needed.
    return newInstance(problemRepositoryProvider.get(), appEventBusProvider.get(), appControllerProvider.get());
  }

  public static AudioDumperImplFactory create(Provider<IssueRepository> problemRepositoryProvider,
      Provider<EventBus> appEventBusProvider, Provider<RoomManager> appControllerProvider) {
    return new AudioDumperImplFactory(problemRepositoryProvider, appEventBusProvider, appControllerProvider);
  }

  public static AudioDumperImpl newInstance(IssueRepository problemRepository, EventBus appEventBus,
      RoomManager appController) {
    return new AudioDumperImpl(problemRepository, appEventBus, appController);
  }
}
