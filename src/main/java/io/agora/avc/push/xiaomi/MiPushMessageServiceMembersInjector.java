/*
 * Lets Dagger fill the pushManager field of a MiPushMessageService that Android, not Dagger,
 * constructed. injectMembers asks the provider on every call and passes the value to the static
 * injectPushManager, which writes the field directly.
 */
package io.agora.avc.push.xiaomi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.agora.avc.push.PushManager;

import javax.inject.Provider;

/**
 * Fills the injected field of a MiPushMessageService that the system created.
 */
@DaggerGenerated
public final class MiPushMessageServiceMembersInjector implements MembersInjector<MiPushMessageService> {

  private final Provider<PushManager> pushManagerProvider;

  public MiPushMessageServiceMembersInjector(Provider<PushManager> pushManagerProvider) {
    this.pushManagerProvider = pushManagerProvider;
  }

  public static MembersInjector<MiPushMessageService> create(Provider<PushManager> pushManagerProvider) {
    return new MiPushMessageServiceMembersInjector(pushManagerProvider);}

  @Override
  public void injectMembers(MiPushMessageService instance) {
    injectPushManager(instance, pushManagerProvider.get());
  }

  @InjectedFieldSignature("io.agora.avc.push.xiaomi.MiPushMessageService.pushManager")
  public static void injectPushManager(MiPushMessageService instance, PushManager pushManager) {
    // Plain field write, so the field must be visible in this package, and it has to run before
    // the service reads pushManager.
    instance.pushManager = pushManager;
  }
}
