/*
 * Builds a MediaPlayManager from the Application that the injected provider supplies. get() reads
 * the provider on each call and passes the result to newInstance, which constructs a new manager
 * every time.
 */
package io.agora.avc.common.media;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for MediaPlayManager, the MediaPlayApi that plays the prompt and ring sounds.
 */
@DaggerGenerated
public final class MediaPlayerImplFactory implements Factory<MediaPlayManager> {
  private final Provider<Application> applicationProvider;

  public MediaPlayerImplFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MediaPlayManager get() {
    return newInstance(applicationProvider.get());
  }

  public static MediaPlayerImplFactory create(Provider<Application> applicationProvider) {
    return new MediaPlayerImplFactory(applicationProvider);
  }

  public static MediaPlayManager newInstance(Application application) {
    return new MediaPlayManager(application);
  }
}
