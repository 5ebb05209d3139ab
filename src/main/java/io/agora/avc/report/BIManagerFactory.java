/*
 * Builds a BiRecorder for Dagger from the Application alone. get reads the provider and calls
 * newInstance, which runs the constructor, so every call yields a new recorder unless the
 * component scopes the binding.
 */
package io.agora.avc.report;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for BiRecorder, the BiReporter.
 */
@DaggerGenerated
public final class BIManagerFactory implements Factory<BiRecorder> {
  private final Provider<Application> applicationProvider;

  public BIManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BiRecorder get() {
    return newInstance(applicationProvider.get());
  }

  public static BIManagerFactory create(Provider<Application> applicationProvider) {
    return new BIManagerFactory(applicationProvider);
  }

  public static BiRecorder newInstance(Application application) {
    return new BiRecorder(application);
  }
}
