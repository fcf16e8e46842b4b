/*
 * Creates MainMenuViewModel objects for Dagger. Each get call takes a MenuDataSource from the
 * injected provider and passes it to the view model's constructor. The static create and
 * newInstance methods build the factory or the view model without going through get.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.menu;

import com.eltazo.herren_dell1.eltazo.repository.menu.MenuDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainMenuViewModel_Factory implements Factory<MainMenuViewModel> {
  private final Provider<MenuDataSource> dataSourceProvider;

  public MainMenuViewModel_Factory(Provider<MenuDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MainMenuViewModel get() {
    // A data source is requested from the provider on every call, so whether two view models share
    // one depends on that provider's binding.
    return newInstance(dataSourceProvider.get());
  }

  public static MainMenuViewModel_Factory create(
      Provider<MenuDataSource> dataSourceProvider) {
    return new MainMenuViewModel_Factory(dataSourceProvider);
  }

  public static MainMenuViewModel newInstance(MenuDataSource dataSource) {
    return new MainMenuViewModel(dataSource);
  }
}
