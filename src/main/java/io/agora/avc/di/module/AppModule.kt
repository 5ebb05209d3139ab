/*
 * Holds no bindings of its own. It only gathers the app's modules, so the component names one
 * module and new modules get added to includes.
 */
package io.agora.avc.di.module

import dagger.Module
import io.agora.frame.di.module.ViewModelFactoryModule

@Module(
    includes = [
        ViewModelFactoryModule::class,
        ViewModelModule::class,
        ActivityModule::class,
        ServiceModule::class,
        PushModule::class,
        FragmentModule::class,
        ApplicationModule::class
    ]
)
class AppModule
