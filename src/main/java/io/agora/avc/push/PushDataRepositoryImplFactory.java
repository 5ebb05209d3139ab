/*
 * Supplies PushDataRepository, built around the data repository from its one provider. Each get()
 * fetches that repository and constructs a new PushDataRepository through newInstance. create()
 * just wraps the provider for the component.
 */
package io.agora.avc.push;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.frame.data.IDataRepository;

import javax.inject.Provider;

/**
 * Dagger factory for PushDataRepository, the PushDataSource.
 */
@DaggerGenerated
public final class PushDataRepositoryImplFactory implements Factory<PushDataRepository> {
  private final Provider<IDataRepository> dataRepositoryProvider;

  public PushDataRepositoryImplFactory(Provider<IDataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public PushDataRepository get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static PushDataRepositoryImplFactory create(Provider<IDataRepository> dataRepositoryProvider) {
    return new PushDataRepositoryImplFactory(dataRepositoryProvider);
  }

  /**
   * Builds without the provider, from a data repository already in hand.
   */
  public static PushDataRepository newInstance(IDataRepository dataRepository) {
    return new PushDataRepository(dataRepository);
  }
}
