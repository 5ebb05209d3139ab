/*
 * Fills the two injected fields of a BaseSheetDialogFragment, the dispatching injector and the
 * view model factory, from the providers given to its constructor. create() is the static way to
 * build it. Each injectMembers call reads both providers anew and assigns the injector first and
 * then the factory, through static setters that write the public fields directly. The type
 * parameters VM and VDB only carry the sheet's generic type through, so one injector serves every
 * subclass's parameterization.
 */
package io.agora.frame.base;

import androidx.databinding.ViewDataBinding;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Fills the injected fields of a BaseSheetDialogFragment (generated-code pattern).
 */
@DaggerGenerated
public final class BaseSheetDialogFragment_MembersInjector<VM extends BaseViewModel, VDB extends ViewDataBinding> implements MembersInjector<BaseSheetDialogFragment<VM, VDB>> {
  /**
   * get() is called on each injection, so nothing is cached in this injector.
   */
  private final Provider<DispatchingAndroidInjector<Object>> mAndroidInjectorProvider;

  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  public BaseSheetDialogFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> mAndroidInjectorProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  /**
   * Builds a new injector on every call; both providers are stored unchecked.
   */
  public static <VM extends BaseViewModel, VDB extends ViewDataBinding> MembersInjector<BaseSheetDialogFragment<VM, VDB>> create(
      Provider<DispatchingAndroidInjector<Object>> mAndroidInjectorProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    return new BaseSheetDialogFragment_MembersInjector<VM, VDB>(mAndroidInjectorProvider, mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseSheetDialogFragment<VM, VDB> instance) {
    // The injector comes first, then the factory; onCreate later needs the factory.
    injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  /**
   * The string names the BaseSheetDialogFragment field this setter assigns.
   */
  @InjectedFieldSignature("io.agora.frame.base.BaseSheetDialogFragment.mAndroidInjector")
  public static <VM extends BaseViewModel, VDB extends ViewDataBinding> void injectMAndroidInjector(
      BaseSheetDialogFragment<VM, VDB> instance, DispatchingAndroidInjector<Object> mAndroidInjector) {
    instance.mAndroidInjector = mAndroidInjector;
  }

  /**
   * A direct assignment; it also works on its own, without the providers.
   */
  @InjectedFieldSignature("io.agora.frame.base.BaseSheetDialogFragment.mViewModelFactory")
  public static <VM extends BaseViewModel, VDB extends ViewDataBinding> void injectMViewModelFactory(
      BaseSheetDialogFragment<VM, VDB> instance, ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
