package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.app.chat.ChatFragment;

/**
 * Registers a subcomponent for ChatFragment so AndroidInjection can find an injector for it by
 * class.
 */
@Module(subcomponents = FragmentModule_ContributeChatFragment.ChatFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeChatFragment {
    /**
     * Never instantiated; Dagger only reads the annotations on this module.
     */
    private FragmentModule_ContributeChatFragment() {
    }

    /**
     * Map entry keyed by ChatFragment.class; removing it makes injection of that fragment fail
     * at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(ChatFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatFragmentSubcomponent.Factory builder);

    /**
     * Injects the members of one ChatFragment; Dagger supplies its Factory, the one the map entry
     * above hands out for that class.
     */
    @Subcomponent
    public interface ChatFragmentSubcomponent extends AndroidInjector<ChatFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChatFragment> {
        }
    }
}
