/*
 * Builds a BottomSheetViewModel from an Application and a RoomManager. Both providers are held
 * from construction. Each get() asks both providers for a value and passes the values to
 * newInstance, so every call yields a new view model. newInstance can also be called directly with
 * values already in hand.
 */
package io.agora.avc.widget.bottomsheet;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;

import javax.inject.Provider;

/**
 * Dagger factory for BottomSheetViewModel; the component calls create() with its providers.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BottomSheetViewModel_Factory implements Factory<BottomSheetViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RoomManager> appControllerProvider;

  public BottomSheetViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RoomManager> appControllerProvider) {
    this.applicationProvider = applicationProvider;
    this.appControllerProvider = appControllerProvider;
  }

  @Override
  public BottomSheetViewModel get() {
    // The application provider is asked before the room-manager provider, and the values reach the
    // constructor in that order.
    return newInstance(applicationProvider.get(), appControllerProvider.get());
  }

  public static BottomSheetViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RoomManager> appControllerProvider) {
    return new BottomSheetViewModel_Factory(applicationProvider, appControllerProvider);
  }

  public static BottomSheetViewModel newInstance(Application application,
      RoomManager appController) {
    return new BottomSheetViewModel(application, appController);
  }
}
