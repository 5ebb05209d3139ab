/*
 * Dagger module whose @ContributesAndroidInjector method generates an injector subcomponent for
 * AgoraActivity. BaseActivitySubcomponent is declared as a child subcomponent.
 */
package io.agora.avc.di.module

import dagger.Module
import dagger.android.ContributesAndroidInjector
import io.agora.avc.app.master.AgoraActivity
import io.agora.frame.di.component.BaseActivitySubcomponent

@Module(subcomponents = [BaseActivitySubcomponent::class])
abstract class ActivityModule {

    @ContributesAndroidInjector
    abstract fun contributeAgoraActivity(): AgoraActivity?
}
