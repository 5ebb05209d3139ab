package io.agora.frame.base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import io.agora.frame.config.FrameConfigModule;
import io.agora.frame.config.ManifestParser;
import io.agora.frame.di.component.AppComponent;
import io.agora.frame.di.component.DaggerAppComponent;
import io.agora.frame.di.module.ConfigModule;

/**
 * Base of the app's Application. It reads the {@link FrameConfigModule}s that the manifest
 * declares ({@link #initApplicationDelegate(Context)}, from attachBaseContext), builds the
 * framework's {@link AppComponent} from them in onCreate, and is the dagger-android injector host
 * of activities and services: the app's component injects {@link #mAndroidInjector}.
 */
public abstract class BaseApplication extends Application implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> mAndroidInjector;

    @Nullable
    private List<FrameConfigModule> mConfigModules;

    private AppComponent mAppComponent;

    /**
     * Reads the config modules declared in the manifest; call it from attachBaseContext.
     */
    protected void initApplicationDelegate(@Nullable Context base) {
        // In attachBaseContext this application may not have its base context yet, so the given
        // one is used; null falls back to this.
        mConfigModules = new ManifestParser(base != null ? base : this).parse();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Covers subclasses that never called initApplicationDelegate: the manifest is then read
        // here.
        if (mConfigModules == null) {
            initApplicationDelegate(this);
        }
        ConfigModule.Builder builder = ConfigModule.builder();
        // Every module adds its options to one builder, in the order parse returned them.
        for (FrameConfigModule module : mConfigModules) {
            module.applyOptions(this, builder);
        }
        // Built only after super.onCreate and all module options. mAndroidInjector is not injected
        // here but by the app's own component.
        mAppComponent = DaggerAppComponent.builder()
                .application(this)
                .configModule(builder.build())
                .build();
    }

    /**
     * The framework component; built in onCreate.
     */
    @NonNull
    public AppComponent getAppComponent() {
        // Content providers are created before Application.onCreate, so calling this from one
        // fails here.
        if (mAppComponent == null) {
            throw new IllegalStateException("the AppComponent is built in BaseApplication.onCreate");
        }
        return mAppComponent;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Null until the app's component has injected it.
        return mAndroidInjector;
    }
}
