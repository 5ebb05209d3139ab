package io.agora.frame.data;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

/**
 * Where repositories get their network services and local databases.
 */
public interface IDataRepository {

    /**
     * The Retrofit implementation of a service interface, built on the app's configured client and
     * base URL; the same instance for every call with that interface.
     */
    @NonNull
    <T> T getRetrofitService(@NonNull Class<T> service);

    /**
     * The Room database of the given class in the file dbName; the same instance for every call
     * with that class and name.
     */
    @NonNull
    <T extends RoomDatabase> T getRoomDatabase(@NonNull Class<T> database, @NonNull String dbName);
}
