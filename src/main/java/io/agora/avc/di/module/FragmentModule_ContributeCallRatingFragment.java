package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.app.rating.call.CallRatingFragment;

/**
 * Registers a subcomponent for CallRatingFragment so AndroidInjection can find an injector for it by
 * class.
 */
@Module(subcomponents = FragmentModule_ContributeCallRatingFragment.CallRatingFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeCallRatingFragment {
    /**
     * Never instantiated; Dagger only reads the annotations on this module.
     */
    private FragmentModule_ContributeCallRatingFragment() {
    }

    /**
     * Map entry keyed by CallRatingFragment.class; removing it makes injection of that fragment fail
     * at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(CallRatingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CallRatingFragmentSubcomponent.Factory builder);

    /**
     * Injects the members of one CallRatingFragment; Dagger supplies its Factory, the one the map
     * entry above hands out for that class.
     */
    @Subcomponent
    public interface CallRatingFragmentSubcomponent extends AndroidInjector<CallRatingFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CallRatingFragment> {
        }
    }
}
