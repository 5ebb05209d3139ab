/*
 * Sets BaseApplication's single @Inject field, the DispatchingAndroidInjector that its
 * androidInjector() returns to activities and services. create() captures the provider.
 * injectMembers reads the provider once per call and hands the value to injectMAndroidInjector.
 */
package io.agora.frame.base;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Fills the injected field of a BaseApplication (generated-code pattern).
 */
@DaggerGenerated
public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> mAndroidInjectorProvider;

  public BaseApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mAndroidInjectorProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
  }

  public static MembersInjector<BaseApplication> create(
      Provider<DispatchingAndroidInjector<Object>> mAndroidInjectorProvider) {
    return new BaseApplication_MembersInjector(mAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
  }

  @InjectedFieldSignature("io.agora.frame.base.BaseApplication.mAndroidInjector")
  public static void injectMAndroidInjector(BaseApplication instance,
      DispatchingAndroidInjector<Object> mAndroidInjector) {
    // mAndroidInjector is package-private, so this helper must be in the same package to write it.
    // Until it runs, androidInjector() returns null.
    instance.mAndroidInjector = mAndroidInjector;
  }
}
