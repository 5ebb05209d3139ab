/*
 * Provides GroupTailoredViewModel instances to Dagger. The constructor or the static create method
 * keeps four providers, for the Application, RoomManager, AddressBook and NoticeCallback. get()
 * reads each provider once and hands the results to newInstance, which calls the view model
 * constructor. Each get() therefore returns a new view model, and this factory caches nothing.
 */
package io.agora.avc.app.group;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.core.AddressBook;
import io.agora.avc.notice.NoticeCallback;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupTailoredViewModelFactory implements Factory<GroupTailoredViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RoomManager> appControllerProvider;

  private final Provider<AddressBook> addressBookRepositoryProvider;

  private final Provider<NoticeCallback> noticeManagerProvider;

  // Providers are stored without null checks, so a null one causes a NullPointerException only
  // once get() calls it.
  public GroupTailoredViewModelFactory(Provider<Application> applicationProvider,
      Provider<RoomManager> appControllerProvider, Provider<AddressBook> addressBookRepositoryProvider,
      Provider<NoticeCallback> noticeManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appControllerProvider = appControllerProvider;
    this.addressBookRepositoryProvider = addressBookRepositoryProvider;
    this.noticeManagerProvider = noticeManagerProvider;
  }

  @Override
  public GroupTailoredViewModel get() {
    // Order follows the constructor: Application, RoomManager, AddressBook, then NoticeCallback.
    return newInstance(applicationProvider.get(), appControllerProvider.get(), addressBookRepositoryProvider.get(), noticeManagerProvider.get());
  }

  // This static wrapper over the constructor takes the same providers in the same order.
  public static GroupTailoredViewModelFactory create(Provider<Application> applicationProvider,
      Provider<RoomManager> appControllerProvider, Provider<AddressBook> addressBookRepositoryProvider,
      Provider<NoticeCallback> noticeManagerProvider) {
    return new GroupTailoredViewModelFactory(applicationProvider, appControllerProvider, addressBookRepositoryProvider, noticeManagerProvider);
  }

  // A caller can use this to build the view model from four ready objects, skipping the providers
  // entirely.
  public static GroupTailoredViewModel newInstance(Application application,
      RoomManager appController, AddressBook addressBookRepository, NoticeCallback noticeManager) {
    return new GroupTailoredViewModel(application, appController, addressBookRepository, noticeManager);
  }
}
