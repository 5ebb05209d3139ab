package io.agora.avc.app.address;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.common.event.EventBus;
import io.agora.avc.core.AddressBook;
import io.agora.avc.core.AppSettingsStore;
import io.agora.avc.core.RoomRepository;
import io.agora.avc.notice.NoticeCallback;

import javax.inject.Provider;

/**
 * Builds AddressBookViewModel from seven providers. Several field names describe something other
 * than the type provided, so rely on the types when editing.
 */
@DaggerGenerated
public final class AddressBookViewModelFactory implements Factory<AddressBookViewModel> {
    private final Provider<Application> applicationProvider;

    private final Provider<RoomManager> accountRepositoryProvider;

    private final Provider<RoomRepository> contactManagerProvider;

    private final Provider<AddressBook> contactDataSourceProvider;

    private final Provider<AppSettingsStore> groupDataSourceProvider;

    private final Provider<NoticeCallback> resourceHelperProvider;

    /**
     * Holds the EventBus provider although named for a repository; the constructor stores
     * eventBusProvider here.
     */
    private final Provider<EventBus> addressBookRepositoryProvider;

    public AddressBookViewModelFactory(
            Provider<Application> applicationProvider,
            Provider<RoomManager> accountRepositoryProvider,
            Provider<RoomRepository> contactManagerProvider,
            Provider<AddressBook> contactDataSourceProvider,
            Provider<AppSettingsStore> groupDataSourceProvider,
            Provider<NoticeCallback> resourceHelperProvider,
            Provider<EventBus> eventBusProvider) {
        this.applicationProvider = applicationProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.contactManagerProvider = contactManagerProvider;
        this.contactDataSourceProvider = contactDataSourceProvider;
        this.groupDataSourceProvider = groupDataSourceProvider;
        this.resourceHelperProvider = resourceHelperProvider;
        // The only field whose parameter name differs; it must keep receiving the EventBus
        // provider passed last.
        this.addressBookRepositoryProvider = eventBusProvider;
    }

    @Override
    public AddressBookViewModel get() {
        // Providers are resolved in declaration order on every call, producing a new view model
        // each time.
        return newInstance(applicationProvider.get(), accountRepositoryProvider.get(), contactManagerProvider.get(), contactDataSourceProvider.get(), groupDataSourceProvider.get(), resourceHelperProvider.get(), addressBookRepositoryProvider.get());
    }

    public static AddressBookViewModelFactory create(
            Provider<Application> applicationProvider,
            Provider<RoomManager> accountRepositoryProvider,
            Provider<RoomRepository> contactManagerProvider,
            Provider<AddressBook> contactDataSourceProvider,
            Provider<AppSettingsStore> groupDataSourceProvider,
            Provider<NoticeCallback> resourceHelperProvider,
            Provider<EventBus> eventBusProvider) {
        return new AddressBookViewModelFactory(applicationProvider, accountRepositoryProvider, contactManagerProvider, contactDataSourceProvider, groupDataSourceProvider, resourceHelperProvider, eventBusProvider);
    }

    public static AddressBookViewModel newInstance(Application application,
                                                   RoomManager accountRepository,
                                                   RoomRepository contactManager,
                                                   AddressBook contactDataSource,
                                                   AppSettingsStore groupDataSource,
                                                   NoticeCallback resourceHelper,
                                                   EventBus addressBookRepository) {
        // Argument order matches the view model constructor; RoomManager comes before
        // RoomRepository and EventBus is last.
        return new AddressBookViewModel(application, accountRepository, contactManager, contactDataSource, groupDataSource, resourceHelper, addressBookRepository);
    }
}
