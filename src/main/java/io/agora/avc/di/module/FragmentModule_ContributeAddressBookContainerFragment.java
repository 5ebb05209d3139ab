package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.app.address.AddressBookContainerFragment;

/**
 * Registers a subcomponent for AddressBookContainerFragment so AndroidInjection can find an injector for it by
 * class.
 */
@Module(subcomponents = FragmentModule_ContributeAddressBookContainerFragment.AddressBookContainerFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeAddressBookContainerFragment {
    /**
     * Never instantiated. The class only carries module annotations.
     */
    private FragmentModule_ContributeAddressBookContainerFragment() {
    }

    /**
     * Map entry keyed by AddressBookContainerFragment.class; removing it makes injection of that fragment fail
     * at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(AddressBookContainerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddressBookContainerFragmentSubcomponent.Factory builder);

    /**
     * A new subcomponent is built each time an AddressBookContainerFragment is injected, and it
     * can use its parent component's bindings.
     */
    @Subcomponent
    public interface AddressBookContainerFragmentSubcomponent extends AndroidInjector<AddressBookContainerFragment> {
        /**
         * Bound into the injector map above. It takes the fragment instance and builds the
         * subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddressBookContainerFragment> {
        }
    }
}
