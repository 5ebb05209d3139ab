package io.agora.avc.repository.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.core.AccountInfo;

/**
 * Provides the AccountInfo, an AppInfoRepositoryImpl; typed to the interface because the component
 * wraps create() in DoubleCheck without a cast.
 */
@DaggerGenerated
public final class EquipmentRepositoryFactory implements Factory<AccountInfo> {
  @Override
  public AccountInfo get() {
    return newInstance();
  }

  public static EquipmentRepositoryFactory create() {
    // With no dependencies, one shared factory serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static AccountInfo newInstance() {
    return new AppInfoRepositoryImpl();
  }

  /**
   * The holder class is initialised on first use, and class initialisation runs once, so INSTANCE
   * is created once even across threads.
   */
  private static final class InstanceHolder {
    private static final EquipmentRepositoryFactory INSTANCE = new EquipmentRepositoryFactory();
  }
}
