/*
 * Builds QualityManager instances for Dagger from three providers: the data repository, the room
 * repository and the developer settings. get pulls one value from each provider, in constructor
 * order, and passes them to the static newInstance, which calls the constructor. The component can
 * also call newInstance itself when it already holds the arguments. Each get returns a new
 * manager, so any sharing comes from the component's scope.
 */
package io.agora.avc.quality;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.core.DeveloperSettings;
import io.agora.avc.core.RoomRepository;
import io.agora.frame.data.IDataRepository;

import javax.inject.Provider;

/**
 * Dagger factory for QualityManager, the QualityReporter.
 */
@DaggerGenerated
public final class QualityManagerImplFactory implements Factory<QualityManager> {
  private final Provider<IDataRepository> dataRepositoryProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<DeveloperSettings> developerRepositoryProvider;

  public QualityManagerImplFactory(Provider<IDataRepository> dataRepositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<DeveloperSettings> developerRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.developerRepositoryProvider = developerRepositoryProvider;
  }

  @Override
  public QualityManager get() {
    // If any provider throws, no manager is built, and providers later in the argument list are
    // not queried.
    return newInstance(dataRepositoryProvider.get(), roomRepositoryProvider.get(), developerRepositoryProvider.get());
  }

  public static QualityManagerImplFactory create(Provider<IDataRepository> dataRepositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<DeveloperSettings> developerRepositoryProvider) {
    return new QualityManagerImplFactory(dataRepositoryProvider, roomRepositoryProvider, developerRepositoryProvider);
  }

  public static QualityManager newInstance(IDataRepository dataRepository,
      RoomRepository roomRepository, DeveloperSettings developerRepository) {
    return new QualityManager(dataRepository, roomRepository, developerRepository);
  }
}
