package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.app.attendees.AttendeesFragment;

/**
 * Registers a subcomponent for AttendeesFragment so AndroidInjection can find an injector for it by
 * class.
 */
@Module(subcomponents = FragmentModule_ContributeAttendeesFragment.AttendeesFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeAttendeesFragment {
    /**
     * Never instantiated. The class only carries module annotations.
     */
    private FragmentModule_ContributeAttendeesFragment() {
    }

    /**
     * Map entry keyed by AttendeesFragment.class; removing it makes injection of that fragment fail
     * at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(AttendeesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AttendeesFragmentSubcomponent.Factory builder);

    /**
     * A fresh subcomponent is built for each AttendeesFragment injection and sees its parent's
     * bindings.
     */
    @Subcomponent
    public interface AttendeesFragmentSubcomponent extends AndroidInjector<AttendeesFragment> {
        /**
         * Bound into the injector map above. It builds the subcomponent from the fragment
         * instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AttendeesFragment> {
        }
    }
}
