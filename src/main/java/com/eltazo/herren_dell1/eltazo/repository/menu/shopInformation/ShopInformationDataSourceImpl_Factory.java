package com.eltazo.herren_dell1.eltazo.repository.menu.shopInformation;

import dagger.internal.Factory;

/**
 * Dagger factory for ShopInformationDataSourceImpl, which has no dependencies, so one shared factory instance is enough for
 * every caller.
 */
public final class ShopInformationDataSourceImpl_Factory implements Factory<ShopInformationDataSourceImpl> {
  @Override
  public ShopInformationDataSourceImpl get() {
    // No scoping here: each get() builds a new ShopInformationDataSourceImpl.
    return newInstance();
  }

  public static ShopInformationDataSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShopInformationDataSourceImpl newInstance() {
    return new ShopInformationDataSourceImpl();
  }

  private static final class InstanceHolder {
    private static final ShopInformationDataSourceImpl_Factory INSTANCE = new ShopInformationDataSourceImpl_Factory();
  }
}
