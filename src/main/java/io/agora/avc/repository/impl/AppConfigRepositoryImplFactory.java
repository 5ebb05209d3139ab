/*
 * Builds AppConfigRepositoryImpl for Dagger from a data repository and a PreferenceStore, the
 * latter held under the name spLite. get reads both providers, data repository first, and passes
 * them to newInstance, which calls the constructor. Unlike the interface-typed factories in this
 * package, it returns the implementation type, so the binding is keyed by AppConfigRepositoryImpl.
 * A fresh object comes from every get.
 */
package io.agora.avc.repository.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.prefs.PreferenceStore;
import io.agora.frame.data.IDataRepository;

import javax.inject.Provider;

/**
 * Dagger factory for AppConfigRepositoryImpl, the AppSettingsStore.
 */
@DaggerGenerated
public final class AppConfigRepositoryImplFactory implements Factory<AppConfigRepositoryImpl> {
  private final Provider<IDataRepository> repositoryProvider;

  private final Provider<PreferenceStore> spLiteProvider;

  public AppConfigRepositoryImplFactory(Provider<IDataRepository> repositoryProvider,
      Provider<PreferenceStore> spLiteProvider) {
    this.repositoryProvider = repositoryProvider;
    this.spLiteProvider = spLiteProvider;
  }

  @Override
  public AppConfigRepositoryImpl get() {
    return newInstance(repositoryProvider.get(), spLiteProvider.get());
  }

  public static AppConfigRepositoryImplFactory create(Provider<IDataRepository> repositoryProvider,
      Provider<PreferenceStore> spLiteProvider) {
    return new AppConfigRepositoryImplFactory(repositoryProvider, spLiteProvider);
  }

  public static AppConfigRepositoryImpl newInstance(IDataRepository repository,
      PreferenceStore spLite) {
    return new AppConfigRepositoryImpl(repository, spLite);
  }
}
