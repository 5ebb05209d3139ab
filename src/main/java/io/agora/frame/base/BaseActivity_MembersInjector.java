/*
 * Sets the two @Inject fields of BaseActivity: the Android injector and the view-model factory.
 * create() captures the providers. injectMembers asks each provider for a value and assigns it
 * through the static helpers, which write the public fields directly. The static helpers also let
 * another injector fill these fields without an instance of this class. BaseActivity.onCreate
 * calls AndroidInjection.inject before using either field, so injection must be complete by then.
 */
package io.agora.frame.base;

import androidx.viewbinding.ViewBinding;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Fills the injected fields of a BaseActivity (generated-code pattern).
 */
@DaggerGenerated
public final class BaseActivity_MembersInjector<VM extends BaseViewModel, VB extends ViewBinding> implements MembersInjector<BaseActivity<VM, VB>> {
  private final Provider<DispatchingAndroidInjector<Object>> mAndroidInjectorProvider;

  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  public BaseActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> mAndroidInjectorProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static <VM extends BaseViewModel, VB extends ViewBinding> MembersInjector<BaseActivity<VM, VB>> create(
      Provider<DispatchingAndroidInjector<Object>> mAndroidInjectorProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    return new BaseActivity_MembersInjector<VM, VB>(mAndroidInjectorProvider, mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseActivity<VM, VB> instance) {
    // Both providers are read on every injectMembers call. Each get() may build a new object or
    // return a shared one, depending on how the binding is scoped.
    injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("io.agora.frame.base.BaseActivity.mAndroidInjector")
  public static <VM extends BaseViewModel, VB extends ViewBinding> void injectMAndroidInjector(
      BaseActivity<VM, VB> instance, DispatchingAndroidInjector<Object> mAndroidInjector) {
    // The field is public, so this helper can assign it from outside the class hierarchy. The type
    // parameters are only carried along and do not affect the assignment.
    instance.mAndroidInjector = mAndroidInjector;
  }

  @InjectedFieldSignature("io.agora.frame.base.BaseActivity.mViewModelFactory")
  public static <VM extends BaseViewModel, VB extends ViewBinding> void injectMViewModelFactory(
      BaseActivity<VM, VB> instance, ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
