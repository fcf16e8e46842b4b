/*
 * Declares one method that receives a CalendarPopUpDialog instance so its dependencies can be
 * filled in.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.calendarPopup;

public interface CalendarPopUpDialog_GeneratedInjector {
  void injectCalendarPopUpDialog(CalendarPopUpDialog calendarPopUpDialog);
}
