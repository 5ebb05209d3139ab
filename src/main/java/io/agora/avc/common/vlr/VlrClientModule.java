package io.agora.avc.common.vlr;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Provides the app's one VlrClient, a VlrClientImpl over the meeting engine; typed to the interface
 * because the component wraps create() in DoubleCheck without a cast.
 */
@DaggerGenerated
public final class VlrClientModule implements Factory<VlrClient> {
  @Override
  public VlrClient get() {
    // Each get() builds a new client; keeping one per app depends on the DoubleCheck wrapping.
    return newInstance();
  }

  public static VlrClientModule create() {
    // Every create() returns the same stateless factory, created lazily when the holder class
    // loads.
    return InstanceHolder.INSTANCE;
  }

  public static VlrClient newInstance() {
    return new VlrClientImpl();
  }

  private static final class InstanceHolder {
    private static final VlrClientModule INSTANCE = new VlrClientModule();
  }
}
