/*
 * Creates ChatViewModel instances for Dagger injection. Four providers are held, for the
 * Application, RoomManager, EventBus and MessageQueue. get() draws one value from each and
 * forwards them to newInstance, which calls the ChatViewModel constructor. As a result, every
 * get() returns a new view model and nothing is cached in this factory.
 */
package io.agora.avc.app.chat;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.common.event.EventBus;
import io.agora.avc.core.MessageQueue;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatViewModelFactory implements Factory<ChatViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RoomManager> appControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MessageQueue> messageQueueProvider;

  // The providers are stored as given, with no null check, so a missing binding surfaces only when
  // get() is first called.
  public ChatViewModelFactory(Provider<Application> applicationProvider,
      Provider<RoomManager> appControllerProvider, Provider<EventBus> eventBusProvider,
      Provider<MessageQueue> messageQueueProvider) {
    this.applicationProvider = applicationProvider;
    this.appControllerProvider = appControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.messageQueueProvider = messageQueueProvider;
  }

  @Override
  public ChatViewModel get() {
    // Order must match the constructor: Application, RoomManager, EventBus, then MessageQueue.
    return newInstance(applicationProvider.get(), appControllerProvider.get(), eventBusProvider.get(), messageQueueProvider.get());
  }

  // This static alternative to the constructor takes the same four providers in the same order.
  public static ChatViewModelFactory create(Provider<Application> applicationProvider,
      Provider<RoomManager> appControllerProvider, Provider<EventBus> eventBusProvider,
      Provider<MessageQueue> messageQueueProvider) {
    return new ChatViewModelFactory(applicationProvider, appControllerProvider, eventBusProvider, messageQueueProvider);
  }

  // Callers can use this to build the view model from four ready objects without going through the
  // providers.
  public static ChatViewModel newInstance(Application application, RoomManager appController,
      EventBus eventBus, MessageQueue messageQueue) {
    return new ChatViewModel(application, appController, eventBus, messageQueue);
  }
}
