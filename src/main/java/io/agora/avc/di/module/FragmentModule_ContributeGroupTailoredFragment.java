package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.app.group.GroupTailoredFragment;

/**
 * Registers a subcomponent for GroupTailoredFragment so AndroidInjection can find an injector for it by
 * class.
 */
@Module(subcomponents = FragmentModule_ContributeGroupTailoredFragment.GroupTailoredFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeGroupTailoredFragment {
    /**
     * Never instantiated; Dagger only reads the annotations on this module.
     */
    private FragmentModule_ContributeGroupTailoredFragment() {
    }

    /**
     * Map entry keyed by GroupTailoredFragment.class; removing it makes injection of that fragment fail
     * at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(GroupTailoredFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GroupTailoredFragmentSubcomponent.Factory builder);

    /**
     * Injects the members of one GroupTailoredFragment; Dagger supplies its Factory, the one the
     * map entry above hands out for that class.
     */
    @Subcomponent
    public interface GroupTailoredFragmentSubcomponent extends AndroidInjector<GroupTailoredFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GroupTailoredFragment> {
        }
    }
}
