package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.app.chat.ChatInputFragment;

/**
 * Registers a subcomponent for ChatInputFragment so AndroidInjection can find an injector for it by
 * class.
 */
@Module(subcomponents = FragmentModule_ContributeChatInputFragment.ChatInputFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeChatInputFragment {
    /**
     * Never instantiated; Dagger only reads the annotations on this module.
     */
    private FragmentModule_ContributeChatInputFragment() {
    }

    /**
     * Map entry keyed by ChatInputFragment.class; removing it makes injection of that fragment fail
     * at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(ChatInputFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatInputFragmentSubcomponent.Factory builder);

    /**
     * Injects the members of one ChatInputFragment; Dagger supplies its Factory, the one the map
     * entry above hands out for that class.
     */
    @Subcomponent
    public interface ChatInputFragmentSubcomponent extends AndroidInjector<ChatInputFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChatInputFragment> {
        }
    }
}
