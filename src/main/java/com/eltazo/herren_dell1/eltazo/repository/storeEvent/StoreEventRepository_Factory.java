/*
 * create wraps a provider of StoreEventDataSource, and get() takes one data source from it and
 * hands it to newInstance, which runs the StoreEventRepository constructor.
 */
package com.eltazo.herren_dell1.eltazo.repository.storeEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that gives each StoreEventRepository the StoreEventDataSource current at get()
 * time.
 */
public final class StoreEventRepository_Factory implements Factory<StoreEventRepository> {
  private final Provider<StoreEventDataSource> dataSourceProvider;

  public StoreEventRepository_Factory(Provider<StoreEventDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public StoreEventRepository get() {
    // The data source is requested when get() runs, not when the factory is built, and each call
    // returns a new repository.
    return newInstance(dataSourceProvider.get());
  }

  public static StoreEventRepository_Factory create(Provider<StoreEventDataSource> dataSourceProvider) {
    return new StoreEventRepository_Factory(dataSourceProvider);
  }

  public static StoreEventRepository newInstance(StoreEventDataSource dataSource) {
    return new StoreEventRepository(dataSource);
  }
}
