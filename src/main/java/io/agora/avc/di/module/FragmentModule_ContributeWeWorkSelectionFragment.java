/*
 * Registers WeWorkSelectionFragment with Dagger's Android injection: a subcomponent is declared
 * and its factory is bound into the map keyed by the fragment's class.
 */
package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.app.master.WeWorkSelectionFragment;

@Module(subcomponents = FragmentModule_ContributeWeWorkSelectionFragment.WeWorkSelectionFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeWeWorkSelectionFragment {
    private FragmentModule_ContributeWeWorkSelectionFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(WeWorkSelectionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WeWorkSelectionFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface WeWorkSelectionFragmentSubcomponent extends AndroidInjector<WeWorkSelectionFragment> {
        /**
         * The factory adds no methods; the inherited create call receives the fragment instance
         * and binds it into the new subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WeWorkSelectionFragment> {
        }
    }
}
