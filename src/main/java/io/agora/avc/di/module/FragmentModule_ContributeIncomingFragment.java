package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.app.calling.IncomingFragment;

/**
 * Registers a subcomponent for IncomingFragment so AndroidInjection can find an injector for it by
 * class.
 */
@Module(subcomponents = FragmentModule_ContributeIncomingFragment.IncomingFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeIncomingFragment {
    /**
     * Never instantiated; Dagger only reads the annotations on this module.
     */
    private FragmentModule_ContributeIncomingFragment() {
    }

    /**
     * Map entry keyed by IncomingFragment.class; removing it makes injection of that fragment fail
     * at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(IncomingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IncomingFragmentSubcomponent.Factory builder);

    /**
     * Injects the members of one IncomingFragment; Dagger supplies its Factory, the one the map
     * entry above hands out for that class.
     */
    @Subcomponent
    public interface IncomingFragmentSubcomponent extends AndroidInjector<IncomingFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IncomingFragment> {
        }
    }
}
