/*
 * Supplies IncomingViewModel objects to Dagger from three providers, for the Application,
 * RoomManager and MediaPlayApi. get() pulls one value from each provider and passes them through
 * newInstance to the view model constructor, which gives a new view model on every call.
 */
package io.agora.avc.app.calling;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.common.media.MediaPlayApi;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IncomingViewModelFactory implements Factory<IncomingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RoomManager> dataRepositoryProvider;

  private final Provider<MediaPlayApi> callStoreProvider;

  public IncomingViewModelFactory(Provider<Application> applicationProvider,
      Provider<RoomManager> dataRepositoryProvider, Provider<MediaPlayApi> callStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.callStoreProvider = callStoreProvider;
  }

  @Override
  public IncomingViewModel get() {
    // Nothing is stored between calls, so each get() reads all three providers again and builds a
    // separate view model.
    return newInstance(applicationProvider.get(), dataRepositoryProvider.get(), callStoreProvider.get());
  }

  public static IncomingViewModelFactory create(Provider<Application> applicationProvider,
      Provider<RoomManager> dataRepositoryProvider, Provider<MediaPlayApi> callStoreProvider) {
    return new IncomingViewModelFactory(applicationProvider, dataRepositoryProvider, callStoreProvider);
  }

  // Being static, this lets the view model be built from three ready objects without any providers
  // or factory instance.
  public static IncomingViewModel newInstance(Application application,
      RoomManager dataRepository, MediaPlayApi callStore) {
    return new IncomingViewModel(application, dataRepository, callStore);
  }
}
