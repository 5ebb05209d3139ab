package io.agora.frame.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds view models from the providers that the application component binds into its map, keyed
 * by view model class.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> mCreators;

    @Inject
    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        mCreators = creators;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // An exact key match is tried first.
        Provider<? extends ViewModel> creator = mCreators.get(modelClass);
        if (creator == null) {
            // A request for a supertype is served by the first bound subclass.
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : mCreators.entrySet()) {
                // With several bound subclasses, which one wins depends on the map's iteration
                // order.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            // Any class with no bound provider fails here, which is why FrameSupport sends plain
            // BaseViewModel to the Application factory.
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        // The cast is unchecked. A provider bound under a key it does not produce fails with
        // ClassCastException in the caller.
        return (T) creator.get();
    }
}
