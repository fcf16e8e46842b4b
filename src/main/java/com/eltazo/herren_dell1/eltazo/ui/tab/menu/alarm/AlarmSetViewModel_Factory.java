/*
 * Creates AlarmSetViewModel objects for Dagger. Each get call takes an AlarmSetDataSource from the
 * stored provider and hands it to the constructor through newInstance. The static create method
 * wraps a provider in a new factory, and newInstance builds a view model from a data source the
 * caller already has.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.menu.alarm;

import com.eltazo.herren_dell1.eltazo.repository.menu.alarm.AlarmSetDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmSetViewModel_Factory implements Factory<AlarmSetViewModel> {
  private final Provider<AlarmSetDataSource> dataSourceProvider;

  public AlarmSetViewModel_Factory(Provider<AlarmSetDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public AlarmSetViewModel get() {
    // A new data source is asked for on each call, so sharing between view models depends on how
    // the provider is bound.
    return newInstance(dataSourceProvider.get());
  }

  public static AlarmSetViewModel_Factory create(
      Provider<AlarmSetDataSource> dataSourceProvider) {
    return new AlarmSetViewModel_Factory(dataSourceProvider);
  }

  public static AlarmSetViewModel newInstance(AlarmSetDataSource dataSource) {
    return new AlarmSetViewModel(dataSource);
  }
}
