package io.agora.avc.signin.client.google;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Provides the GoogleSignInManager, a GoogleSignInManagerImpl; typed to the interface because the
 * component wraps create() in DoubleCheck without a cast.
 */
@DaggerGenerated
public final class GoogleSignInManagerFactory implements Factory<GoogleSignInManager> {
  @Override
  public GoogleSignInManager get() {
    return newInstance();
  }

  public static GoogleSignInManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Builds a new GoogleSignInManagerImpl on every call. Any sharing comes from the component's
   * DoubleCheck, not from this method.
   */
  public static GoogleSignInManager newInstance() {
    return new GoogleSignInManagerImpl();
  }

  /**
   * Holds the single stateless factory. Class initialisation creates it on the first create()
   * call.
   */
  private static final class InstanceHolder {
    private static final GoogleSignInManagerFactory INSTANCE = new GoogleSignInManagerFactory();
  }
}
