/*
 * Declares one method that receives a ReservationOriginalFragment instance so its dependencies can
 * be filled in.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.addReservation;

public interface ReservationOriginalFragment_GeneratedInjector {
  void injectReservationOriginalFragment(ReservationOriginalFragment reservationOriginalFragment);
}
