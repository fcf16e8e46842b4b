/*
 * Supplies the ReservationMainViewModel key string as a Dagger Factory of String. get() and the
 * static provide() both delegate to KeyModule.provide() with a non-null check. create() hands out
 * one instance kept in a nested holder class, which is initialised on first use.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReservationMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReservationMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if the provides method returns null.
    return Preconditions.checkNotNullFromProvides(ReservationMainViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReservationMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReservationMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
