package com.eltazo.herren_dell1.eltazo.repository.tab.reservation.reservationByTime;

import dagger.internal.Factory;

/**
 * Dagger factory for MainReservationManageDataSourceImpl, which has no dependencies, so one shared factory instance is enough for
 * every caller.
 */
public final class MainReservationManageDataSourceImpl_Factory implements Factory<MainReservationManageDataSourceImpl> {
  @Override
  public MainReservationManageDataSourceImpl get() {
    // No scoping here: each get() builds a new MainReservationManageDataSourceImpl.
    return newInstance();
  }

  public static MainReservationManageDataSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainReservationManageDataSourceImpl newInstance() {
    return new MainReservationManageDataSourceImpl();
  }

  private static final class InstanceHolder {
    private static final MainReservationManageDataSourceImpl_Factory INSTANCE = new MainReservationManageDataSourceImpl_Factory();
  }
}
