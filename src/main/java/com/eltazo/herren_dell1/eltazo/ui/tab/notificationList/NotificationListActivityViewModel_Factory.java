/*
 * Creates NotificationListActivityViewModel objects for Dagger. The view model's dependency is a
 * MainAlarmDataSource from the repository.tab.reservation package, not one from notificationList.
 * Each get call pulls that data source from the stored provider and builds the view model through
 * newInstance. Static create wraps a provider in a new factory.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.notificationList;

import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.MainAlarmDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationListActivityViewModel_Factory implements Factory<NotificationListActivityViewModel> {
  private final Provider<MainAlarmDataSource> dataSourceProvider;

  public NotificationListActivityViewModel_Factory(
      Provider<MainAlarmDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public NotificationListActivityViewModel get() {
    // The provider is asked on every call, so whether view models share a data source depends on
    // its binding.
    return newInstance(dataSourceProvider.get());
  }

  public static NotificationListActivityViewModel_Factory create(
      Provider<MainAlarmDataSource> dataSourceProvider) {
    return new NotificationListActivityViewModel_Factory(dataSourceProvider);
  }

  public static NotificationListActivityViewModel newInstance(MainAlarmDataSource dataSource) {
    return new NotificationListActivityViewModel(dataSource);
  }
}
