/*
 * Builds a CallRatingViewModel from the Application, a RoomManager and a CallRatingController,
 * which are resolved from providers only when get() is called. Its argument list is the audio
 * rating factory's minus the RoomRepository. newInstance is the one place the view model's
 * constructor is called.
 */
package io.agora.avc.app.rating.call;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.rating.CallRatingController;

import javax.inject.Provider;

/**
 * Dagger factory for CallRatingViewModel; argument order follows its constructor.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallRatingViewModelFactory implements Factory<CallRatingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RoomManager> appControllerProvider;

  private final Provider<CallRatingController> callRatingManagerProvider;

  public CallRatingViewModelFactory(Provider<Application> applicationProvider,
      Provider<RoomManager> appControllerProvider,
      Provider<CallRatingController> callRatingManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appControllerProvider = appControllerProvider;
    this.callRatingManagerProvider = callRatingManagerProvider;
  }

  // Calls each of the three providers once, in constructor order, then delegates to newInstance.
  // Two calls give two separate view models.
  @Override
  public CallRatingViewModel get() {
    return newInstance(applicationProvider.get(), appControllerProvider.get(), callRatingManagerProvider.get());
  }

  // A static route to the constructor that caches nothing; every call yields a new factory.
  public static CallRatingViewModelFactory create(Provider<Application> applicationProvider,
      Provider<RoomManager> appControllerProvider,
      Provider<CallRatingController> callRatingManagerProvider) {
    return new CallRatingViewModelFactory(applicationProvider, appControllerProvider, callRatingManagerProvider);
  }

  public static CallRatingViewModel newInstance(Application application, RoomManager appController,
      CallRatingController callRatingManager) {
    return new CallRatingViewModel(application, appController, callRatingManager);
  }
}
