/*
 * Builds the Dagger injection path for SplashFragment: a subcomponent, plus its factory entered in
 * the class-keyed injector map a dispatching Android injector consults.
 */
package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.app.splash.SplashFragment;

@Module(subcomponents = FragmentModule_ContributeSplashFragment.SplashFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSplashFragment {
    private FragmentModule_ContributeSplashFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SplashFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashFragmentSubcomponent.Factory builder);

    /**
     * For an injection request a new subcomponent is created from this factory, and it then
     * injects SplashFragment's members.
     */
    @Subcomponent
    public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashFragment> {
        }
    }
}
