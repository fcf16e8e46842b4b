/*
 * Exposes the view model key string from KeyModule as a Dagger Factory of String. get() and the
 * static provide() both return KeyModule.provide() after a non-null check. create() returns one
 * shared instance kept in a nested holder class, which the JVM builds only on the first call.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.addReservation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReservationOriginalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReservationOriginalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, so a null key fails
    // here rather than later.
    return Preconditions.checkNotNullFromProvides(ReservationOriginalViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReservationOriginalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReservationOriginalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
