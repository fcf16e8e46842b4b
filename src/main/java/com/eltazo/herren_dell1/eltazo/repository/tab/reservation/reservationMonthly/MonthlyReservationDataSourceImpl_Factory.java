package com.eltazo.herren_dell1.eltazo.repository.tab.reservation.reservationMonthly;

import dagger.internal.Factory;

/**
 * Dagger factory for MonthlyReservationDataSourceImpl, which has no dependencies, so one shared factory instance is enough for
 * every caller.
 */
public final class MonthlyReservationDataSourceImpl_Factory implements Factory<MonthlyReservationDataSourceImpl> {
  @Override
  public MonthlyReservationDataSourceImpl get() {
    // No scoping here: each get() builds a new MonthlyReservationDataSourceImpl.
    return newInstance();
  }

  public static MonthlyReservationDataSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MonthlyReservationDataSourceImpl newInstance() {
    return new MonthlyReservationDataSourceImpl();
  }

  private static final class InstanceHolder {
    private static final MonthlyReservationDataSourceImpl_Factory INSTANCE = new MonthlyReservationDataSourceImpl_Factory();
  }
}
