/*
 * Gives RoomSettingsFragment its own Dagger subcomponent and places that subcomponent's factory in
 * the class-keyed injector map used by a dispatching Android injector.
 */
package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.app.setting.RoomSettingsFragment;

@Module(subcomponents = FragmentModule_ContributeRoomSettingsFragment.RoomSettingsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeRoomSettingsFragment {
    private FragmentModule_ContributeRoomSettingsFragment() {
    }

    /**
     * The abstract binding exposes the subcomponent factory as a map value typed
     * AndroidInjector.Factory<?>, looked up by RoomSettingsFragment.class; no code of its own
     * runs.
     */
    @Binds
    @IntoMap
    @ClassKey(RoomSettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RoomSettingsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface RoomSettingsFragmentSubcomponent extends AndroidInjector<RoomSettingsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RoomSettingsFragment> {
        }
    }
}
