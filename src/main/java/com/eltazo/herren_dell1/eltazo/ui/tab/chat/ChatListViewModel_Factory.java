/*
 * Creates ChatListViewModel objects for Dagger. The factory keeps only a provider of
 * ChatListDataSource. Each get call pulls a data source from that provider and hands it to
 * newInstance, which calls the constructor.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.chat;

import com.eltazo.herren_dell1.eltazo.repository.tab.chat.ChatListDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatListViewModel_Factory implements Factory<ChatListViewModel> {
  private final Provider<ChatListDataSource> dataSourceProvider;

  public ChatListViewModel_Factory(Provider<ChatListDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ChatListViewModel get() {
    // Every call builds a new view model. Whether the data source is shared depends on how its
    // provider is scoped.
    return newInstance(dataSourceProvider.get());
  }

  public static ChatListViewModel_Factory create(
      Provider<ChatListDataSource> dataSourceProvider) {
    return new ChatListViewModel_Factory(dataSourceProvider);
  }

  public static ChatListViewModel newInstance(ChatListDataSource dataSource) {
    return new ChatListViewModel(dataSource);
  }
}
