/*
 * Creates UserRepositoryImpl for Dagger from three providers: the Application, a data repository
 * and a PreferenceStore held as spLite. get reads them in that order, which matches the
 * constructor, and passes the values to newInstance; create only stores the providers. Every get
 * builds a separate repository, so sharing one has to come from the component's scoping.
 */
package io.agora.avc.repository.impl;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.prefs.PreferenceStore;
import io.agora.frame.data.IDataRepository;

import javax.inject.Provider;

/**
 * Dagger factory for UserRepositoryImpl, the LocalUserRepository.
 */
@DaggerGenerated
public final class UserRepositoryImplFactory implements Factory<UserRepositoryImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<IDataRepository> dataRepositoryProvider;

  private final Provider<PreferenceStore> spLiteProvider;

  public UserRepositoryImplFactory(Provider<Application> applicationProvider,
      Provider<IDataRepository> dataRepositoryProvider, Provider<PreferenceStore> spLiteProvider) {
    this.applicationProvider = applicationProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.spLiteProvider = spLiteProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // A failing provider stops the call before later providers are read, and no repository is
    // constructed.
    return newInstance(applicationProvider.get(), dataRepositoryProvider.get(), spLiteProvider.get());
  }

  public static UserRepositoryImplFactory create(Provider<Application> applicationProvider,
      Provider<IDataRepository> dataRepositoryProvider, Provider<PreferenceStore> spLiteProvider) {
    return new UserRepositoryImplFactory(applicationProvider, dataRepositoryProvider, spLiteProvider);
  }

  public static UserRepositoryImpl newInstance(Application application,
      IDataRepository dataRepository, PreferenceStore spLite) {
    return new UserRepositoryImpl(application, dataRepository, spLite);
  }
}
