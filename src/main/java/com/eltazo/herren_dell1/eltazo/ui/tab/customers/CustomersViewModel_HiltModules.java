/*
 * Registers CustomersViewModel with Dagger through two modules. BindsModule maps the view model
 * under its fully qualified class name, and KeyModule contributes that same name to a set of
 * strings.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.customers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CustomersViewModel_HiltModules {
  private CustomersViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.eltazo.herren_dell1.eltazo.ui.tab.customers.CustomersViewModel")
    public abstract ViewModel binds(CustomersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule exactly, so the set entry lines up with its map
      // binding.
      return "com.eltazo.herren_dell1.eltazo.ui.tab.customers.CustomersViewModel";
    }
  }
}
