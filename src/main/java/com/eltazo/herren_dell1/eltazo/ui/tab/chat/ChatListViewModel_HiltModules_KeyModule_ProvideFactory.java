/*
 * Supplies Dagger with the String that ChatListViewModel_HiltModules.KeyModule.provide() returns;
 * create() always hands out the same factory, which is built when InstanceHolder is first loaded.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChatListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so get() never returns
    // null.
    return Preconditions.checkNotNullFromProvides(ChatListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChatListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
