package com.eltazo.herren_dell1.eltazo.ui.tab.menu.alarm;

/**
 * Generated entry point for Hilt.
 */
public interface AlarmActivity_GeneratedInjector {
  /**
   * Hilt calls this to supply dependencies to the given activity instance.
   */
  void injectAlarmActivity(AlarmActivity alarmActivity);
}
