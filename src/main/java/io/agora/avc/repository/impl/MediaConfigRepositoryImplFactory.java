/*
 * Creates MediaConfigRepositoryImpl for Dagger from a data repository provider. get reads the
 * provider and hands the value to newInstance, which calls the constructor, and create wraps the
 * provider in a new factory. Nothing is cached here: every get builds a new repository and
 * consults the provider again.
 */
package io.agora.avc.repository.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.frame.data.IDataRepository;

import javax.inject.Provider;

/**
 * Dagger factory for MediaConfigRepositoryImpl, the VideoSettings.
 */
@DaggerGenerated
public final class MediaConfigRepositoryImplFactory implements Factory<MediaConfigRepositoryImpl> {
  private final Provider<IDataRepository> dataRepositoryProvider;

  public MediaConfigRepositoryImplFactory(Provider<IDataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public MediaConfigRepositoryImpl get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static MediaConfigRepositoryImplFactory create(Provider<IDataRepository> dataRepositoryProvider) {
    return new MediaConfigRepositoryImplFactory(dataRepositoryProvider);
  }

  public static MediaConfigRepositoryImpl newInstance(IDataRepository dataRepository) {
    return new MediaConfigRepositoryImpl(dataRepository);
  }
}
