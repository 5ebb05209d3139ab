/*
 * Builds ChatRepositoryImpl for Dagger from one data repository provider. get reads the provider
 * and passes the value to newInstance, which calls the constructor; create just stores the
 * provider. The factory is typed to the implementation class, and each get makes a new repository,
 * which leaves reuse to the component's scoping.
 */
package io.agora.avc.repository.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.frame.data.IDataRepository;

import javax.inject.Provider;

/**
 * Dagger factory for ChatRepositoryImpl, the MessageQueue.
 */
@DaggerGenerated
public final class ChatRepositoryImplFactory implements Factory<ChatRepositoryImpl> {
  private final Provider<IDataRepository> dataRepositoryProvider;

  public ChatRepositoryImplFactory(Provider<IDataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public ChatRepositoryImpl get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static ChatRepositoryImplFactory create(Provider<IDataRepository> dataRepositoryProvider) {
    return new ChatRepositoryImplFactory(dataRepositoryProvider);
  }

  public static ChatRepositoryImpl newInstance(IDataRepository dataRepository) {
    return new ChatRepositoryImpl(dataRepository);
  }
}
