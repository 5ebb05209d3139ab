package io.agora.avc.time;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Provides the TimeProvider, a TimeProviderImpl; typed to the interface because the component wraps
 * create() in DoubleCheck without a cast.
 */
@DaggerGenerated
public final class TimeManagerFactory implements Factory<TimeProvider> {
  @Override
  public TimeProvider get() {
    return newInstance();
  }

  public static TimeManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Builds a new TimeProviderImpl on every call. A single shared instance can only come from the
   * component's scoping.
   */
  public static TimeProvider newInstance() {
    return new TimeProviderImpl();
  }

  /**
   * The one stateless factory, created on the first create() call.
   */
  private static final class InstanceHolder {
    private static final TimeManagerFactory INSTANCE = new TimeManagerFactory();
  }
}
