package io.agora.avc.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.agora.avc.app.bugReport.BugReportFragment;

/**
 * Registers a subcomponent for BugReportFragment so AndroidInjection can find an injector for it by
 * class.
 */
@Module(subcomponents = FragmentModule_ContributeBugReportFragment.BugReportFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeBugReportFragment {
    /**
     * Never instantiated; Dagger only reads the annotations on this module.
     */
    private FragmentModule_ContributeBugReportFragment() {
    }

    /**
     * Map entry keyed by BugReportFragment.class; removing it makes injection of that fragment fail
     * at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(BugReportFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BugReportFragmentSubcomponent.Factory builder);

    /**
     * Injects the members of one BugReportFragment; Dagger supplies its Factory, the one the map
     * entry above hands out for that class.
     */
    @Subcomponent
    public interface BugReportFragmentSubcomponent extends AndroidInjector<BugReportFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BugReportFragment> {
        }
    }
}
