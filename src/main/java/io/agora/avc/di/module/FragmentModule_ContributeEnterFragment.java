package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.app.enter.EnterFragment;

/**
 * Registers a subcomponent for EnterFragment so AndroidInjection can find an injector for it by
 * class.
 */
@Module(subcomponents = FragmentModule_ContributeEnterFragment.EnterFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeEnterFragment {
    /**
     * Never instantiated; Dagger only reads the annotations on this module.
     */
    private FragmentModule_ContributeEnterFragment() {
    }

    /**
     * Map entry keyed by EnterFragment.class; removing it makes injection of that fragment fail
     * at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(EnterFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EnterFragmentSubcomponent.Factory builder);

    /**
     * Injects the members of one EnterFragment; Dagger supplies its Factory, the one the map entry
     * above hands out for that class.
     */
    @Subcomponent
    public interface EnterFragmentSubcomponent extends AndroidInjector<EnterFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EnterFragment> {
        }
    }
}
