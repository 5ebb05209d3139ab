/*
 * Adds MiPushMessageService to the class-keyed map of injector factories, so AndroidInjection can
 * find a subcomponent for the service by its class.
 */
package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.push.xiaomi.MiPushMessageService;

/**
 * Declares the subcomponent that injects MiPushMessageService with the app's PushManager.
 */
@Module(subcomponents = ServiceModule_ContributeMiPushMessageService.MiPushMessageServiceSubcomponent.class)
public abstract class ServiceModule_ContributeMiPushMessageService {
    private ServiceModule_ContributeMiPushMessageService() {
    }

    /**
     * Binds the subcomponent factory into the map under MiPushMessageService.class; without this
     * entry, injecting the service fails at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(MiPushMessageService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MiPushMessageServiceSubcomponent.Factory builder);

    @Subcomponent
    public interface MiPushMessageServiceSubcomponent extends AndroidInjector<MiPushMessageService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MiPushMessageService> {
        }
    }
}
