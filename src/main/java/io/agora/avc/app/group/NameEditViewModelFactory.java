/*
 * Supplies NameEditViewModel instances to Dagger from four providers, for the Application,
 * RoomManager, EventBus and NoticeCallback. The constructor or the static create method stores
 * them. On each get() the providers are read once each, and their values go through newInstance to
 * the view model constructor. Every call therefore gives a new view model, and no state is kept
 * here beyond the providers.
 */
package io.agora.avc.app.group;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.common.event.EventBus;
import io.agora.avc.notice.NoticeCallback;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NameEditViewModelFactory implements Factory<NameEditViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RoomManager> appControllerProvider;

  private final Provider<EventBus> appEventBusProvider;

  private final Provider<NoticeCallback> noticeManagerProvider;

  // Each parameter type is distinct, so passing the providers in the wrong order fails to compile,
  // and null is not checked here.
  public NameEditViewModelFactory(Provider<Application> applicationProvider,
      Provider<RoomManager> appControllerProvider, Provider<EventBus> appEventBusProvider,
      Provider<NoticeCallback> noticeManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appControllerProvider = appControllerProvider;
    this.appEventBusProvider = appEventBusProvider;
    this.noticeManagerProvider = noticeManagerProvider;
  }

  @Override
  public NameEditViewModel get() {
    // Arguments are in constructor order: Application, RoomManager, EventBus, then NoticeCallback.
    return newInstance(applicationProvider.get(), appControllerProvider.get(), appEventBusProvider.get(), noticeManagerProvider.get());
  }

  // This static shortcut for the constructor takes the same four providers in the same order.
  public static NameEditViewModelFactory create(Provider<Application> applicationProvider,
      Provider<RoomManager> appControllerProvider, Provider<EventBus> appEventBusProvider,
      Provider<NoticeCallback> noticeManagerProvider) {
    return new NameEditViewModelFactory(applicationProvider, appControllerProvider, appEventBusProvider, noticeManagerProvider);
  }

  // Being static and taking ready objects instead of providers, this lets a view model be built
  // without an instance of this factory.
  public static NameEditViewModel newInstance(Application application,
      RoomManager appController, EventBus appEventBus, NoticeCallback noticeManager) {
    return new NameEditViewModel(application, appController, appEventBus, noticeManager);
  }
}
