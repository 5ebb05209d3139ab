package io.agora.avc.app.chat;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.agora.avc.common.RoomManager;
import io.agora.avc.common.event.EventBus;
import io.agora.avc.core.MessageQueue;

import javax.inject.Provider;

/**
 * Dagger factory for ChatViewModel; providers are resolved on each get(), so the result is only
 * shared if a provider is scoped.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatViewModelFactory implements Factory<ChatViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RoomManager> dataRepositoryProvider;

  private final Provider<EventBus> configRepositoryProvider;

  private final Provider<MessageQueue> chatServiceProvider;

  public ChatViewModelFactory(Provider<Application> applicationProvider,
      Provider<RoomManager> dataRepositoryProvider, Provider<EventBus> configRepositoryProvider,
      Provider<MessageQueue> chatServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.chatServiceProvider = chatServiceProvider;
  }

  @Override
  public ChatViewModel get() {
    // Order must match the constructor: Application, RoomManager, EventBus, then MessageQueue;
    // field names here do not describe their types.
    return newInstance(applicationProvider.get(), dataRepositoryProvider.get(), configRepositoryProvider.get(), chatServiceProvider.get());
  }

  public static ChatViewModelFactory create(Provider<Application> applicationProvider,
      Provider<RoomManager> dataRepositoryProvider, Provider<EventBus> configRepositoryProvider,
      Provider<MessageQueue> chatServiceProvider) {
    return new ChatViewModelFactory(applicationProvider, dataRepositoryProvider, configRepositoryProvider, chatServiceProvider);
  }

  public static ChatViewModel newInstance(Application application, RoomManager dataRepository,
      EventBus configRepository, MessageQueue chatService) {
    return new ChatViewModel(application, dataRepository, configRepository, chatService);
  }
}
