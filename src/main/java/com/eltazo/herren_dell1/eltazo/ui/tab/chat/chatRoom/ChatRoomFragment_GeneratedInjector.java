/*
 * Declares one method that takes a ChatRoomFragment to have its dependencies injected.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom;

public interface ChatRoomFragment_GeneratedInjector {
  void injectChatRoomFragment(ChatRoomFragment chatRoomFragment);
}
