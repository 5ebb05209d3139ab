package io.agora.frame.di.component;

import android.app.Service;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector of service members, for the modules that list it as a subcomponent.
 */
@Subcomponent
public interface BaseServiceSubcomponent extends AndroidInjector<Service> {

    /**
     * The factory dagger-android asks for to create the injector of one Service.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<Service> {
    }
}
