package io.agora.frame.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import io.agora.frame.base.BaseDialogFragment;

/**
 * Injector of BaseDialogFragment members, for the modules that list it as a subcomponent.
 */
@Subcomponent
public interface BaseDialogFragmentSubcomponent extends AndroidInjector<BaseDialogFragment<?, ?>> {

    /**
     * The factory dagger-android asks for to create the injector of one BaseDialogFragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BaseDialogFragment<?, ?>> {
    }
}
