package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.app.master.AgoraActivity;

/**
 * Registers a subcomponent for AgoraActivity so AndroidInjection can find an injector for it by
 * class.
 */
@Module(subcomponents = ActivityModule_ContributeAgoraActivity.AgoraActivitySubcomponent.class)
public abstract class ActivityModule_ContributeAgoraActivity {
    /**
     * Never instantiated. The class only carries module annotations.
     */
    private ActivityModule_ContributeAgoraActivity() {
    }

    /**
     * Map entry keyed by AgoraActivity.class; removing it makes injection of that activity fail
     * at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(AgoraActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AgoraActivitySubcomponent.Factory builder);

    /**
     * A new subcomponent is built each time an AgoraActivity is injected.
     */
    @Subcomponent
    public interface AgoraActivitySubcomponent extends AndroidInjector<AgoraActivity> {
        /**
         * Takes the activity instance and builds the subcomponent. The map entry above binds this
         * factory.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AgoraActivity> {
        }
    }
}
