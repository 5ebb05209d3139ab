/*
 * Supplies MemberSelectedViewModel objects for dependency injection. The four providers are stored
 * at construction and read only in get, once each, in the order application, room manager, address
 * book, notice callback. newInstance then calls the view model constructor with those values.
 * Callers holding plain objects can skip the providers and call newInstance directly.
 */
package io.agora.avc.app.address;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.core.AddressBook;
import io.agora.avc.notice.NoticeCallback;

import javax.inject.Provider;

/**
 * Builds MemberSelectedViewModel from four providers.
 */
@DaggerGenerated
public final class MemberSelectedViewModelFactory implements Factory<MemberSelectedViewModel> {
    private final Provider<Application> applicationProvider;

    private final Provider<RoomManager> appControllerProvider;

    private final Provider<AddressBook> addressBookRepositoryProvider;

    private final Provider<NoticeCallback> noticeManagerProvider;

    /**
     * Keeps references only; a null provider is not detected until get dereferences it.
     */
    public MemberSelectedViewModelFactory(
            Provider<Application> applicationProvider,
            Provider<RoomManager> appControllerProvider,
            Provider<AddressBook> addressBookRepositoryProvider,
            Provider<NoticeCallback> noticeManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.appControllerProvider = appControllerProvider;
        this.addressBookRepositoryProvider = addressBookRepositoryProvider;
        this.noticeManagerProvider = noticeManagerProvider;
    }

    @Override
    public MemberSelectedViewModel get() {
        // Left-to-right evaluation means the address book is fetched before the notice callback;
        // if an earlier provider throws, the later ones are never called.
        return newInstance(applicationProvider.get(), appControllerProvider.get(), addressBookRepositoryProvider.get(), noticeManagerProvider.get());
    }

    public static MemberSelectedViewModelFactory create(
            Provider<Application> applicationProvider,
            Provider<RoomManager> appControllerProvider,
            Provider<AddressBook> addressBookRepositoryProvider,
            Provider<NoticeCallback> noticeManagerProvider) {
        return new MemberSelectedViewModelFactory(applicationProvider, appControllerProvider, addressBookRepositoryProvider, noticeManagerProvider);
    }

    /**
     * Static and free of provider state, so it is the same construction path that get uses.
     */
    public static MemberSelectedViewModel newInstance(Application application,
                                                      RoomManager appController,
                                                      AddressBook addressBookRepository,
                                                      NoticeCallback noticeManager) {
        return new MemberSelectedViewModel(application, appController, addressBookRepository, noticeManager);
    }
}
