package com.eltazo.herren_dell1.eltazo.ui.tab.notificationList;

/**
 * Generated entry point for Hilt.
 */
public interface NotificationListActivity_GeneratedInjector {
  /**
   * Hilt calls this to supply dependencies to the given activity instance.
   */
  void injectNotificationListActivity(NotificationListActivity notificationListActivity);
}
