/*
 * Application-scoped Dagger component built from AppModule. It may also use the bindings that the
 * frame library's AppComponent exposes, and it field-injects MyApplication.
 */
package io.agora.avc.di.component

import dagger.Component
import io.agora.avc.MyApplication
import io.agora.avc.di.module.AppModule
import io.agora.frame.di.component.AppComponent
import io.agora.frame.di.scope.ApplicationScope

@ApplicationScope
@Component(
    modules = [AppModule::class],
    dependencies = [AppComponent::class]
)
interface ApplicationComponent {

    fun inject(app: MyApplication?)
}
