package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.app.developer.DeveloperFragment;

/**
 * Registers a subcomponent for DeveloperFragment so AndroidInjection can find an injector for it by
 * class.
 */
@Module(subcomponents = FragmentModule_ContributeDeveloperFragment.DeveloperFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeDeveloperFragment {
    /**
     * Never instantiated; Dagger only reads the annotations on this module.
     */
    private FragmentModule_ContributeDeveloperFragment() {
    }

    /**
     * Map entry keyed by DeveloperFragment.class; removing it makes injection of that fragment fail
     * at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(DeveloperFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeveloperFragmentSubcomponent.Factory builder);

    /**
     * Injects the members of one DeveloperFragment; Dagger supplies its Factory, the one the map
     * entry above hands out for that class.
     */
    @Subcomponent
    public interface DeveloperFragmentSubcomponent extends AndroidInjector<DeveloperFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeveloperFragment> {
        }
    }
}
