package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.app.address.GroupOperationFragment;

/**
 * Registers a subcomponent for GroupOperationFragment so AndroidInjection can find an injector for it by
 * class.
 */
@Module(subcomponents = FragmentModule_ContributeGroupOperationFragment.GroupOperationFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeGroupOperationFragment {
    /**
     * Never instantiated; Dagger only reads the annotations on this module.
     */
    private FragmentModule_ContributeGroupOperationFragment() {
    }

    /**
     * Map entry keyed by GroupOperationFragment.class; removing it makes injection of that fragment fail
     * at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(GroupOperationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GroupOperationFragmentSubcomponent.Factory builder);

    /**
     * Injects the members of one GroupOperationFragment; Dagger supplies its Factory, the one the
     * map entry above hands out for that class.
     */
    @Subcomponent
    public interface GroupOperationFragmentSubcomponent extends AndroidInjector<GroupOperationFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GroupOperationFragment> {
        }
    }
}
