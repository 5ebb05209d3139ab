/*
 * Creates AddressBookContainerViewModel instances for dependency injection. The constructor or
 * create stores five providers. get pulls one value from each, left to right in field order, and
 * passes them to newInstance, which calls the view model constructor. newInstance is static and
 * takes plain values, so it can build a view model without any provider.
 */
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
 * Builds AddressBookContainerViewModel from five providers; the order of constructor arguments is
 * what counts.
 */
@DaggerGenerated
public final class AddressBookContainerViewModelFactory implements Factory<AddressBookContainerViewModel> {
    private final Provider<Application> applicationProvider;

    private final Provider<RoomManager> appControllerProvider;

    /**
     * The fully qualified type is the same io.agora.avc.core.AddressBook named in the imports;
     * only the spelling differs, and the same holds for the next field.
     */
    private final Provider<io.agora.avc.core.AddressBook> addressBookRepositoryProvider;

    private final Provider<io.agora.avc.core.AppSettingsStore> appConfigRepositoryProvider;

    private final Provider<NoticeCallback> noticeManagerProvider;

    /**
     * Stores the providers without calling them, so nothing is resolved until get runs; a null
     * provider fails only then, with a NullPointerException.
     */
    public AddressBookContainerViewModelFactory(
            Provider<Application> applicationProvider,
            Provider<RoomManager> appControllerProvider,
            Provider<io.agora.avc.core.AddressBook> addressBookRepositoryProvider,
            Provider<io.agora.avc.core.AppSettingsStore> appConfigRepositoryProvider,
            Provider<NoticeCallback> noticeManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.appControllerProvider = appControllerProvider;
        this.addressBookRepositoryProvider = addressBookRepositoryProvider;
        this.appConfigRepositoryProvider = appConfigRepositoryProvider;
        this.noticeManagerProvider = noticeManagerProvider;
    }

    @Override
    public AddressBookContainerViewModel get() {
        // Each call asks all five providers anew; whether that yields fresh or shared objects is
        // up to each provider's scope. Arguments are evaluated left to right, so the application
        // is fetched first and the notice callback last.
        return newInstance(applicationProvider.get(), appControllerProvider.get(), addressBookRepositoryProvider.get(), appConfigRepositoryProvider.get(), noticeManagerProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the same five providers in the same order.
     */
    public static AddressBookContainerViewModelFactory create(
            Provider<Application> applicationProvider,
            Provider<RoomManager> appControllerProvider,
            Provider<io.agora.avc.core.AddressBook> addressBookRepositoryProvider,
            Provider<io.agora.avc.core.AppSettingsStore> appConfigRepositoryProvider,
            Provider<NoticeCallback> noticeManagerProvider) {
        return new AddressBookContainerViewModelFactory(applicationProvider, appControllerProvider, addressBookRepositoryProvider, appConfigRepositoryProvider, noticeManagerProvider);
    }

    /**
     * Argument order must match the view model constructor exactly.
     */
    public static AddressBookContainerViewModel newInstance(Application application,
                                                            RoomManager appController,
                                                            AddressBook addressBookRepository,
                                                            AppSettingsStore appConfigRepository,
                                                            NoticeCallback noticeManager) {
        return new AddressBookContainerViewModel(application, appController, addressBookRepository, appConfigRepository, noticeManager);
    }
}
