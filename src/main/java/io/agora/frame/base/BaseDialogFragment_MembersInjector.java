/*
 * Sets the two @Inject fields of BaseDialogFragment: the DispatchingAndroidInjector that its
 * androidInjector() hands to child fragments, and the ViewModelFactory that onCreate uses.
 * create() captures both providers. injectMembers takes one value from each provider per call and
 * assigns them through the static helpers. BaseDialogFragment.onAttach calls
 * AndroidSupportInjection.inject before super.onAttach, so the fields are filled before onCreate
 * reads mViewModelFactory.
 */
package io.agora.frame.base;

import androidx.databinding.ViewDataBinding;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Fills the injected fields of a BaseDialogFragment (generated-code pattern).
 */
@DaggerGenerated
public final class BaseDialogFragment_MembersInjector<VM extends BaseViewModel, VDB extends ViewDataBinding> implements MembersInjector<BaseDialogFragment<VM, VDB>> {
  private final Provider<DispatchingAndroidInjector<Object>> mAndroidInjectorProvider;

  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  public BaseDialogFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> mAndroidInjectorProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static <VM extends BaseViewModel, VDB extends ViewDataBinding> MembersInjector<BaseDialogFragment<VM, VDB>> create(
      Provider<DispatchingAndroidInjector<Object>> mAndroidInjectorProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    return new BaseDialogFragment_MembersInjector<VM, VDB>(mAndroidInjectorProvider, mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment<VM, VDB> instance) {
    // Both providers are read on every call, so two dialogs each receive whatever the bindings
    // supply, whether a shared instance or a new one.
    injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("io.agora.frame.base.BaseDialogFragment.mAndroidInjector")
  public static <VM extends BaseViewModel, VDB extends ViewDataBinding> void injectMAndroidInjector(
      BaseDialogFragment<VM, VDB> instance, DispatchingAndroidInjector<Object> mAndroidInjector) {
    // The type parameters only carry the fragment's generic types; the assignment is the same for
    // every subclass.
    instance.mAndroidInjector = mAndroidInjector;
  }

  @InjectedFieldSignature("io.agora.frame.base.BaseDialogFragment.mViewModelFactory")
  public static <VM extends BaseViewModel, VDB extends ViewDataBinding> void injectMViewModelFactory(
      BaseDialogFragment<VM, VDB> instance, ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
