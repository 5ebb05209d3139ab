/*
 * Static provider methods that turn the ConfigModule's option callbacks into Gson, OkHttpClient
 * and Retrofit instances. Each method creates a new builder, lets the app's callback adjust it,
 * then builds. Retrofit receives the already built client and Gson.
 */
package io.agora.frame.di.module;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the framework's Gson, OkHttp client and Retrofit from the app's {@link ConfigModule}.
 */
@Module
public final class ClientModule {

    /**
     * Every provider is static, so this class is never instantiated.
     */
    private ClientModule() {
    }

    @Singleton
    @Provides
    @NonNull
    public static Gson provideGson(ConfigModule.GsonConfiguration configuration) {
        GsonBuilder builder = new GsonBuilder();
        configuration.applyOptions(builder);
        return builder.create();
    }

    @Singleton
    @Provides
    @NonNull
    public static OkHttpClient provideOkHttpClient(ConfigModule.OkHttpConfiguration configuration) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        configuration.applyOptions(builder);
        return builder.build();
    }

    /**
     * The app's converters and call adapters come first; Gson is the converter of last resort.
     */
    @Singleton
    @Provides
    @NonNull
    public static Retrofit provideRetrofit(HttpUrl baseUrl, OkHttpClient client, Gson gson,
                                           ConfigModule.RetrofitConfiguration configuration) {
        // The base URL and client are set before the app's callback runs, so the callback may
        // replace either of them.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).client(client);
        configuration.applyOptions(builder);
        // Retrofit tries converter factories in the order they were added, and Gson accepts any
        // type, so adding it last leaves the app's own converters first choice.
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        return builder.build();
    }
}
