package io.agora.frame.config;

import android.content.Context;

import androidx.annotation.NonNull;

import io.agora.frame.di.module.ConfigModule;

/**
 * The app's settings for the framework (base URL, Retrofit, OkHttp and Gson options). An app
 * declares its subclass in the manifest, as application meta-data named by the class with the
 * value {@link #MANIFEST_VALUE}:
 * {@code <meta-data android:name="x.y.AppConfigModule" android:value="FrameConfigModule"/>}.
 * BaseApplication creates each declared module (it needs a public no-argument constructor) and
 * calls {@link #applyOptions} before it builds the framework component.
 */
public abstract class FrameConfigModule {

    /**
     * ManifestParser creates a module only when its meta-data value equals this string exactly, so
     * any other value leaves the module unused.
     */
    public static final String MANIFEST_VALUE = "FrameConfigModule";

    /**
     * Only fills in the builder. The framework component is built after every declared module has
     * run, so none of its objects exist yet.
     */
    public abstract void applyOptions(@NonNull Context context, @NonNull ConfigModule.Builder builder);
}
