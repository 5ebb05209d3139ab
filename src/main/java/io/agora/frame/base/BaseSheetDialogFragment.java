/*
 * Base of the bottom sheet screens that carry an injected view model and an optional data binding.
 * onAttach injects the fields. onCreate builds the view model from the subclass's first type
 * argument and ties its lifecycle hooks to this fragment. onCreateDialog keeps the sheet dialog
 * and its behavior. onCreateView inflates the layout and runs initialize. onStart looks up the
 * sheet container. Unlike BaseFragment, there is no showLoading/hideLoading pair here, so
 * statusEvent is left for subclasses to observe.
 */
package io.agora.frame.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

/**
 * A bottom sheet screen; the same flow as {@link BaseFragment} (inject, view model and
 * allocObserver() in onCreate, layout and initialize(Bundle) in onCreateView). {@link #mDialog} and
 * {@link #mBehavior} are set when the dialog is created (before onCreateView), {@link #mBottomSheet}
 * in onStart.
 */
public abstract class BaseSheetDialogFragment<VM extends BaseViewModel, VDB extends ViewDataBinding> extends BottomSheetDialogFragment
        implements HasAndroidInjector {

    /**
     * Returned by androidInjector(); dagger-android asks it when a fragment nested in this sheet
     * injects itself.
     */
    @Inject
    public DispatchingAndroidInjector<Object> mAndroidInjector;

    /**
     * Null until onAttach injects it; createViewModel falls back to the Application factory when
     * it is null.
     */
    @Inject
    public ViewModelFactory mViewModelFactory;

    /**
     * Kept in this fragment's view model store, so the same instance survives a configuration
     * change.
     */
    public VM mViewModel;

    /**
     * Replaced on each onCreateView; null when the layout is not a binding layout.
     */
    public VDB mBinding;

    /**
     * The sheet's dialog.
     */
    public BottomSheetDialog mDialog;

    /**
     * The behavior of the sheet (state, peek height, expansion).
     */
    public BottomSheetBehavior<FrameLayout> mBehavior;

    /**
     * The sheet's container view inside the dialog; null before onStart.
     */
    @Nullable
    public View mBottomSheet;

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Runs at the end of each onCreateView, when mBinding, mDialog and mBehavior are set but
     * mBottomSheet is still null.
     */
    protected abstract void initialize(@Nullable Bundle savedInstanceState);

    protected void allocObserver() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injecting before super.onAttach means both fields are set before onCreate reads the
        // factory.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For a subclass declared as X extends BaseSheetDialogFragment<FooViewModel, FooBinding>,
        // typeArgument yields FooViewModel; plain BaseViewModel uses the Application factory.
        mViewModel = FrameSupport.createViewModel(this, mViewModelFactory,
                FrameSupport.typeArgument(getClass(), 0, BaseViewModel.class), requireActivity().getApplication());
        // Registered inside onCreate, before the fragment dispatches ON_CREATE, so the view
        // model's onCreate also runs for this screen.
        FrameSupport.bindLifecycle(this, mViewModel);
        // Runs once per fragment instance, not once per view, so a recreated view does not add its
        // observers twice.
        allocObserver();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // If the super call returns some other dialog, mDialog and mBehavior stay null and onStart
        // skips the lookup.
        if (dialog instanceof BottomSheetDialog) {
            mDialog = (BottomSheetDialog) dialog;
            mBehavior = mDialog.getBehavior();
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = FrameSupport.inflate(inflater, getLayoutId(), container);
        // A null binding makes root inflate the layout plainly; neither call attaches to the
        // container.
        View root = FrameSupport.root(mBinding, inflater, getLayoutId(), container);
        if (mBinding != null) {
            // Binding expressions follow the view's lifecycle, not the fragment's, so they stop
            // when the view is destroyed.
            mBinding.setLifecycleOwner(getViewLifecycleOwner());
        }
        initialize(savedInstanceState);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog != null) {
            // Looked up after super.onStart, when the dialog's content exists; the result is null
            // if the id is not found.
            mBottomSheet = mDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        }
    }

    @NonNull
    public <T extends ViewModel> T getViewModel(@NonNull ViewModelStore store, @NonNull Class<T> clazz) {
        // Returns the view model already in the store, or has the factory create one; a class
        // missing from the factory's map throws IllegalArgumentException.
        return new ViewModelProvider(store, mViewModelFactory).get(clazz);
    }

    /**
     * Closes the sheet (for a navigation destination this also pops it).
     */
    public void onBackPressed() {
        // The state-loss variant does not throw when the state has already been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return mAndroidInjector;
    }
}
