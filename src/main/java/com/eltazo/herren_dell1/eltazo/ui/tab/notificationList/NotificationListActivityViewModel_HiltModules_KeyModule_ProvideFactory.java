/*
 * Supplies the NotificationListActivityViewModel key string to Dagger through one shared factory
 * object. Both get and the static provide call KeyModule.provide, and checkNotNullFromProvides
 * fails the call if the key comes back null.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.notificationList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationListActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationListActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NotificationListActivityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM builds INSTANCE when create first loads this holder, so there is one factory.
   */
  private static final class InstanceHolder {
    private static final NotificationListActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationListActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
