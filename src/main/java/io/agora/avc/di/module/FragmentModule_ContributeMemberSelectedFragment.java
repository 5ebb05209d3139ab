package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.app.address.MemberSelectedFragment;

/**
 * Registers a subcomponent for MemberSelectedFragment so AndroidInjection can find an injector for it by
 * class.
 */
@Module(subcomponents = FragmentModule_ContributeMemberSelectedFragment.MemberSelectedFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeMemberSelectedFragment {
    /**
     * Never instantiated; Dagger only reads the annotations on this module.
     */
    private FragmentModule_ContributeMemberSelectedFragment() {
    }

    /**
     * Map entry keyed by MemberSelectedFragment.class; removing it makes injection of that fragment fail
     * at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(MemberSelectedFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MemberSelectedFragmentSubcomponent.Factory builder);

    /**
     * Injects the members of one MemberSelectedFragment; Dagger supplies its Factory, the one the
     * map entry above hands out for that class.
     */
    @Subcomponent
    public interface MemberSelectedFragmentSubcomponent extends AndroidInjector<MemberSelectedFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MemberSelectedFragment> {
        }
    }
}
