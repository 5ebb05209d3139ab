package io.agora.avc.repository.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.core.NoticeStore;

/**
 * Provides the NoticeStore, a NotificationRepositoryImpl; typed to the interface because the
 * component wraps create() in DoubleCheck without a cast.
 */
@DaggerGenerated
public final class NotificationRepositoryFactory implements Factory<NoticeStore> {
  @Override
  public NoticeStore get() {
    return newInstance();
  }

  public static NotificationRepositoryFactory create() {
    // With no dependencies, one shared factory serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static NoticeStore newInstance() {
    return new NotificationRepositoryImpl();
  }

  /**
   * The holder class is initialised on first use, and class initialisation runs once, so INSTANCE
   * is created once even across threads.
   */
  private static final class InstanceHolder {
    private static final NotificationRepositoryFactory INSTANCE = new NotificationRepositoryFactory();
  }
}
