/*
 * Registers ShopInformationActivityViewModel with Dagger in two ways. BindsModule puts the view
 * model into a ViewModel map under its fully qualified class name. KeyModule adds the same name to
 * a string set. The outer class has only a private constructor and serves as a container for the
 * two modules.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.menu.shopInformation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShopInformationActivityViewModel_HiltModules {
  private ShopInformationActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string in KeyModule.provide are written separately, so a rename must change
     * both.
     */
    @Binds
    @IntoMap
    @StringKey("com.eltazo.herren_dell1.eltazo.ui.tab.menu.shopInformation.ShopInformationActivityViewModel")
    public abstract ViewModel binds(ShopInformationActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.eltazo.herren_dell1.eltazo.ui.tab.menu.shopInformation.ShopInformationActivityViewModel";
    }
  }
}
