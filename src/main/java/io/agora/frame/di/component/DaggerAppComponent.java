/*
 * Wires the framework's singletons through switching providers: Gson, the OkHttp client, Retrofit
 * and the DataRepository each sit behind a DoubleCheck, so the first get builds and caches the
 * value and later gets return it. The Builder requires both the Application and the ConfigModule
 * before the constructor runs initialize. Nothing network-related is built at construction.
 * getDataRepository creates the repository, and Retrofit, with its client and Gson, is built only
 * when the repository first asks for it.
 */
package io.agora.frame.di.component;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.agora.frame.data.DataRepository;
import io.agora.frame.data.IDataRepository;
import io.agora.frame.di.module.ClientModule;
import io.agora.frame.di.module.ConfigModule;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Implementation of {@link AppComponent}, in the pattern of Dagger's generated code (fast-init
 * mode: one switching provider per binding, singletons wrapped in DoubleCheck).
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  private final Application application;

  private final ConfigModule configModule;

  // This self-reference is handed to each SwitchingProvider so it can reach the module, the
  // application and the other providers.
  private final DaggerAppComponent appComponent = this;

  private Provider<Gson> provideGsonProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<DataRepository> dataRepositoryProvider;

  private DaggerAppComponent(ConfigModule configModuleParam, Application applicationParam) {
    this.application = applicationParam;
    this.configModule = configModuleParam;
    initialize(configModuleParam, applicationParam);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ConfigModule configModuleParam, final Application applicationParam) {
    // Each id must match its case in SwitchingProvider.get. The assignment order does not matter,
    // because providers look each other up only when get is called, after all four fields are set.
    this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(appComponent, 2));
    this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(appComponent, 1));
    this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(appComponent, 0));
    this.dataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DataRepository>(appComponent, 3));
  }

  @Override
  public Application getApplication() {
    return application;
  }

  @Override
  public IDataRepository getDataRepository() {
    return dataRepositoryProvider.get();
  }

  private static final class Builder implements AppComponent.Builder {
    private Application application;

    private ConfigModule configModule;

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder configModule(ConfigModule configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    @Override
    public AppComponent build() {
      // A setter that was never called fails here with an IllegalStateException naming the missing
      // type.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(configModule, ConfigModule.class);
      return new DaggerAppComponent(configModule, application);
    }
  }

  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerAppComponent appComponent;

    private final int id;

    SwitchingProvider(DaggerAppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // retrofit2.Retrofit 
        // Retrofit takes the client and Gson from their DoubleCheck providers, so every Retrofit
        // user shares those same instances. provideBaseUrl throws at this point if the app set no
        // base URL.
        return (T) ClientModule.provideRetrofit(appComponent.configModule.provideBaseUrl(), appComponent.provideOkHttpClientProvider.get(), appComponent.provideGsonProvider.get(), appComponent.configModule.provideRetrofitConfiguration());

        case 1: // okhttp3.OkHttpClient 
        return (T) ClientModule.provideOkHttpClient(appComponent.configModule.provideOkHttpConfiguration());

        case 2: // com.google.gson.Gson 
        return (T) ClientModule.provideGson(appComponent.configModule.provideGsonConfiguration());

        case 3: // io.agora.frame.data.DataRepository 
        // The Retrofit provider is wrapped in a Lazy, so creating the repository neither builds
        // Retrofit nor runs the base URL check.
        return (T) new DataRepository(appComponent.application, DoubleCheck.lazy(appComponent.provideRetrofitProvider));

        // Reached only for an id that initialize never assigns.
        default: throw new AssertionError(id);
      }
    }
  }
}
