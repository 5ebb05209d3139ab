/*
 * Declares a Dagger subcomponent that injects NameEditFragment and registers its factory in the
 * class-keyed injector map, so a dispatching Android injector finds it by the fragment's class.
 */
package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.app.group.NameEditFragment;

@Module(subcomponents = FragmentModule_ContributeNameEditFragment.NameEditFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeNameEditFragment {
    private FragmentModule_ContributeNameEditFragment() {
    }

    /**
     * Dagger rejects a duplicate NameEditFragment key in this map, so only one module may bind it.
     */
    @Binds
    @IntoMap
    @ClassKey(NameEditFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NameEditFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface NameEditFragmentSubcomponent extends AndroidInjector<NameEditFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NameEditFragment> {
        }
    }
}
