/*
 * Interface with a single method that receives an AddReservationActivity instance.
 */
package com.eltazo.herren_dell1.eltazo.activity;

public interface AddReservationActivity_GeneratedInjector {
  void injectAddReservationActivity(AddReservationActivity addReservationActivity);
}
