/*
 * Wires WelcomeFragment into Dagger's Android injection by declaring its subcomponent and entering
 * that subcomponent's factory in the injector map under the fragment's class.
 */
package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.app.welcome.WelcomeFragment;

@Module(subcomponents = FragmentModule_ContributeWelcomeFragment.WelcomeFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeWelcomeFragment {
    private FragmentModule_ContributeWelcomeFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(WelcomeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WelcomeFragmentSubcomponent.Factory builder);

    /**
     * Extending AndroidInjector<WelcomeFragment> supplies the inject method; the subcomponent
     * lists no modules, so it draws its bindings from its parent component.
     */
    @Subcomponent
    public interface WelcomeFragmentSubcomponent extends AndroidInjector<WelcomeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WelcomeFragment> {
        }
    }
}
