/*
 * Declares one method that takes a ChatRoomActivity to have its dependencies injected.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom;

public interface ChatRoomActivity_GeneratedInjector {
  void injectChatRoomActivity(ChatRoomActivity chatRoomActivity);
}
