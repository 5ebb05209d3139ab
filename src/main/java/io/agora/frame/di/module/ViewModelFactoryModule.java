package io.agora.frame.di.module;

import androidx.lifecycle.ViewModelProvider;

import dagger.Binds;
import dagger.Module;
import io.agora.frame.base.ViewModelFactory;

/**
 * Makes {@link ViewModelFactory} (over the view model map of the including component) the
 * ViewModelProvider.Factory.
 */
@Module
public abstract class ViewModelFactoryModule {

    /**
     * Wherever the including component injects a ViewModelProvider.Factory, it gets a
     * ViewModelFactory.
     */
    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);
}
