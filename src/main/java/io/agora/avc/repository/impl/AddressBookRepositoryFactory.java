package io.agora.avc.repository.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.core.AddressBook;

/**
 * Provides the AddressBook, an AddressBookRepositoryImpl; typed to the interface because the
 * component wraps create() in DoubleCheck without a cast.
 */
@DaggerGenerated
public final class AddressBookRepositoryFactory implements Factory<AddressBook> {
  @Override
  public AddressBook get() {
    return newInstance();
  }

  public static AddressBookRepositoryFactory create() {
    // With no dependencies, one shared factory serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static AddressBook newInstance() {
    return new AddressBookRepositoryImpl();
  }

  /**
   * The holder class is initialised on first use, and class initialisation runs once, so INSTANCE
   * is created once even across threads.
   */
  private static final class InstanceHolder {
    private static final AddressBookRepositoryFactory INSTANCE = new AddressBookRepositoryFactory();
  }
}
