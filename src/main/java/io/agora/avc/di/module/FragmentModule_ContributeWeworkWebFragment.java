/*
 * Declares a Dagger subcomponent for WeworkWebFragment and binds its factory into the class-keyed
 * injector map that a dispatching Android injector reads.
 */
package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.app.web.WeworkWebFragment;

@Module(subcomponents = FragmentModule_ContributeWeworkWebFragment.WeworkWebFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeWeworkWebFragment {
    private FragmentModule_ContributeWeworkWebFragment() {
    }

    /**
     * WeworkWebFragment needs its own key, apart from WebFragment's, because the lookup matches
     * the exact runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(WeworkWebFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WeworkWebFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface WeworkWebFragmentSubcomponent extends AndroidInjector<WeworkWebFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WeworkWebFragment> {
        }
    }
}
