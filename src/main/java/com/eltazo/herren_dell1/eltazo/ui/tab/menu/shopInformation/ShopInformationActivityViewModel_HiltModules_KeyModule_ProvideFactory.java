/*
 * Hands the ShopInformationActivityViewModel key string to Dagger through a single shared factory.
 * Both get and the static provide call KeyModule.provide, and checkNotNullFromProvides rejects a
 * null key before it can be added to the set.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.menu.shopInformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopInformationActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShopInformationActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ShopInformationActivityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loading this nested class on the first create call builds the single INSTANCE once.
   */
  private static final class InstanceHolder {
    private static final ShopInformationActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopInformationActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
