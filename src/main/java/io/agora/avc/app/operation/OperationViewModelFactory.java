/*
 * Builds an OperationViewModel from four dependencies: the Application, a RoomManager, an EventBus
 * and a RoomRepository. Each is fetched from its Provider only when get() runs. The constructor
 * and create just store the providers, and newInstance is the single place the view model's
 * constructor is called.
 */
package io.agora.avc.app.operation;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.common.event.EventBus;
import io.agora.avc.core.RoomRepository;

import javax.inject.Provider;

/**
 * Dagger factory for OperationViewModel; argument order follows its constructor.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OperationViewModelFactory implements Factory<OperationViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RoomManager> appControllerProvider;

  private final Provider<EventBus> appEventProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  // Keeps the four providers unresolved. A null one fails only when get() dereferences it.
  public OperationViewModelFactory(Provider<Application> applicationProvider,
      Provider<RoomManager> appControllerProvider, Provider<EventBus> appEventProvider,
      Provider<RoomRepository> roomRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.appControllerProvider = appControllerProvider;
    this.appEventProvider = appEventProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public OperationViewModel get() {
    // Resolves the four providers in order, Application first and RoomRepository last, and builds
    // a new view model on each call. The EventBus passed in is whatever appEventProvider returns,
    // so it is shared between view models only if that provider is scoped.
    return newInstance(applicationProvider.get(), appControllerProvider.get(), appEventProvider.get(), roomRepositoryProvider.get());
  }

  public static OperationViewModelFactory create(Provider<Application> applicationProvider,
      Provider<RoomManager> appControllerProvider, Provider<EventBus> appEventProvider,
      Provider<RoomRepository> roomRepositoryProvider) {
    return new OperationViewModelFactory(applicationProvider, appControllerProvider, appEventProvider, roomRepositoryProvider);
  }

  public static OperationViewModel newInstance(Application application, RoomManager appController,
      EventBus appEvent, RoomRepository roomRepository) {
    return new OperationViewModel(application, appController, appEvent, roomRepository);
  }
}
