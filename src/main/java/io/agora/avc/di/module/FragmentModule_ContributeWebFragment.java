/*
 * Declares the Dagger subcomponent that injects WebFragment and binds its factory into the
 * class-keyed map read by a dispatching Android injector.
 */
package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.app.web.WebFragment;

@Module(subcomponents = FragmentModule_ContributeWebFragment.WebFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeWebFragment {
    private FragmentModule_ContributeWebFragment() {
    }

    /**
     * The key is exactly WebFragment.class, so an instance of a subclass does not match this
     * entry.
     */
    @Binds
    @IntoMap
    @ClassKey(WebFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface WebFragmentSubcomponent extends AndroidInjector<WebFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebFragment> {
        }
    }
}
