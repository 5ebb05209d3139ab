/*
 * Builds AddressBookViewModel instances for dependency injection from seven stored providers. get
 * reads every provider once, in declaration order, and forwards the values to newInstance, the
 * only place here that calls the view model constructor. create and the constructor are
 * interchangeable ways to wire the providers, and newInstance can be used directly with ready-made
 * values.
 */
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
 * Builds AddressBookViewModel from seven providers.
 */
@DaggerGenerated
public final class AddressBookViewModelFactory implements Factory<AddressBookViewModel> {
    private final Provider<Application> applicationProvider;

    private final Provider<RoomManager> appControllerProvider;

    /**
     * The room repository sits third, between the room manager and the address book; swapping it
     * with a neighbour of another type would not compile, but every position must still follow the
     * view model's parameter list.
     */
    private final Provider<RoomRepository> roomRepositoryProvider;

    private final Provider<AddressBook> addressBookRepositoryProvider;

    private final Provider<AppSettingsStore> appConfigRepositoryProvider;

    private final Provider<NoticeCallback> noticeManagerProvider;

    private final Provider<EventBus> appEventBusProvider;

    /**
     * Only keeps references; no provider is called until get, so a null provider shows up there as
     * a NullPointerException rather than here.
     */
    public AddressBookViewModelFactory(
            Provider<Application> applicationProvider,
            Provider<RoomManager> appControllerProvider,
            Provider<RoomRepository> roomRepositoryProvider,
            Provider<AddressBook> addressBookRepositoryProvider,
            Provider<AppSettingsStore> appConfigRepositoryProvider,
            Provider<NoticeCallback> noticeManagerProvider,
            Provider<EventBus> appEventBusProvider) {
        this.applicationProvider = applicationProvider;
        this.appControllerProvider = appControllerProvider;
        this.roomRepositoryProvider = roomRepositoryProvider;
        this.addressBookRepositoryProvider = addressBookRepositoryProvider;
        this.appConfigRepositoryProvider = appConfigRepositoryProvider;
        this.noticeManagerProvider = noticeManagerProvider;
        this.appEventBusProvider = appEventBusProvider;
    }

    @Override
    public AddressBookViewModel get() {
        // One call per provider per get; with seven values fetched left to right, a provider that
        // throws stops the later ones from being asked, and no view model is built.
        return newInstance(applicationProvider.get(), appControllerProvider.get(), roomRepositoryProvider.get(), addressBookRepositoryProvider.get(), appConfigRepositoryProvider.get(), noticeManagerProvider.get(), appEventBusProvider.get());
    }

    public static AddressBookViewModelFactory create(
            Provider<Application> applicationProvider,
            Provider<RoomManager> appControllerProvider,
            Provider<RoomRepository> roomRepositoryProvider,
            Provider<AddressBook> addressBookRepositoryProvider,
            Provider<AppSettingsStore> appConfigRepositoryProvider,
            Provider<NoticeCallback> noticeManagerProvider,
            Provider<EventBus> appEventBusProvider) {
        return new AddressBookViewModelFactory(applicationProvider, appControllerProvider, roomRepositoryProvider, addressBookRepositoryProvider, appConfigRepositoryProvider, noticeManagerProvider, appEventBusProvider);
    }

    public static AddressBookViewModel newInstance(Application application,
                                                   RoomManager appController,
                                                   RoomRepository roomRepository,
                                                   AddressBook addressBookRepository,
                                                   AppSettingsStore appConfigRepository,
                                                   NoticeCallback noticeManager,
                                                   EventBus appEventBus) {
        // Arguments are passed through in the same order as the parameters of newInstance, ending
        // with the event bus.
        return new AddressBookViewModel(application, appController, roomRepository, addressBookRepository, appConfigRepository, noticeManager, appEventBus);
    }
}
