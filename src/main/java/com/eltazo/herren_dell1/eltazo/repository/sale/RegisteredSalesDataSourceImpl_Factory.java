package com.eltazo.herren_dell1.eltazo.repository.sale;

import dagger.internal.Factory;

/**
 * Dagger factory for RegisteredSalesDataSourceImpl, which has no dependencies, so one shared factory instance is enough for
 * every caller.
 */
public final class RegisteredSalesDataSourceImpl_Factory implements Factory<RegisteredSalesDataSourceImpl> {
  @Override
  public RegisteredSalesDataSourceImpl get() {
    // No scoping here: each get() builds a new RegisteredSalesDataSourceImpl.
    return newInstance();
  }

  public static RegisteredSalesDataSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegisteredSalesDataSourceImpl newInstance() {
    return new RegisteredSalesDataSourceImpl();
  }

  private static final class InstanceHolder {
    private static final RegisteredSalesDataSourceImpl_Factory INSTANCE = new RegisteredSalesDataSourceImpl_Factory();
  }
}
