package io.agora.avc.app.group;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.core.AddressBook;
import io.agora.avc.notice.NoticeCallback;

import javax.inject.Provider;

/**
 * Dagger factory for GroupTailoredViewModel; get() pulls a fresh value from each of its four
 * providers per call.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupTailoredViewModelFactory implements Factory<GroupTailoredViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RoomManager> dataRepositoryProvider;

  private final Provider<AddressBook> groupServiceProvider;

  private final Provider<NoticeCallback> groupStoreProvider;

  public GroupTailoredViewModelFactory(Provider<Application> applicationProvider,
      Provider<RoomManager> dataRepositoryProvider, Provider<AddressBook> groupServiceProvider,
      Provider<NoticeCallback> groupStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.groupServiceProvider = groupServiceProvider;
    this.groupStoreProvider = groupStoreProvider;
  }

  @Override
  public GroupTailoredViewModel get() {
    // Order follows the constructor: Application, RoomManager, AddressBook, then NoticeCallback;
    // the provider names do not reflect these types.
    return newInstance(applicationProvider.get(), dataRepositoryProvider.get(), groupServiceProvider.get(), groupStoreProvider.get());
  }

  public static GroupTailoredViewModelFactory create(Provider<Application> applicationProvider,
      Provider<RoomManager> dataRepositoryProvider, Provider<AddressBook> groupServiceProvider,
      Provider<NoticeCallback> groupStoreProvider) {
    return new GroupTailoredViewModelFactory(applicationProvider, dataRepositoryProvider, groupServiceProvider, groupStoreProvider);
  }

  // Static builder used when the dependencies are already resolved; its parameter order must stay
  // aligned with the view model constructor.
  public static GroupTailoredViewModel newInstance(Application application,
      RoomManager dataRepository, AddressBook groupService, NoticeCallback groupStore) {
    return new GroupTailoredViewModel(application, dataRepository, groupService, groupStore);
  }
}
