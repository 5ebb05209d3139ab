/*
 * Registers RequestService with Dagger's Android injection: its subcomponent is declared and the
 * subcomponent's factory is bound into the injector map under RequestService.class.
 */
package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.service.RequestService;

@Module(subcomponents = ServiceModule_ContributeRequestService.RequestServiceSubcomponent.class)
public abstract class ServiceModule_ContributeRequestService {
    private ServiceModule_ContributeRequestService() {
    }

    /**
     * Being abstract, this binding only aliases the subcomponent factory as the map's
     * AndroidInjector.Factory<?> value.
     */
    @Binds
    @IntoMap
    @ClassKey(RequestService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RequestServiceSubcomponent.Factory builder);

    @Subcomponent
    public interface RequestServiceSubcomponent extends AndroidInjector<RequestService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RequestService> {
        }
    }
}
