/*
 * Builds ShopRegisterInfoViewModel for Dagger from a single ShopInformationDataSource provider.
 * create() wraps the provider in a new factory. get() draws a data source from it on each call and
 * hands it to newInstance(), which calls the view model's constructor directly.
 */
package com.eltazo.herren_dell1.eltazo.ui.menu.shopManagement;

import com.eltazo.herren_dell1.eltazo.repository.menu.shopInformation.ShopInformationDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopRegisterInfoViewModel_Factory implements Factory<ShopRegisterInfoViewModel> {
  private final Provider<ShopInformationDataSource> dataSourceProvider;

  public ShopRegisterInfoViewModel_Factory(
      Provider<ShopInformationDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ShopRegisterInfoViewModel get() {
    // A new view model is made per call. Whether the data source is shared across view models
    // follows the provider's scope.
    return newInstance(dataSourceProvider.get());
  }

  public static ShopRegisterInfoViewModel_Factory create(
      Provider<ShopInformationDataSource> dataSourceProvider) {
    return new ShopRegisterInfoViewModel_Factory(dataSourceProvider);
  }

  public static ShopRegisterInfoViewModel newInstance(ShopInformationDataSource dataSource) {
    return new ShopRegisterInfoViewModel(dataSource);
  }
}
