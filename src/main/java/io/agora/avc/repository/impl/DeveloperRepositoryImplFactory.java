/*
 * Builds DeveloperRepositoryImpl for Dagger from a single data repository provider. Each get reads
 * that provider once and passes the value to newInstance, which runs the constructor, so two calls
 * produce two repositories unless the component caches the result. The factory is keyed by the
 * implementation class, not an interface.
 */
package io.agora.avc.repository.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.frame.data.IDataRepository;

import javax.inject.Provider;

/**
 * Dagger factory for DeveloperRepositoryImpl, the DeveloperSettings.
 */
@DaggerGenerated
public final class DeveloperRepositoryImplFactory implements Factory<DeveloperRepositoryImpl> {
  private final Provider<IDataRepository> dataRepositoryProvider;

  public DeveloperRepositoryImplFactory(Provider<IDataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public DeveloperRepositoryImpl get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static DeveloperRepositoryImplFactory create(Provider<IDataRepository> dataRepositoryProvider) {
    return new DeveloperRepositoryImplFactory(dataRepositoryProvider);
  }

  public static DeveloperRepositoryImpl newInstance(IDataRepository dataRepository) {
    return new DeveloperRepositoryImpl(dataRepository);
  }
}
