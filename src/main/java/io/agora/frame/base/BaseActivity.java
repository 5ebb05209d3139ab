package io.agora.frame.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Base of the app's activities and the dagger-android injector host of their fragments.
 * onCreate: injected ({@link #mAndroidInjector}, {@link #mViewModelFactory}); {@link #mViewModel}
 * created in this activity's store (fragments reach the same instance through
 * getViewModel(requireActivity().viewModelStore, ...)), its onCreate/onResume/onDestroy following
 * this activity; {@link #allocObserver()}; the layout {@link #getLayoutId()} set as content and
 * bound into {@link #mBinding} by the binding class's static bind(View) (a view binding or a data
 * binding); then {@link #initialize(Bundle)}.
 */
public abstract class BaseActivity<VM extends BaseViewModel, VB extends ViewBinding> extends AppCompatActivity
        implements HasAndroidInjector {

    @Inject
    public DispatchingAndroidInjector<Object> mAndroidInjector;

    @Inject
    public ViewModelFactory mViewModelFactory;

    public VM mViewModel;

    public VB mBinding;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initialize(@Nullable Bundle savedInstanceState);

    protected void allocObserver() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injected before super.onCreate, which may restore fragments; their injection needs this
        // activity's injector already set.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The view model class comes from type argument 0 of the subclass, and the binding class
        // from argument 1.
        mViewModel = FrameSupport.createViewModel(this, mViewModelFactory,
                FrameSupport.typeArgument(getClass(), 0, BaseViewModel.class), getApplication());
        FrameSupport.bindLifecycle(this, mViewModel);
        // Runs before the layout is set, so mBinding is still null here.
        allocObserver();
        setContentView(getLayoutId());
        // The first child of the content frame is the root of getLayoutId().
        mBinding = bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        initialize(savedInstanceState);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    private VB bind(View root) {
        Class<?> bindingClass = FrameSupport.typeArgument(getClass(), 1, ViewBinding.class);
        // No binding class resolved, or an empty content frame, leaves mBinding null.
        if (bindingClass == ViewBinding.class || root == null) {
            return null;
        }
        try {
            Method bind = bindingClass.getMethod("bind", View.class);
            // bind is static, so it is invoked with a null receiver.
            return (VB) bind.invoke(null, root);
        } catch (ReflectiveOperationException e) {
            // A binding class without a public static bind(View) makes onCreate fail here instead
            // of leaving mBinding null.
            throw new IllegalStateException("cannot bind " + bindingClass.getName(), e);
        }
    }

    @NonNull
    public <T extends ViewModel> T getViewModel(@NonNull ViewModelStore store, @NonNull Class<T> clazz) {
        // The same store and class always return the same instance, created through the injected
        // factory on first use.
        return new ViewModelProvider(store, mViewModelFactory).get(clazz);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return mAndroidInjector;
    }
}
