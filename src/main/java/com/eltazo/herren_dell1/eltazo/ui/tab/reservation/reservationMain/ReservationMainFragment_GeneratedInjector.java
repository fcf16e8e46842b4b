/*
 * Declares one method that receives a ReservationMainFragment instance so its dependencies can be
 * filled in.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMain;

public interface ReservationMainFragment_GeneratedInjector {
  void injectReservationMainFragment(ReservationMainFragment reservationMainFragment);
}
