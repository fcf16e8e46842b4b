/*
 * Builds MainViewModel for Dagger from three providers: a users data source, a customer DAO and a
 * chat list data source. create() wraps the providers in a new factory. get() pulls one value from
 * each provider per call, and newInstance() passes them to the view model's constructor in that
 * fixed order.
 */
package com.eltazo.herren_dell1.eltazo.ui;

import com.eltazo.herren_dell1.eltazo.db.CustomerDao;
import com.eltazo.herren_dell1.eltazo.repository.tab.chat.ChatListDataSource;
import com.eltazo.herren_dell1.eltazo.repository.users.UsersDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<UsersDataSource> dataSourceProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<ChatListDataSource> chatDataSourceProvider;

  public MainViewModel_Factory(Provider<UsersDataSource> dataSourceProvider,
      Provider<CustomerDao> customerDaoProvider,
      Provider<ChatListDataSource> chatDataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.chatDataSourceProvider = chatDataSourceProvider;
  }

  @Override
  public MainViewModel get() {
    // A new view model is made on each call. Whether the three dependencies are shared or fresh
    // depends on how their providers are scoped.
    return newInstance(dataSourceProvider.get(), customerDaoProvider.get(), chatDataSourceProvider.get());
  }

  public static MainViewModel_Factory create(Provider<UsersDataSource> dataSourceProvider,
      Provider<CustomerDao> customerDaoProvider,
      Provider<ChatListDataSource> chatDataSourceProvider) {
    return new MainViewModel_Factory(dataSourceProvider, customerDaoProvider, chatDataSourceProvider);
  }

  public static MainViewModel newInstance(UsersDataSource dataSource, CustomerDao customerDao,
      ChatListDataSource chatDataSource) {
    return new MainViewModel(dataSource, customerDao, chatDataSource);
  }
}
