package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.app.rating.audio.AudioRatingFragment;

/**
 * Registers a subcomponent for AudioRatingFragment so AndroidInjection can find an injector for it by
 * class.
 */
@Module(subcomponents = FragmentModule_ContributeAudioRatingFragment.AudioRatingFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeAudioRatingFragment {
    /**
     * Never instantiated; Dagger only reads the annotations on this module.
     */
    private FragmentModule_ContributeAudioRatingFragment() {
    }

    /**
     * Map entry keyed by AudioRatingFragment.class; removing it makes injection of that fragment fail
     * at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(AudioRatingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AudioRatingFragmentSubcomponent.Factory builder);

    /**
     * Injects the members of one AudioRatingFragment; Dagger supplies its Factory, the one the map
     * entry above hands out for that class.
     */
    @Subcomponent
    public interface AudioRatingFragmentSubcomponent extends AndroidInjector<AudioRatingFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AudioRatingFragment> {
        }
    }
}
