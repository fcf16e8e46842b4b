/*
 * Declares one method that receives a ReservationMonthlyFragment instance so its dependencies can
 * be filled in.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMonthly;

public interface ReservationMonthlyFragment_GeneratedInjector {
  void injectReservationMonthlyFragment(ReservationMonthlyFragment reservationMonthlyFragment);
}
