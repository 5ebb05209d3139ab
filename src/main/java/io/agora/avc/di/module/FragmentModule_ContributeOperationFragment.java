/*
 * Registers, for OperationFragment, a Dagger subcomponent whose factory is stored in the
 * class-keyed injector map that a dispatching Android injector reads when the fragment requests
 * injection.
 */
package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.app.operation.OperationFragment;

@Module(subcomponents = FragmentModule_ContributeOperationFragment.OperationFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeOperationFragment {
    /**
     * The private constructor keeps this abstract module from being instantiated; Dagger uses only
     * its annotations.
     */
    private FragmentModule_ContributeOperationFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(OperationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OperationFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface OperationFragmentSubcomponent extends AndroidInjector<OperationFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OperationFragment> {
        }
    }
}
