package io.agora.frame.data;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;
import retrofit2.Retrofit;

/**
 * The framework's {@link IDataRepository}: caches one Retrofit service per interface and one Room
 * database per class and file name. Retrofit is built on first use, so an app without a base URL
 * fails only when it asks for a service.
 */
@Singleton
public class DataRepository implements IDataRepository {

    private final Application mApplication;
    private final Lazy<Retrofit> mRetrofit;
    /**
     * Keyed by service interface and guarded by this object's lock through the synchronized
     * getters.
     */
    private final Map<Class<?>, Object> mRetrofitServices = new HashMap<>();
    /**
     * Keyed by class name and file name, as in "x.AppDb/app.db", so one class opened on two files
     * gives two databases.
     */
    private final Map<String, RoomDatabase> mRoomDatabases = new HashMap<>();

    @Inject
    public DataRepository(Application application, Lazy<Retrofit> retrofit) {
        mApplication = application;
        mRetrofit = retrofit;
    }

    /**
     * Synchronized so that two threads asking at once share one instance instead of each creating
     * their own.
     */
    @NonNull
    @Override
    public synchronized <T> T getRetrofitService(@NonNull Class<T> service) {
        Object cached = mRetrofitServices.get(service);
        if (cached == null) {
            // The first request forces the lazy Retrofit. Without a base URL, this is where
            // ConfigModule throws.
            cached = mRetrofit.get().create(service);
            mRetrofitServices.put(service, cached);
        }
        return service.cast(cached);
    }

    @NonNull
    @Override
    public synchronized <T extends RoomDatabase> T getRoomDatabase(@NonNull Class<T> database, @NonNull String dbName) {
        String key = database.getName() + "/" + dbName;
        RoomDatabase cached = mRoomDatabases.get(key);
        if (cached == null) {
            // The app's repositories read and write synchronously (saveIssue returns the new row id
            // to the caller on the main thread), so main-thread queries are allowed.
            cached = Room.databaseBuilder(mApplication, database, dbName).allowMainThreadQueries().build();
            mRoomDatabases.put(key, cached);
        }
        return database.cast(cached);
    }
}
