package com.eltazo.herren_dell1.eltazo.repository.sale;

import dagger.internal.Factory;

/**
 * Dagger factory for SaleRegisterDataSourceImpl, which has no dependencies, so one shared factory instance is enough for
 * every caller.
 */
public final class SaleRegisterDataSourceImpl_Factory implements Factory<SaleRegisterDataSourceImpl> {
  @Override
  public SaleRegisterDataSourceImpl get() {
    // No scoping here: each get() builds a new SaleRegisterDataSourceImpl.
    return newInstance();
  }

  public static SaleRegisterDataSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SaleRegisterDataSourceImpl newInstance() {
    return new SaleRegisterDataSourceImpl();
  }

  private static final class InstanceHolder {
    private static final SaleRegisterDataSourceImpl_Factory INSTANCE = new SaleRegisterDataSourceImpl_Factory();
  }
}
