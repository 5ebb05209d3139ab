package io.agora.frame.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import io.agora.frame.base.BaseFragment;

/**
 * Injector of BaseFragment members, for the modules that list it as a subcomponent.
 */
@Subcomponent
public interface BaseFragmentSubcomponent extends AndroidInjector<BaseFragment<?, ?>> {

    /**
     * The factory dagger-android asks for to create the injector of one BaseFragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BaseFragment<?, ?>> {
    }
}
