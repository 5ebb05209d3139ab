package io.agora.avc.app.address;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.core.AddressBook;
import io.agora.avc.notice.NoticeCallback;

import javax.inject.Provider;

/**
 * Builds MemberSelectedViewModel from four providers; the field names do not describe the provided
 * types.
 */
@DaggerGenerated
public final class MemberSelectedViewModelFactory implements Factory<MemberSelectedViewModel> {
    private final Provider<Application> applicationProvider;

    private final Provider<RoomManager> accountRepositoryProvider;

    private final Provider<AddressBook> contactDataSourceProvider;

    private final Provider<NoticeCallback> resourceHelperProvider;

    public MemberSelectedViewModelFactory(
            Provider<Application> applicationProvider,
            Provider<RoomManager> accountRepositoryProvider,
            Provider<AddressBook> contactDataSourceProvider,
            Provider<NoticeCallback> resourceHelperProvider) {
        this.applicationProvider = applicationProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.contactDataSourceProvider = contactDataSourceProvider;
        this.resourceHelperProvider = resourceHelperProvider;
    }

    @Override
    public MemberSelectedViewModel get() {
        // A fresh view model per call; providers are read in the same order as the constructor
        // parameters.
        return newInstance(applicationProvider.get(), accountRepositoryProvider.get(), contactDataSourceProvider.get(), resourceHelperProvider.get());
    }

    public static MemberSelectedViewModelFactory create(
            Provider<Application> applicationProvider,
            Provider<RoomManager> accountRepositoryProvider,
            Provider<AddressBook> contactDataSourceProvider,
            Provider<NoticeCallback> resourceHelperProvider) {
        return new MemberSelectedViewModelFactory(applicationProvider, accountRepositoryProvider, contactDataSourceProvider, resourceHelperProvider);
    }

    public static MemberSelectedViewModel newInstance(Application application,
                                                      RoomManager accountRepository,
                                                      AddressBook contactDataSource,
                                                      NoticeCallback resourceHelper) {
        // Order must match the constructor: application, RoomManager, AddressBook, then
        // NoticeCallback.
        return new MemberSelectedViewModel(application, accountRepository, contactDataSource, resourceHelper);
    }
}
