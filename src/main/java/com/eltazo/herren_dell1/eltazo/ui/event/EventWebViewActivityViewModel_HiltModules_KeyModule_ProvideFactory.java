/*
 * Exposes the string from EventWebViewActivityViewModel_HiltModules.KeyModule as a Dagger Factory.
 * One factory object is created lazily in InstanceHolder and returned by each create(). get() and
 * provide() both return the module's class-name string after checkNotNullFromProvides, which
 * throws if the module returns null.
 */
package com.eltazo.herren_dell1.eltazo.ui.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventWebViewActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EventWebViewActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EventWebViewActivityViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EventWebViewActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventWebViewActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
