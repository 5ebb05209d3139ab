/*
 * Declares a Dagger subcomponent that injects DaemonService and registers its factory in the
 * class-keyed injector map, so a dispatching Android injector can serve the service.
 */
package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.service.DaemonService;

@Module(subcomponents = ServiceModule_ContributeDaemonService.DaemonServiceSubcomponent.class)
public abstract class ServiceModule_ContributeDaemonService {
    private ServiceModule_ContributeDaemonService() {
    }

    /**
     * This map entry lets the service's injection call succeed; without it the lookup finds no
     * factory for DaemonService and fails.
     */
    @Binds
    @IntoMap
    @ClassKey(DaemonService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DaemonServiceSubcomponent.Factory builder);

    @Subcomponent
    public interface DaemonServiceSubcomponent extends AndroidInjector<DaemonService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DaemonService> {
        }
    }
}
