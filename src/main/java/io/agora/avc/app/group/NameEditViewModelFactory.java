package io.agora.avc.app.group;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.common.event.EventBus;
import io.agora.avc.notice.NoticeCallback;

import javax.inject.Provider;

/**
 * Dagger factory for NameEditViewModel; it holds no state beyond its providers and builds a new
 * view model on each get().
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NameEditViewModelFactory implements Factory<NameEditViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RoomManager> dataRepositoryProvider;

  private final Provider<EventBus> configRepositoryProvider;

  private final Provider<NoticeCallback> groupStoreProvider;

  public NameEditViewModelFactory(Provider<Application> applicationProvider,
      Provider<RoomManager> dataRepositoryProvider, Provider<EventBus> configRepositoryProvider,
      Provider<NoticeCallback> groupStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.groupStoreProvider = groupStoreProvider;
  }

  @Override
  public NameEditViewModel get() {
    // Arguments are in constructor order: Application, RoomManager, EventBus, then NoticeCallback;
    // match by type, since the field names differ from what they hold.
    return newInstance(applicationProvider.get(), dataRepositoryProvider.get(), configRepositoryProvider.get(), groupStoreProvider.get());
  }

  public static NameEditViewModelFactory create(Provider<Application> applicationProvider,
      Provider<RoomManager> dataRepositoryProvider, Provider<EventBus> configRepositoryProvider,
      Provider<NoticeCallback> groupStoreProvider) {
    return new NameEditViewModelFactory(applicationProvider, dataRepositoryProvider, configRepositoryProvider, groupStoreProvider);
  }

  // Static builder for already-resolved dependencies, keeping construction in one place for
  // generated code and tests.
  public static NameEditViewModel newInstance(Application application,
      RoomManager dataRepository, EventBus configRepository, NoticeCallback groupStore) {
    return new NameEditViewModel(application, dataRepository, configRepository, groupStore);
  }
}
