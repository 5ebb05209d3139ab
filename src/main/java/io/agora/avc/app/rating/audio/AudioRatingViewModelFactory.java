/*
 * Builds an AudioRatingViewModel from four dependencies: the Application, a RoomManager, a
 * CallRatingController and a RoomRepository. Its arguments are those of CallRatingViewModelFactory
 * plus the RoomRepository. get() resolves the four providers and forwards them to newInstance,
 * which calls the constructor, so each call gives a new view model.
 */
package io.agora.avc.app.rating.audio;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.core.RoomRepository;
import io.agora.avc.rating.CallRatingController;

import javax.inject.Provider;

/**
 * Dagger factory for AudioRatingViewModel; argument order follows its constructor.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioRatingViewModelFactory implements Factory<AudioRatingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RoomManager> appControllerProvider;

  private final Provider<CallRatingController> callRatingManagerProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  // Stores the providers without calling them. A null one only fails once get() dereferences it.
  public AudioRatingViewModelFactory(Provider<Application> applicationProvider,
      Provider<RoomManager> appControllerProvider,
      Provider<CallRatingController> callRatingManagerProvider,
      Provider<RoomRepository> roomRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.appControllerProvider = appControllerProvider;
    this.callRatingManagerProvider = callRatingManagerProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public AudioRatingViewModel get() {
    // Calls each provider once per invocation, left to right, and returns a fresh
    // AudioRatingViewModel each time. Whether the CallRatingController is the same object across
    // calls depends on how callRatingManagerProvider is bound.
    return newInstance(applicationProvider.get(), appControllerProvider.get(), callRatingManagerProvider.get(), roomRepositoryProvider.get());
  }

  public static AudioRatingViewModelFactory create(Provider<Application> applicationProvider,
      Provider<RoomManager> appControllerProvider,
      Provider<CallRatingController> callRatingManagerProvider,
      Provider<RoomRepository> roomRepositoryProvider) {
    return new AudioRatingViewModelFactory(applicationProvider, appControllerProvider, callRatingManagerProvider, roomRepositoryProvider);
  }

  // The CallRatingController goes third and the RoomRepository fourth, matching the constructor.
  // Their types differ, so swapping them would not compile.
  public static AudioRatingViewModel newInstance(Application application, RoomManager appController,
      CallRatingController callRatingManager, RoomRepository roomRepository) {
    return new AudioRatingViewModel(application, appController, callRatingManager, roomRepository);
  }
}
