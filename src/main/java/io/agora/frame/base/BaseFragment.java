package io.agora.frame.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.fragment.NavHostFragment;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

/**
 * Base of the app's screens (see {@link NovelFragment}) and child holders (see
 * {@link HolderFragment}).
 * <ul>
 * <li>onAttach: injected by dagger-android ({@link #mAndroidInjector}, {@link #mViewModelFactory}).</li>
 * <li>onCreate: {@link #mViewModel} is created in this fragment's store, of the class given as the
 * first type argument, through the injected factory; its onCreate/onResume/onDestroy then follow
 * this fragment's lifecycle, its statusEvent drives {@link #showLoading()}/{@link #hideLoading()},
 * and {@link #allocObserver()} runs once.</li>
 * <li>onCreateView: {@link #getLayoutId()} is inflated (through data binding into
 * {@link #mBinding} when it is a binding layout), then {@link #initialize(Bundle)} runs. Calling
 * onCreateView again re-inflates and re-initializes, for a re-layout in place.</li>
 * </ul>
 */
public abstract class BaseFragment<VM extends BaseViewModel, VDB extends ViewDataBinding> extends Fragment
        implements HasAndroidInjector {

    @Inject
    public DispatchingAndroidInjector<Object> mAndroidInjector;

    @Inject
    public ViewModelFactory mViewModelFactory;

    /**
     * This screen's view model, set in onCreate.
     */
    public VM mViewModel;

    /**
     * The binding of the current view, set in onCreateView; null for a layout without binding.
     */
    public VDB mBinding;

    /**
     * The layout this screen shows.
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Sets up the freshly inflated views; runs at the end of each onCreateView.
     */
    protected abstract void initialize(@Nullable Bundle savedInstanceState);

    /**
     * Registers the observers of the view model's live data; runs once, in onCreate, so observers
     * bound to this fragment are not registered twice when the view is recreated.
     */
    protected void allocObserver() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection comes before super.onAttach, so mViewModelFactory and mAndroidInjector are set
        // by the time onCreate builds the view model.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The class comes from the subclass's first type argument. A screen typed with plain
        // BaseViewModel gets its view model from the Application factory instead.
        // requireActivity() holds here because onCreate follows onAttach.
        mViewModel = FrameSupport.createViewModel(this, mViewModelFactory,
                FrameSupport.typeArgument(getClass(), 0, BaseViewModel.class), requireActivity().getApplication());
        // Added before the fragment's lifecycle reaches CREATED, so the view model's onCreate
        // still runs for this instance.
        FrameSupport.bindLifecycle(this, mViewModel);
        // The owner is the fragment, not its view, so this observer outlives view recreation and
        // is registered once. A status posted before this line is not replayed.
        FrameSupport.bindLoading(this, mViewModel, this::showLoading, this::hideLoading);
        // Runs after mViewModel is set, so overrides can use it.
        allocObserver();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // getLayoutId() is read twice and must return the same id both times. For a non-binding
        // layout this returns null and root() inflates the plain layout.
        mBinding = FrameSupport.inflate(inflater, getLayoutId(), container);
        View root = FrameSupport.root(mBinding, inflater, getLayoutId(), container);
        if (mBinding != null) {
            // Uses the view's lifecycle, so bound LiveData stops updating once this view is
            // destroyed.
            mBinding.setLifecycleOwner(getViewLifecycleOwner());
        }
        // Runs after mBinding is set and before the view is added to the container.
        initialize(savedInstanceState);
        return root;
    }

    /**
     * A view model of another store (e.g. the activity's, to share its view model), made by the
     * injected factory.
     */
    @NonNull
    public <T extends ViewModel> T getViewModel(@NonNull ViewModelStore store, @NonNull Class<T> clazz) {
        return new ViewModelProvider(store, mViewModelFactory).get(clazz);
    }

    /**
     * Back: goes up in the navigation graph, or finishes the activity when there is nothing to go
     * back to.
     */
    public void onBackPressed() {
        try {
            // False means the graph has no entry left to go back to.
            if (NavHostFragment.findNavController(this).navigateUp()) {
                return;
            }
        } catch (IllegalStateException e) {
            // not hosted by a navigation graph
        }
        finish();
    }

    /**
     * Finishes the host activity.
     */
    public void finish() {
        FragmentActivity activity = getActivity();
        // getActivity() is null once the fragment is detached, and then nothing happens.
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Shown while the view model's status is loading.
     */
    public void showLoading() {
    }

    /**
     * Called when the view model's status leaves loading.
     */
    public void hideLoading() {
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Null before onAttach has run.
        return mAndroidInjector;
    }
}
