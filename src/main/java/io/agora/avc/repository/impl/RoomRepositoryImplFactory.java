/*
 * Creates RoomRepositoryImpl for Dagger from a data repository and the Application. get reads the
 * data repository provider first and the Application second, then passes both to newInstance,
 * which calls the constructor. create only wraps the providers, and each get returns a new
 * repository.
 */
package io.agora.avc.repository.impl;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.frame.data.IDataRepository;

import javax.inject.Provider;

/**
 * Dagger factory for RoomRepositoryImpl, the RoomRepository. The data repository comes first, as in
 * its constructor.
 */
@DaggerGenerated
public final class RoomRepositoryImplFactory implements Factory<RoomRepositoryImpl> {
  private final Provider<IDataRepository> dataRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public RoomRepositoryImplFactory(Provider<IDataRepository> dataRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RoomRepositoryImpl get() {
    // If the data repository provider throws, the Application provider is never read and nothing
    // is built.
    return newInstance(dataRepositoryProvider.get(), applicationProvider.get());
  }

  public static RoomRepositoryImplFactory create(Provider<IDataRepository> dataRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new RoomRepositoryImplFactory(dataRepositoryProvider, applicationProvider);
  }

  public static RoomRepositoryImpl newInstance(IDataRepository dataRepository,
      Application application) {
    return new RoomRepositoryImpl(dataRepository, application);
  }
}
