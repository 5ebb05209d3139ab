package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.app.meeting.MeetingFragment;

/**
 * Registers a subcomponent for MeetingFragment so AndroidInjection can find an injector for it by
 * class.
 */
@Module(subcomponents = FragmentModule_ContributeMeetingFragment.MeetingFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeMeetingFragment {
    /**
     * Never instantiated; Dagger only reads the annotations on this module.
     */
    private FragmentModule_ContributeMeetingFragment() {
    }

    /**
     * Map entry keyed by MeetingFragment.class; removing it makes injection of that fragment fail
     * at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(MeetingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MeetingFragmentSubcomponent.Factory builder);

    /**
     * Injects the members of one MeetingFragment; Dagger supplies its Factory, the one the map
     * entry above hands out for that class.
     */
    @Subcomponent
    public interface MeetingFragmentSubcomponent extends AndroidInjector<MeetingFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MeetingFragment> {
        }
    }
}
