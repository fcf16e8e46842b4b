/*
 * Creates CustomersViewModel objects for Dagger from two providers: one for CustomersDataSource
 * and one for CustomerDao. Each get call pulls a fresh value from each provider and passes both,
 * in constructor order, to newInstance. That method calls the constructor, and it keeps no state
 * between calls.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.customers;

import com.eltazo.herren_dell1.eltazo.db.CustomerDao;
import com.eltazo.herren_dell1.eltazo.repository.tab.customers.CustomersDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomersViewModel_Factory implements Factory<CustomersViewModel> {
  private final Provider<CustomersDataSource> dataSourceProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public CustomersViewModel_Factory(Provider<CustomersDataSource> dataSourceProvider,
      Provider<CustomerDao> customerDaoProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  @Override
  public CustomersViewModel get() {
    // The data source comes first and the DAO second, matching the constructor's parameter order.
    return newInstance(dataSourceProvider.get(), customerDaoProvider.get());
  }

  public static CustomersViewModel_Factory create(
      Provider<CustomersDataSource> dataSourceProvider,
      Provider<CustomerDao> customerDaoProvider) {
    return new CustomersViewModel_Factory(dataSourceProvider, customerDaoProvider);
  }

  /**
   * Callers that already hold both dependencies can use this method without going through
   * providers.
   */
  public static CustomersViewModel newInstance(CustomersDataSource dataSource,
      CustomerDao customerDao) {
    return new CustomersViewModel(dataSource, customerDao);
  }
}
