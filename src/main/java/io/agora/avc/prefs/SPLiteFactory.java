package io.agora.avc.prefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Provides the PreferenceStore, a SharedPrefsStore; typed to the interface because the component
 * wraps create() in DoubleCheck without a cast.
 */
@DaggerGenerated
public final class SPLiteFactory implements Factory<PreferenceStore> {
  @Override
  public PreferenceStore get() {
    return newInstance();
  }

  /**
   * Always returns the same factory, which has no state of its own.
   */
  public static SPLiteFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call returns a new SharedPrefsStore.
   */
  public static PreferenceStore newInstance() {
    return new SharedPrefsStore();
  }

  private static final class InstanceHolder {
    private static final SPLiteFactory INSTANCE = new SPLiteFactory();
  }
}
