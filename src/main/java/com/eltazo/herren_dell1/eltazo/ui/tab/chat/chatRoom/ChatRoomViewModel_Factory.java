/*
 * Creates ChatRoomViewModel objects for Dagger from two providers: one for ChatListDataSource and
 * one for MessageDao. Each get call pulls one value from each provider and passes them in
 * constructor order to newInstance. Nothing is cached between calls.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom;

import com.eltazo.herren_dell1.eltazo.db.MessageDao;
import com.eltazo.herren_dell1.eltazo.repository.tab.chat.ChatListDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRoomViewModel_Factory implements Factory<ChatRoomViewModel> {
  private final Provider<ChatListDataSource> dataSourceProvider;

  private final Provider<MessageDao> messageDaoProvider;

  public ChatRoomViewModel_Factory(Provider<ChatListDataSource> dataSourceProvider,
      Provider<MessageDao> messageDaoProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.messageDaoProvider = messageDaoProvider;
  }

  @Override
  public ChatRoomViewModel get() {
    // The provider order must match the constructor order: the data source first, then the DAO.
    return newInstance(dataSourceProvider.get(), messageDaoProvider.get());
  }

  public static ChatRoomViewModel_Factory create(
      Provider<ChatListDataSource> dataSourceProvider,
      Provider<MessageDao> messageDaoProvider) {
    return new ChatRoomViewModel_Factory(dataSourceProvider, messageDaoProvider);
  }

  /**
   * Callers that already hold both dependencies can use this method directly.
   */
  public static ChatRoomViewModel newInstance(ChatListDataSource dataSource,
      MessageDao messageDao) {
    return new ChatRoomViewModel(dataSource, messageDao);
  }
}
