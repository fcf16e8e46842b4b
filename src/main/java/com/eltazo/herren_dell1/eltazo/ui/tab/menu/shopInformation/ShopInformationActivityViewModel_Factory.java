/*
 * Creates ShopInformationActivityViewModel objects for Dagger. The view model has no constructor
 * arguments, so the factory holds no state. One shared instance is returned by create through a
 * lazily initialized holder, and every get call builds a new view model.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.menu.shopInformation;

import dagger.internal.Factory;

public final class ShopInformationActivityViewModel_Factory implements Factory<ShopInformationActivityViewModel> {
  @Override
  public ShopInformationActivityViewModel get() {
    return newInstance();
  }

  public static ShopInformationActivityViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShopInformationActivityViewModel newInstance() {
    return new ShopInformationActivityViewModel();
  }

  /**
   * The JVM initializes this holder only when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ShopInformationActivityViewModel_Factory INSTANCE = new ShopInformationActivityViewModel_Factory();
  }
}
