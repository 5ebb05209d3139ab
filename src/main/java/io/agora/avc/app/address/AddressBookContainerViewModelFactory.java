package io.agora.avc.app.address;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.core.AddressBook;
import io.agora.avc.core.AppSettingsStore;
import io.agora.avc.notice.NoticeCallback;

import javax.inject.Provider;

/**
 * Builds AddressBookContainerViewModel from five providers. Field names do not match the types
 * they provide; the order of constructor arguments is what counts.
 */
@DaggerGenerated
public final class AddressBookContainerViewModelFactory implements Factory<AddressBookContainerViewModel> {
    private final Provider<Application> applicationProvider;

    private final Provider<RoomManager> accountRepositoryProvider;

    /**
     * Provides AddressBook despite the field name.
     */
    private final Provider<io.agora.avc.core.AddressBook> contactDataSourceProvider;

    /**
     * Provides AppSettingsStore despite the field name.
     */
    private final Provider<io.agora.avc.core.AppSettingsStore> groupDataSourceProvider;

    /**
     * Provides NoticeCallback despite the field name.
     */
    private final Provider<NoticeCallback> resourceHelperProvider;

    public AddressBookContainerViewModelFactory(
            Provider<Application> applicationProvider,
            Provider<RoomManager> accountRepositoryProvider,
            Provider<io.agora.avc.core.AddressBook> contactDataSourceProvider,
            Provider<io.agora.avc.core.AppSettingsStore> groupDataSourceProvider,
            Provider<NoticeCallback> resourceHelperProvider) {
        this.applicationProvider = applicationProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.contactDataSourceProvider = contactDataSourceProvider;
        this.groupDataSourceProvider = groupDataSourceProvider;
        this.resourceHelperProvider = resourceHelperProvider;
    }

    @Override
    public AddressBookContainerViewModel get() {
        // Every call resolves all five providers anew and returns a fresh view model, so nothing
        // is cached here.
        return newInstance(applicationProvider.get(), accountRepositoryProvider.get(), contactDataSourceProvider.get(), groupDataSourceProvider.get(), resourceHelperProvider.get());
    }

    public static AddressBookContainerViewModelFactory create(
            Provider<Application> applicationProvider,
            Provider<RoomManager> accountRepositoryProvider,
            Provider<io.agora.avc.core.AddressBook> contactDataSourceProvider,
            Provider<io.agora.avc.core.AppSettingsStore> groupDataSourceProvider,
            Provider<NoticeCallback> resourceHelperProvider) {
        return new AddressBookContainerViewModelFactory(applicationProvider, accountRepositoryProvider, contactDataSourceProvider, groupDataSourceProvider, resourceHelperProvider);
    }

    /**
     * Argument order must match the view model constructor exactly; several parameters have
     * unrelated names, so swapping two of the same type would compile silently.
     */
    public static AddressBookContainerViewModel newInstance(Application application,
                                                            RoomManager accountRepository,
                                                            AddressBook contactDataSource,
                                                            AppSettingsStore groupDataSource,
                                                            NoticeCallback resourceHelper) {
        return new AddressBookContainerViewModel(application, accountRepository, contactDataSource, groupDataSource, resourceHelper);
    }
}
