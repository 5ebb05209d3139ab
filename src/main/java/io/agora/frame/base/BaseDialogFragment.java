/*
 * Each lifecycle step relies on the one before it. onAttach injects both fields before
 * super.onAttach. onCreate then uses the factory to build mViewModel and ties the view model to
 * this fragment's lifecycle. onCreateView inflates the layout into mBinding before initialize
 * runs, so subclasses can use both fields there. Child fragments get their injection through
 * androidInjector().
 */
package io.agora.frame.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

/**
 * A dialog screen; the same flow as {@link BaseFragment} (inject, view model and allocObserver()
 * in onCreate, layout and initialize(Bundle) in onCreateView). onCreateDialog may be overridden to
 * build another dialog; the layout becomes its content.
 */
public abstract class BaseDialogFragment<VM extends BaseViewModel, VDB extends ViewDataBinding> extends AppCompatDialogFragment
        implements HasAndroidInjector {

    @Inject
    public DispatchingAndroidInjector<Object> mAndroidInjector;

    @Inject
    public ViewModelFactory mViewModelFactory;

    public VM mViewModel;

    public VDB mBinding;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initialize(@Nullable Bundle savedInstanceState);

    protected void allocObserver() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, so both fields are already set when onCreate
        // builds the view model.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view-model class comes from the concrete subclass's first type argument. The
        // application is taken from the host activity, which is attached by this point.
        mViewModel = FrameSupport.createViewModel(this, mViewModelFactory,
                FrameSupport.typeArgument(getClass(), 0, BaseViewModel.class), requireActivity().getApplication());
        FrameSupport.bindLifecycle(this, mViewModel);
        allocObserver();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = FrameSupport.inflate(inflater, getLayoutId(), container);
        // root is obtained with the same layout id and container whether or not a binding came
        // back; the null check below covers a missing binding.
        View root = FrameSupport.root(mBinding, inflater, getLayoutId(), container);
        if (mBinding != null) {
            // The view's lifecycle, not the fragment's, drives LiveData in the layout, so
            // observers stop when the view is destroyed even if the fragment lives on.
            mBinding.setLifecycleOwner(getViewLifecycleOwner());
        }
        // initialize runs once the binding is ready but before the view is returned, so it cannot
        // rely on the view being attached.
        initialize(savedInstanceState);
        return root;
    }

    @NonNull
    public <T extends ViewModel> T getViewModel(@NonNull ViewModelStore store, @NonNull Class<T> clazz) {
        return new ViewModelProvider(store, mViewModelFactory).get(clazz);
    }

    /**
     * Closes the dialog (for a navigation destination this also pops it).
     */
    public void onBackPressed() {
        // dismissAllowingStateLoss does not throw when state has already been saved, but the
        // dismissal can then be lost if that state is restored.
        dismissAllowingStateLoss();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return mAndroidInjector;
    }
}
