/*
 * Fills the two injected fields of a BaseFragment, the dispatching injector and the view model
 * factory, from the providers it is built with. create() builds an injector around both providers.
 * injectMembers asks each provider for a value on every call and writes it through the static
 * inject methods, the injector first and then the factory. Both fields are public, so those static
 * setters assign them directly and can also be called on their own to set one field.
 */
package io.agora.frame.base;

import androidx.databinding.ViewDataBinding;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Fills the injected fields of a BaseFragment (generated-code pattern).
 */
@DaggerGenerated
public final class BaseFragment_MembersInjector<VM extends BaseViewModel, VDB extends ViewDataBinding> implements MembersInjector<BaseFragment<VM, VDB>> {
  /**
   * Read through get() on each injectMembers call, not once at construction.
   */
  private final Provider<DispatchingAndroidInjector<Object>> mAndroidInjectorProvider;

  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  public BaseFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> mAndroidInjectorProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  /**
   * VM and VDB are only carried along: the fields it fills have the same types for every
   * parameterization, so one injector fits any BaseFragment subclass.
   */
  public static <VM extends BaseViewModel, VDB extends ViewDataBinding> MembersInjector<BaseFragment<VM, VDB>> create(
      Provider<DispatchingAndroidInjector<Object>> mAndroidInjectorProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    return new BaseFragment_MembersInjector<VM, VDB>(mAndroidInjectorProvider, mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseFragment<VM, VDB> instance) {
    injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  /**
   * The annotation names, as a string, the field this setter writes.
   */
  @InjectedFieldSignature("io.agora.frame.base.BaseFragment.mAndroidInjector")
  public static <VM extends BaseViewModel, VDB extends ViewDataBinding> void injectMAndroidInjector(
      BaseFragment<VM, VDB> instance, DispatchingAndroidInjector<Object> mAndroidInjector) {
    instance.mAndroidInjector = mAndroidInjector;
  }

  @InjectedFieldSignature("io.agora.frame.base.BaseFragment.mViewModelFactory")
  public static <VM extends BaseViewModel, VDB extends ViewDataBinding> void injectMViewModelFactory(
      BaseFragment<VM, VDB> instance, ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
