package com.eltazo.herren_dell1.eltazo.ui.tab.sales;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds the two Hilt modules that make SalesViewModel available through the Hilt ViewModel
 * factory.
 */
public final class SalesViewModel_HiltModules {
  private SalesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds SalesViewModel to a ViewModel map keyed by its fully qualified class name. This key must
     * equal the string in KeyModule, and both must change if the class is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.eltazo.herren_dell1.eltazo.ui.tab.sales.SalesViewModel")
    public abstract ViewModel binds(SalesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class-name key to a string set, which marks SalesViewModel as a Hilt-provided
     * ViewModel.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.eltazo.herren_dell1.eltazo.ui.tab.sales.SalesViewModel";
    }
  }
}
