package io.agora.avc.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.agora.avc.common.RoomManager;

import javax.inject.Provider;

/**
 * Fills the injected field of a DaemonService that the system created.
 */
@DaggerGenerated
public final class DaemonServiceMembersInjector implements MembersInjector<DaemonService> {

  private final Provider<RoomManager> appControllerProvider;

  public DaemonServiceMembersInjector(Provider<RoomManager> appControllerProvider) {
    this.appControllerProvider = appControllerProvider;
  }

  /**
   * Static entry point for the component. Each call builds a new injector that holds the provider
   * and does not resolve it yet.
   */
  public static MembersInjector<DaemonService> create(Provider<RoomManager> appControllerProvider) {
    return new DaemonServiceMembersInjector(appControllerProvider);}

  @Override
  public void injectMembers(DaemonService instance) {
    // The provider is asked again on every injection, so each service gets whatever instance the
    // binding yields at that moment.
    injectAppController(instance, appControllerProvider.get());
  }

  @InjectedFieldSignature("io.agora.avc.service.DaemonService.appController")
  public static void injectAppController(DaemonService instance, RoomManager appController) {
    // Direct write of the lateinit field's backing field, which Kotlin keeps public.
    instance.appController = appController;
  }
}
