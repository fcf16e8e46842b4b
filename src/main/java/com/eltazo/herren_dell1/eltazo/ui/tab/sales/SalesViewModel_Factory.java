/*
 * Turns two injected data source providers into SalesViewModel instances. create or the
 * constructor stores the providers; each get() then pulls one value from each and passes them to
 * newInstance, which calls the view model constructor directly. The two provider fields are the
 * only state, and they are set once and never changed.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.sales;

import com.eltazo.herren_dell1.eltazo.repository.sale.RegisteredSalesDataSource;
import com.eltazo.herren_dell1.eltazo.repository.sale.UnregisteredSalesDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SalesViewModel. Every get() builds a new view model from the unregistered and
 * registered sales data source providers.
 */
public final class SalesViewModel_Factory implements Factory<SalesViewModel> {
  /**
   * Providers are kept rather than values, so each get() asks them again and receives whatever
   * their own bindings hand out.
   */
  private final Provider<UnregisteredSalesDataSource> unregisteredSalesDataSourceProvider;

  private final Provider<RegisteredSalesDataSource> registeredSalesDataSourceProvider;

  public SalesViewModel_Factory(
      Provider<UnregisteredSalesDataSource> unregisteredSalesDataSourceProvider,
      Provider<RegisteredSalesDataSource> registeredSalesDataSourceProvider) {
    this.unregisteredSalesDataSourceProvider = unregisteredSalesDataSourceProvider;
    this.registeredSalesDataSourceProvider = registeredSalesDataSourceProvider;
  }

  @Override
  public SalesViewModel get() {
    // Java evaluates arguments left to right, so the unregistered provider runs first, and if it
    // throws, the registered one is never called.
    return newInstance(unregisteredSalesDataSourceProvider.get(), registeredSalesDataSourceProvider.get());
  }

  /**
   * Does the same as the constructor, as a static entry point for code that builds the graph.
   */
  public static SalesViewModel_Factory create(
      Provider<UnregisteredSalesDataSource> unregisteredSalesDataSourceProvider,
      Provider<RegisteredSalesDataSource> registeredSalesDataSourceProvider) {
    return new SalesViewModel_Factory(unregisteredSalesDataSourceProvider, registeredSalesDataSourceProvider);
  }

  /**
   * Arguments stay in SalesViewModel's constructor order: unregistered, then registered.
   */
  public static SalesViewModel newInstance(UnregisteredSalesDataSource unregisteredSalesDataSource,
      RegisteredSalesDataSource registeredSalesDataSource) {
    return new SalesViewModel(unregisteredSalesDataSource, registeredSalesDataSource);
  }
}
