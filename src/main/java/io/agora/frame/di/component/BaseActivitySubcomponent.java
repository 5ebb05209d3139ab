package io.agora.frame.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import io.agora.frame.base.BaseActivity;

/**
 * Injector of BaseActivity members, for the modules that list it as a subcomponent.
 */
@Subcomponent
public interface BaseActivitySubcomponent extends AndroidInjector<BaseActivity<?, ?>> {

    /**
     * The factory dagger-android asks for to create the injector of one BaseActivity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BaseActivity<?, ?>> {
    }
}
