/*
 * Declares the hook through which Hilt injects dependencies into ReservationManageActivity.
 */
package com.eltazo.herren_dell1.eltazo.ui;

public interface ReservationManageActivity_GeneratedInjector {
  void injectReservationManageActivity(ReservationManageActivity reservationManageActivity);
}
