/*
 * Builds CallRatingManager for Dagger from a data repository and the app event bus. get reads both
 * providers in that order and hands the values to newInstance, which invokes the constructor;
 * create only wraps the two providers. Every get call constructs a fresh manager, so
 * single-instance use has to come from how the component scopes the binding.
 */
package io.agora.avc.rating;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.event.EventBus;
import io.agora.frame.data.IDataRepository;

import javax.inject.Provider;

/**
 * Dagger factory for CallRatingManager, the CallRatingController.
 */
@DaggerGenerated
public final class CallRatingManagerImplFactory implements Factory<CallRatingManager> {
  private final Provider<IDataRepository> dataRepositoryProvider;

  private final Provider<EventBus> appEventBusProvider;

  public CallRatingManagerImplFactory(Provider<IDataRepository> dataRepositoryProvider,
      Provider<EventBus> appEventBusProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.appEventBusProvider = appEventBusProvider;
  }

  @Override
  public CallRatingManager get() {
    return newInstance(dataRepositoryProvider.get(), appEventBusProvider.get());
  }

  public static CallRatingManagerImplFactory create(Provider<IDataRepository> dataRepositoryProvider,
      Provider<EventBus> appEventBusProvider) {
    return new CallRatingManagerImplFactory(dataRepositoryProvider, appEventBusProvider);
  }

  public static CallRatingManager newInstance(IDataRepository dataRepository, EventBus appEventBus) {
    return new CallRatingManager(dataRepository, appEventBus);
  }
}
