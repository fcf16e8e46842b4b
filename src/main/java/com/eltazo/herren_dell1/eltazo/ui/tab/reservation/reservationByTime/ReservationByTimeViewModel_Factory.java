/*
 * Builds ReservationByTimeViewModel instances for Dagger. The factory keeps a Provider of
 * MainReservationManageDataSource, and each get() pulls a data source from it and hands it to the
 * view model's constructor via newInstance. create() wraps a provider in a new factory.
 * newInstance() builds a view model from a data source already in hand.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationByTime;

import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.reservationByTime.MainReservationManageDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationByTimeViewModel_Factory implements Factory<ReservationByTimeViewModel> {
  private final Provider<MainReservationManageDataSource> dataSourceProvider;

  public ReservationByTimeViewModel_Factory(
      Provider<MainReservationManageDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ReservationByTimeViewModel get() {
    // Each call yields a new view model; the data source may be shared or not, depending on how
    // its provider is scoped.
    return newInstance(dataSourceProvider.get());
  }

  public static ReservationByTimeViewModel_Factory create(
      Provider<MainReservationManageDataSource> dataSourceProvider) {
    return new ReservationByTimeViewModel_Factory(dataSourceProvider);
  }

  public static ReservationByTimeViewModel newInstance(MainReservationManageDataSource dataSource) {
    return new ReservationByTimeViewModel(dataSource);
  }
}
