/*
 * Declares one method that receives a ReservationByTimeFragment instance so its dependencies can
 * be filled in.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationByTime;

public interface ReservationByTimeFragment_GeneratedInjector {
  void injectReservationByTimeFragment(ReservationByTimeFragment reservationByTimeFragment);
}
