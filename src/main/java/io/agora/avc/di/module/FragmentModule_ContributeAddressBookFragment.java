package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.app.address.AddressBookFragment;

/**
 * Registers a subcomponent for AddressBookFragment so AndroidInjection can find an injector for it by
 * class.
 */
@Module(subcomponents = FragmentModule_ContributeAddressBookFragment.AddressBookFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeAddressBookFragment {
    /**
     * Never instantiated. The class only carries module annotations.
     */
    private FragmentModule_ContributeAddressBookFragment() {
    }

    /**
     * Map entry keyed by AddressBookFragment.class; removing it makes injection of that fragment fail
     * at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(AddressBookFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddressBookFragmentSubcomponent.Factory builder);

    /**
     * A fresh subcomponent is built for each AddressBookFragment injection and sees its parent
     * component's bindings.
     */
    @Subcomponent
    public interface AddressBookFragmentSubcomponent extends AndroidInjector<AddressBookFragment> {
        /**
         * Bound into the injector map above. It builds the subcomponent from the fragment
         * instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddressBookFragment> {
        }
    }
}
