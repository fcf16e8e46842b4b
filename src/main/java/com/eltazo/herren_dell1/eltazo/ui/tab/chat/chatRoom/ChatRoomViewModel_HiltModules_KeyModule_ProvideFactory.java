/*
 * Offers the ChatRoomViewModel key string as a Dagger Factory. Both get and provide return
 * KeyModule's name after a non-null check, and create always returns one shared factory instance.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatRoomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChatRoomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChatRoomViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM builds INSTANCE once, on first use, with thread-safe class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final ChatRoomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatRoomViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
