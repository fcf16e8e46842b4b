package com.eltazo.herren_dell1.eltazo.repository.sale;

import dagger.internal.Factory;

/**
 * Dagger factory for UnregisteredSalesDataSourceImpl, which has no dependencies, so one shared factory instance is enough for
 * every caller.
 */
public final class UnregisteredSalesDataSourceImpl_Factory implements Factory<UnregisteredSalesDataSourceImpl> {
  @Override
  public UnregisteredSalesDataSourceImpl get() {
    // No scoping here: each get() builds a new UnregisteredSalesDataSourceImpl.
    return newInstance();
  }

  public static UnregisteredSalesDataSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnregisteredSalesDataSourceImpl newInstance() {
    return new UnregisteredSalesDataSourceImpl();
  }

  private static final class InstanceHolder {
    private static final UnregisteredSalesDataSourceImpl_Factory INSTANCE = new UnregisteredSalesDataSourceImpl_Factory();
  }
}
