package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.app.audio.AudioFragment;

/**
 * Registers a subcomponent for AudioFragment so AndroidInjection can find an injector for it by
 * class.
 */
@Module(subcomponents = FragmentModule_ContributeAudioFragment.AudioFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeAudioFragment {
    /**
     * Never instantiated. The class only carries module annotations.
     */
    private FragmentModule_ContributeAudioFragment() {
    }

    /**
     * Map entry keyed by AudioFragment.class; removing it makes injection of that fragment fail
     * at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(AudioFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AudioFragmentSubcomponent.Factory builder);

    /**
     * A new subcomponent is built each time an AudioFragment is injected.
     */
    @Subcomponent
    public interface AudioFragmentSubcomponent extends AndroidInjector<AudioFragment> {
        /**
         * Takes the fragment instance and builds the subcomponent. The map entry above binds this
         * factory.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AudioFragment> {
        }
    }
}
