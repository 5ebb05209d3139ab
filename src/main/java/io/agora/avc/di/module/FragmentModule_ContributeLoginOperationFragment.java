package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.app.mine.LoginOperationFragment;

/**
 * Registers a subcomponent for LoginOperationFragment so AndroidInjection can find an injector for it by
 * class.
 */
@Module(subcomponents = FragmentModule_ContributeLoginOperationFragment.LoginOperationFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeLoginOperationFragment {
    /**
     * Never instantiated; Dagger only reads the annotations on this module.
     */
    private FragmentModule_ContributeLoginOperationFragment() {
    }

    /**
     * Map entry keyed by LoginOperationFragment.class; removing it makes injection of that fragment fail
     * at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(LoginOperationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginOperationFragmentSubcomponent.Factory builder);

    /**
     * Injects the members of one LoginOperationFragment; Dagger supplies its Factory, the one the
     * map entry above hands out for that class.
     */
    @Subcomponent
    public interface LoginOperationFragmentSubcomponent extends AndroidInjector<LoginOperationFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginOperationFragment> {
        }
    }
}
