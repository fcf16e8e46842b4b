/*
 * Registers EventWebViewActivityViewModel for Hilt's view-model lookup. BindsModule binds the view
 * model into a ViewModel map under its fully qualified class name, and KeyModule contributes the
 * same name to a string set. If the class is renamed or moved, both strings must change together,
 * or the map key and the set entry stop matching.
 */
package com.eltazo.herren_dell1.eltazo.ui.event;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EventWebViewActivityViewModel_HiltModules {
  private EventWebViewActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.eltazo.herren_dell1.eltazo.ui.event.EventWebViewActivityViewModel")
    public abstract ViewModel binds(EventWebViewActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.eltazo.herren_dell1.eltazo.ui.event.EventWebViewActivityViewModel";
    }
  }
}
