/*
 * Declares one method that takes a ChatFragment to have its dependencies injected.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.chat;

public interface ChatFragment_GeneratedInjector {
  void injectChatFragment(ChatFragment chatFragment);
}
