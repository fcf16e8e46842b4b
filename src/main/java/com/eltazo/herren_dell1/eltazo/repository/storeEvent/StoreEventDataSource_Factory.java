/*
 * get() asks the held provider for a StoreEventService and passes it to newInstance, which runs
 * the StoreEventDataSource constructor; create only wraps a provider.
 */
package com.eltazo.herren_dell1.eltazo.repository.storeEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that gives each StoreEventDataSource the StoreEventService current at get() time.
 */
public final class StoreEventDataSource_Factory implements Factory<StoreEventDataSource> {
  private final Provider<StoreEventService> serviceProvider;

  public StoreEventDataSource_Factory(Provider<StoreEventService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public StoreEventDataSource get() {
    // Nothing is cached here, so each call builds a new StoreEventDataSource and asks the provider
    // again.
    return newInstance(serviceProvider.get());
  }

  public static StoreEventDataSource_Factory create(Provider<StoreEventService> serviceProvider) {
    return new StoreEventDataSource_Factory(serviceProvider);
  }

  public static StoreEventDataSource newInstance(StoreEventService service) {
    return new StoreEventDataSource(service);
  }
}
