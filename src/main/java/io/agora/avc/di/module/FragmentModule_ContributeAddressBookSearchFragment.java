package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.app.address.AddressBookSearchFragment;

/**
 * Registers a subcomponent for AddressBookSearchFragment so AndroidInjection can find an injector for it by
 * class.
 */
@Module(subcomponents = FragmentModule_ContributeAddressBookSearchFragment.AddressBookSearchFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeAddressBookSearchFragment {
    /**
     * Never instantiated. The class only carries module annotations.
     */
    private FragmentModule_ContributeAddressBookSearchFragment() {
    }

    /**
     * Map entry keyed by AddressBookSearchFragment.class; removing it makes injection of that fragment fail
     * at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(AddressBookSearchFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddressBookSearchFragmentSubcomponent.Factory builder);

    /**
     * A new subcomponent is built each time an AddressBookSearchFragment is injected, and it can
     * use its parent component's bindings.
     */
    @Subcomponent
    public interface AddressBookSearchFragmentSubcomponent extends AndroidInjector<AddressBookSearchFragment> {
        /**
         * Bound into the injector map above. It takes the fragment instance and builds the
         * subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddressBookSearchFragment> {
        }
    }
}
