package io.agora.frame.base;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.agora.frame.base.livedata.StatusEvent;

/**
 * What the base activity and fragments share: finding the view model class from the type
 * arguments, creating the view model, driving its lifecycle hooks and inflating the layout.
 */
final class FrameSupport {

    private FrameSupport() {
    }

    /**
     * The class given as the index-th type argument of the first generic base class of cls, e.g.
     * LogViewModel for {@code LogFragment : NovelFragment<LogViewModel, AvcFragmentLogBinding>};
     * fallback when cls passes a type variable on.
     */
    @NonNull
    static Class<?> typeArgument(@NonNull Class<?> cls, int index, @NonNull Class<?> fallback) {
        Class<?> current = cls;
        // Walks from cls toward Object and the first matching level wins. A level is skipped when
        // its argument is a type variable, is a parameterized type, or is not assignable to
        // fallback.
        while (current != null && current != Object.class) {
            Type type = current.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                // An index past the end of the arguments skips the level instead of throwing.
                if (index < args.length && args[index] instanceof Class && fallback.isAssignableFrom((Class<?>) args[index])) {
                    return (Class<?>) args[index];
                }
            }
            current = current.getSuperclass();
        }
        return fallback;
    }

    /**
     * The view model of the owner's store: through the injected factory, or, for a screen typed
     * with plain {@link BaseViewModel} (which no factory binds), through the Application factory.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    static <VM extends BaseViewModel> VM createViewModel(@NonNull ViewModelStoreOwner owner,
                                                         @Nullable ViewModelFactory factory,
                                                         @NonNull Class<?> cls,
                                                         @NonNull Application application) {
        Class<VM> vmClass = (Class<VM>) cls;
        // The Application factory needs a public constructor taking only the Application, which
        // BaseViewModel has.
        if (vmClass == BaseViewModel.class || factory == null) {
            return new ViewModelProvider(owner, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(vmClass);
        }
        // ViewModelProvider returns the instance already in the owner's store for this class, so
        // the same view model comes back after a configuration change.
        return new ViewModelProvider(owner, factory).get(vmClass);
    }

    /**
     * Calls the view model's onCreate, onResume and onDestroy as the owner's lifecycle reaches
     * them.
     */
    static void bindLifecycle(@NonNull LifecycleOwner owner, @NonNull BaseViewModel viewModel) {
        // A new observer is first brought up to the owner's current state, so a late binding still
        // gets onCreate, and onResume if the owner is resumed.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_CREATE) {
                viewModel.onCreate();
            } else if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.onResume();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                viewModel.onDestroy();
            }
        });
    }

    /**
     * Turns the view model's status into the screen's showLoading/hideLoading.
     */
    static void bindLoading(@NonNull LifecycleOwner owner, @NonNull BaseViewModel viewModel,
                            @NonNull Runnable showLoading, @NonNull Runnable hideLoading) {
        // Every non-LOADING status, ERROR included, hides loading. A null status never gets here.
        viewModel.statusEvent.observe(owner, (StatusEvent.StatusObserver) status -> {
            if (status == StatusEvent.LOADING) {
                showLoading.run();
            } else {
                hideLoading.run();
            }
        });
    }

    /**
     * The data binding of the layout, or null when the layout is not a binding layout.
     */
    @Nullable
    static <B extends ViewDataBinding> B inflate(@NonNull LayoutInflater inflater, int layoutId,
                                                 @Nullable ViewGroup container) {
        // attachToParent is false because the fragment manager adds the returned view itself.
        return DataBindingUtil.inflate(inflater, layoutId, container, false);
    }

    /**
     * The root of the binding, or the plainly inflated layout when there is no binding.
     */
    @NonNull
    static View root(@Nullable ViewDataBinding binding, @NonNull LayoutInflater inflater, int layoutId,
                     @Nullable ViewGroup container) {
        // Inflates a second time only when there is no binding.
        return binding != null ? binding.getRoot() : inflater.inflate(layoutId, container, false);
    }
}
