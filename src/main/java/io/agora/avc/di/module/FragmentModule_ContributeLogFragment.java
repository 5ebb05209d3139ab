package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.app.log.LogFragment;

/**
 * Registers a subcomponent for LogFragment so AndroidInjection can find an injector for it by
 * class.
 */
@Module(subcomponents = FragmentModule_ContributeLogFragment.LogFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeLogFragment {
    /**
     * Never instantiated; Dagger only reads the annotations on this module.
     */
    private FragmentModule_ContributeLogFragment() {
    }

    /**
     * Map entry keyed by LogFragment.class; removing it makes injection of that fragment fail
     * at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(LogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LogFragmentSubcomponent.Factory builder);

    /**
     * Injects the members of one LogFragment; Dagger supplies its Factory, the one the map entry
     * above hands out for that class.
     */
    @Subcomponent
    public interface LogFragmentSubcomponent extends AndroidInjector<LogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LogFragment> {
        }
    }
}
