/*
 * Fills the injected fields of an already built MyApplication from two providers held since
 * construction; injectMembers is the entry point and asks each provider once per call.
 */
package io.agora.avc;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.agora.avc.manager.network.NetworkListener;
import io.agora.frame.base.BaseApplication_MembersInjector;

import javax.inject.Provider;

@DaggerGenerated
public final class MyApplicationMembersInjector implements MembersInjector<MyApplication> {

  /**
   * Its value goes to the base application's injector helper rather than being set by this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<NetworkListener> netWorkManagerProvider;

  public MyApplicationMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<NetworkListener> netWorkManagerProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.netWorkManagerProvider = netWorkManagerProvider;
  }

  public static MembersInjector<MyApplication> create(Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider, Provider<NetworkListener> netWorkManagerProvider) {
    return new MyApplicationMembersInjector(dispatchingInjectorProvider, netWorkManagerProvider);}

  @Override
  public void injectMembers(MyApplication instance) {
    BaseApplication_MembersInjector.injectMAndroidInjector(instance, dispatchingInjectorProvider.get());
    // Runs after the base-class injection, so the subclass field is set last.
    injectNetWorkManager(instance, netWorkManagerProvider.get());
  }

  @InjectedFieldSignature("io.agora.avc.MyApplication.netWorkManager")
  public static void injectNetWorkManager(MyApplication instance,
      NetworkListener netWorkManager) {
    // A plain field write, so netWorkManager must be visible from this package; a null instance
    // throws NullPointerException here.
    instance.netWorkManager = netWorkManager;
  }
}
