/*
 * Creates ProblemRepositoryImpl for Dagger from one data repository provider. Each get asks the
 * provider for a value and passes it to newInstance, the constructor call that the component can
 * also use directly. No instance is kept, so one shared repository depends on the component's
 * scope for this binding.
 */
package io.agora.avc.repository.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.frame.data.IDataRepository;

import javax.inject.Provider;

/**
 * Dagger factory for ProblemRepositoryImpl, the core IssueRepository over the problem tables.
 */
@DaggerGenerated
public final class ProblemRepositoryImplFactory implements Factory<ProblemRepositoryImpl> {
  private final Provider<IDataRepository> dataRepositoryProvider;

  public ProblemRepositoryImplFactory(Provider<IDataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public ProblemRepositoryImpl get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static ProblemRepositoryImplFactory create(Provider<IDataRepository> dataRepositoryProvider) {
    return new ProblemRepositoryImplFactory(dataRepositoryProvider);
  }

  public static ProblemRepositoryImpl newInstance(IDataRepository dataRepository) {
    return new ProblemRepositoryImpl(dataRepository);
  }
}
