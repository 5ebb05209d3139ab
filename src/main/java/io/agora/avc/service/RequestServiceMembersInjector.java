/*
 * Writes a RequestService's two injected fields after the system has created the service, pulling
 * each value from its own provider. create and the constructor only store the providers.
 * injectMembers asks the room-manager provider first and the notice provider second, and hands
 * each value to a static writer that sets one field.
 */
package io.agora.avc.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.agora.avc.common.RoomManager;
import io.agora.avc.notice.NoticeCallback;

import javax.inject.Provider;

/**
 * Fills the injected fields of a RequestService that the system created.
 */
@DaggerGenerated
public final class RequestServiceMembersInjector implements MembersInjector<RequestService> {

  private final Provider<RoomManager> appControllerProvider;

  private final Provider<NoticeCallback> noticeManagerProvider;

  public RequestServiceMembersInjector(Provider<RoomManager> appControllerProvider,
      Provider<NoticeCallback> noticeManagerProvider) {
    this.appControllerProvider = appControllerProvider;
    this.noticeManagerProvider = noticeManagerProvider;
  }

  public static MembersInjector<RequestService> create(Provider<RoomManager> appControllerProvider,
      Provider<NoticeCallback> noticeManagerProvider) {
    return new RequestServiceMembersInjector(appControllerProvider, noticeManagerProvider);}

  @Override
  public void injectMembers(RequestService instance) {
    // Both providers are read again on each call, so whether services share one RoomManager
    // depends on how the component binds that provider.
    injectAppController(instance, appControllerProvider.get());
    injectNoticeManager(instance, noticeManagerProvider.get());
  }

  @InjectedFieldSignature("io.agora.avc.service.RequestService.appController")
  public static void injectAppController(RequestService instance, RoomManager appController) {
    // Direct write of the lateinit field's backing field, which Kotlin keeps public.
    instance.appController = appController;
  }

  @InjectedFieldSignature("io.agora.avc.service.RequestService.noticeManager")
  public static void injectNoticeManager(RequestService instance, NoticeCallback noticeManager) {
    // Plain overwrite, so calling injectMembers a second time leaves the values from the later
    // call.
    instance.noticeManager = noticeManager;
  }
}
