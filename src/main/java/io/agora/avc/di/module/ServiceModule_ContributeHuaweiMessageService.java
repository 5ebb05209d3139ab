/*
 * Adds HuaweiMessageService to the class-keyed map of injector factories, so AndroidInjection can
 * find a subcomponent for the service by its class.
 */
package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.push.hms.HuaweiMessageService;

/**
 * Declares the subcomponent that injects HuaweiMessageService with the app's PushManager.
 */
@Module(subcomponents = ServiceModule_ContributeHuaweiMessageService.HuaweiMessageServiceSubcomponent.class)
public abstract class ServiceModule_ContributeHuaweiMessageService {
    private ServiceModule_ContributeHuaweiMessageService() {
    }

    /**
     * Binds the subcomponent factory into the map under HuaweiMessageService.class; without this
     * entry, injecting the service fails at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(HuaweiMessageService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HuaweiMessageServiceSubcomponent.Factory builder);

    @Subcomponent
    public interface HuaweiMessageServiceSubcomponent extends AndroidInjector<HuaweiMessageService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HuaweiMessageService> {
        }
    }
}
