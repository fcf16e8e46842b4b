/*
 * Builds ReservationMainViewModel instances for Dagger. The factory keeps a Provider of
 * MainReservationManageDataSource, the same data source type the by-time view model takes. Each
 * get() draws one from the provider and passes it to the constructor via newInstance. create()
 * wraps a provider in a factory, and newInstance() works from a data source the caller already
 * has.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMain;

import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.reservationByTime.MainReservationManageDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationMainViewModel_Factory implements Factory<ReservationMainViewModel> {
  private final Provider<MainReservationManageDataSource> dataSourceProvider;

  public ReservationMainViewModel_Factory(
      Provider<MainReservationManageDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ReservationMainViewModel get() {
    // A new view model per call; the data source's sharing depends on the provider's scope.
    return newInstance(dataSourceProvider.get());
  }

  public static ReservationMainViewModel_Factory create(
      Provider<MainReservationManageDataSource> dataSourceProvider) {
    return new ReservationMainViewModel_Factory(dataSourceProvider);
  }

  public static ReservationMainViewModel newInstance(MainReservationManageDataSource dataSource) {
    return new ReservationMainViewModel(dataSource);
  }
}
