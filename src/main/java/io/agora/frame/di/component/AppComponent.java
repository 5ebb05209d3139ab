package io.agora.frame.di.component;

import android.app.Application;

import androidx.annotation.NonNull;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import io.agora.frame.data.IDataRepository;
import io.agora.frame.di.module.ClientModule;
import io.agora.frame.di.module.ConfigModule;

/**
 * The framework's component, built by BaseApplication; the app's component depends on it for the
 * Application and the data repository. Its implementation is {@link DaggerAppComponent}.
 */
@Singleton
@Component(modules = {ClientModule.class, ConfigModule.class})
public interface AppComponent {

    // Exposed so that a component depending on this one can inject the Application.
    @NonNull
    Application getApplication();

    @NonNull
    IDataRepository getDataRepository();

    // Both application and configModule are required, and build() throws if either was left out.
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        Builder configModule(ConfigModule configModule);

        AppComponent build();
    }
}
