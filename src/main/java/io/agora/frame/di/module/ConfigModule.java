package io.agora.frame.di.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app's settings for the framework's network stack, filled in by the app's
 * {@link io.agora.frame.config.FrameConfigModule} through {@link Builder}.
 */
@Module
public class ConfigModule {

    /**
     * Stays null until the app calls baseUrl, and is checked only when Retrofit is first built.
     */
    @Nullable
    private final HttpUrl mBaseUrl;
    @Nullable
    private final RetrofitConfiguration mRetrofitConfiguration;
    @Nullable
    private final OkHttpConfiguration mOkHttpConfiguration;
    @Nullable
    private final GsonConfiguration mGsonConfiguration;

    /**
     * Copies the builder's fields, so later calls on the same builder do not change this module.
     */
    private ConfigModule(Builder builder) {
        mBaseUrl = builder.mBaseUrl;
        mRetrofitConfiguration = builder.mRetrofitConfiguration;
        mOkHttpConfiguration = builder.mOkHttpConfiguration;
        mGsonConfiguration = builder.mGsonConfiguration;
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The base URL of the Retrofit services; an app that asks for a service must have set one.
     */
    @Singleton
    @Provides
    @NonNull
    public HttpUrl provideBaseUrl() {
        // Because DataRepository gets Retrofit lazily, this throws on the first service request,
        // not at app start.
        if (mBaseUrl == null) {
            throw new IllegalStateException("no base URL: the app's FrameConfigModule must call baseUrl()");
        }
        return mBaseUrl;
    }

    @Singleton
    @Provides
    @NonNull
    public RetrofitConfiguration provideRetrofitConfiguration() {
        // When no options were set, a no-op is returned so that ClientModule can always call
        // applyOptions.
        return mRetrofitConfiguration == null ? builder -> { } : mRetrofitConfiguration;
    }

    @Singleton
    @Provides
    @NonNull
    public OkHttpConfiguration provideOkHttpConfiguration() {
        return mOkHttpConfiguration == null ? builder -> { } : mOkHttpConfiguration;
    }

    @Singleton
    @Provides
    @NonNull
    public GsonConfiguration provideGsonConfiguration() {
        return mGsonConfiguration == null ? builder -> { } : mGsonConfiguration;
    }

    public static final class Builder {
        private HttpUrl mBaseUrl;
        private RetrofitConfiguration mRetrofitConfiguration;
        private OkHttpConfiguration mOkHttpConfiguration;
        private GsonConfiguration mGsonConfiguration;

        private Builder() {
        }

        /**
         * @throws IllegalArgumentException when url is not an http or https URL
         */
        @NonNull
        public Builder baseUrl(@NonNull String url) {
            // HttpUrl.get parses the URL now, so a malformed URL fails inside the app's
            // FrameConfigModule rather than at the first request.
            mBaseUrl = HttpUrl.get(url);
            return this;
        }

        /**
         * Called with the Retrofit builder after the base URL and client are set; the framework
         * adds a Gson converter after the app's own converters.
         */
        @NonNull
        public Builder retrofitOptions(@NonNull RetrofitConfiguration configuration) {
            // A second call replaces the first; options from several calls are not combined.
            mRetrofitConfiguration = configuration;
            return this;
        }

        /**
         * Called with the OkHttp builder before the client is built (timeouts, interceptors).
         */
        @NonNull
        public Builder okHttpClientOptions(@NonNull OkHttpConfiguration configuration) {
            mOkHttpConfiguration = configuration;
            return this;
        }

        /**
         * Called with the Gson builder of the framework's Gson converter.
         */
        @NonNull
        public Builder gsonOptions(@NonNull GsonConfiguration configuration) {
            mGsonConfiguration = configuration;
            return this;
        }

        @NonNull
        public ConfigModule build() {
            return new ConfigModule(this);
        }
    }

    /**
     * Each configuration interface has a single method, so an app can pass a lambda.
     */
    public interface RetrofitConfiguration {
        void applyOptions(@NonNull Retrofit.Builder builder);
    }

    public interface OkHttpConfiguration {
        void applyOptions(@NonNull OkHttpClient.Builder builder);
    }

    public interface GsonConfiguration {
        void applyOptions(@NonNull GsonBuilder builder);
    }
}
