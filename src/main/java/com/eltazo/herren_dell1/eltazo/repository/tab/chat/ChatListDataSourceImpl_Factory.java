package com.eltazo.herren_dell1.eltazo.repository.tab.chat;

import dagger.internal.Factory;

/**
 * Dagger factory for ChatListDataSourceImpl, which has no dependencies, so one shared factory instance is enough for
 * every caller.
 */
public final class ChatListDataSourceImpl_Factory implements Factory<ChatListDataSourceImpl> {
  @Override
  public ChatListDataSourceImpl get() {
    // No scoping here: each get() builds a new ChatListDataSourceImpl.
    return newInstance();
  }

  public static ChatListDataSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatListDataSourceImpl newInstance() {
    return new ChatListDataSourceImpl();
  }

  private static final class InstanceHolder {
    private static final ChatListDataSourceImpl_Factory INSTANCE = new ChatListDataSourceImpl_Factory();
  }
}
