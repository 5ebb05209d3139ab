package io.agora.frame.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;

import io.agora.frame.data.IDataRepository;

/**
 * Base of the repositories: gives them the Retrofit services and Room databases of the
 * framework's {@link IDataRepository}.
 */
public class BaseModel {

    @Nullable
    protected IDataRepository mDataRepository;

    /**
     * Null is accepted here. Each getter then throws IllegalStateException when called, not at
     * construction.
     */
    public BaseModel(@Nullable IDataRepository dataRepository) {
        mDataRepository = dataRepository;
    }

    /**
     * The Retrofit implementation of the given service interface (one instance per interface).
     */
    @NonNull
    public <T> T getRetrofitService(@NonNull Class<T> service) {
        return requireRepository().getRetrofitService(service);
    }

    /**
     * The Room database of the given class stored under the given file name (one per name).
     */
    @NonNull
    public <T extends RoomDatabase> T getRoomDatabase(@NonNull Class<T> database, @NonNull String dbName) {
        return requireRepository().getRoomDatabase(database, dbName);
    }

    private IDataRepository requireRepository() {
        if (mDataRepository == null) {
            // The message names the concrete subclass that was built without a repository.
            throw new IllegalStateException(getClass().getName() + " was built without a data repository");
        }
        return mDataRepository;
    }
}
