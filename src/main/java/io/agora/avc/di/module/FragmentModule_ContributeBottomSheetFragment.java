package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.widget.bottomsheet.BottomSheetFragment;

/**
 * Registers a subcomponent for BottomSheetFragment so AndroidInjection can find an injector for it by
 * class.
 */
@Module(subcomponents = FragmentModule_ContributeBottomSheetFragment.BottomSheetFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeBottomSheetFragment {
    /**
     * Never instantiated; Dagger only reads the annotations on this module.
     */
    private FragmentModule_ContributeBottomSheetFragment() {
    }

    /**
     * Map entry keyed by BottomSheetFragment.class; removing it makes injection of that fragment fail
     * at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(BottomSheetFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BottomSheetFragmentSubcomponent.Factory builder);

    /**
     * Injects the members of one BottomSheetFragment; Dagger supplies its Factory, the one the map
     * entry above hands out for that class.
     */
    @Subcomponent
    public interface BottomSheetFragmentSubcomponent extends AndroidInjector<BottomSheetFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BottomSheetFragment> {
        }
    }
}
