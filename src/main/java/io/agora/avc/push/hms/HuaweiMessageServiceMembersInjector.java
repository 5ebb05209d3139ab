/*
 * Injects the PushManager into a HuaweiMessageService that the system created rather than the
 * graph. injectMembers fetches a PushManager from the provider on each call. It assigns that value
 * to the service's pushManager field through injectPushManager. The field is filled only once the
 * service has been passed to injectMembers.
 */
package io.agora.avc.push.hms;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.agora.avc.push.PushManager;

import javax.inject.Provider;

/**
 * Fills the injected field of a HuaweiMessageService that the system created.
 */
@DaggerGenerated
public final class HuaweiMessageServiceMembersInjector implements MembersInjector<HuaweiMessageService> {

  private final Provider<PushManager> pushManagerProvider;

  public HuaweiMessageServiceMembersInjector(Provider<PushManager> pushManagerProvider) {
    this.pushManagerProvider = pushManagerProvider;
  }

  public static MembersInjector<HuaweiMessageService> create(Provider<PushManager> pushManagerProvider) {
    return new HuaweiMessageServiceMembersInjector(pushManagerProvider);}

  @Override
  public void injectMembers(HuaweiMessageService instance) {
    injectPushManager(instance, pushManagerProvider.get());
  }

  @InjectedFieldSignature("io.agora.avc.push.hms.HuaweiMessageService.pushManager")
  public static void injectPushManager(HuaweiMessageService instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }
}
