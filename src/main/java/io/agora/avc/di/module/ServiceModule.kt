/*
 * Generates dagger.android injector subcomponents for four services, so each service can
 * field-inject itself when created.
 */
package io.agora.avc.di.module

import dagger.Module
import dagger.android.ContributesAndroidInjector
import io.agora.avc.push.hms.HuaweiMessageService
import io.agora.avc.push.xiaomi.MiPushMessageService
import io.agora.avc.service.DaemonService
import io.agora.avc.service.RequestService
import io.agora.frame.di.component.BaseServiceSubcomponent

@Module(subcomponents = [BaseServiceSubcomponent::class])
abstract class ServiceModule {

    /**
     * Dagger uses only the class in the return type and never calls these methods, so the nullable
     * marker has no effect.
     */
    @ContributesAndroidInjector
    abstract fun contributeDaemonService(): DaemonService?

    @ContributesAndroidInjector
    abstract fun contributeRequestService(): RequestService?

    @ContributesAndroidInjector
    abstract fun contributeMiPushMessageService(): MiPushMessageService?

    @ContributesAndroidInjector
    abstract fun contributeHuaweiMessageService(): HuaweiMessageService?
}
