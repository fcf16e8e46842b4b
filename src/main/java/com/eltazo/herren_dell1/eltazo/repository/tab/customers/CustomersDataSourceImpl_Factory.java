package com.eltazo.herren_dell1.eltazo.repository.tab.customers;

import dagger.internal.Factory;

/**
 * Dagger factory for CustomersDataSourceImpl, which has no dependencies, so one shared factory instance is enough for
 * every caller.
 */
public final class CustomersDataSourceImpl_Factory implements Factory<CustomersDataSourceImpl> {
  @Override
  public CustomersDataSourceImpl get() {
    // No scoping here: each get() builds a new CustomersDataSourceImpl.
    return newInstance();
  }

  public static CustomersDataSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomersDataSourceImpl newInstance() {
    return new CustomersDataSourceImpl();
  }

  private static final class InstanceHolder {
    private static final CustomersDataSourceImpl_Factory INSTANCE = new CustomersDataSourceImpl_Factory();
  }
}
