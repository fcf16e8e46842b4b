/*
 * Builds ReservationMonthlyViewModel instances for Dagger. The factory keeps a Provider of
 * MonthlyReservationDataSource, and each get() pulls a data source from it and passes it to the
 * constructor via newInstance. The static create() wraps a provider in a new factory.
 * newInstance() builds a view model from a data source already in hand.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMonthly;

import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.reservationMonthly.MonthlyReservationDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationMonthlyViewModel_Factory implements Factory<ReservationMonthlyViewModel> {
  private final Provider<MonthlyReservationDataSource> dataSourceProvider;

  public ReservationMonthlyViewModel_Factory(
      Provider<MonthlyReservationDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ReservationMonthlyViewModel get() {
    // Every call builds a new view model; whether the data source is shared follows from its
    // provider's scope.
    return newInstance(dataSourceProvider.get());
  }

  public static ReservationMonthlyViewModel_Factory create(
      Provider<MonthlyReservationDataSource> dataSourceProvider) {
    return new ReservationMonthlyViewModel_Factory(dataSourceProvider);
  }

  public static ReservationMonthlyViewModel newInstance(
      MonthlyReservationDataSource dataSource) {
    return new ReservationMonthlyViewModel(dataSource);
  }
}
