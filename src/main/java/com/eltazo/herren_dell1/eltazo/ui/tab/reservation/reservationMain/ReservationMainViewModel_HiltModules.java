/*
 * Registers ReservationMainViewModel with Dagger multibindings. BindsModule adds it to a map of
 * ViewModel under its fully qualified class name. KeyModule puts that name into a set of strings.
 * The two literals must stay equal, so moving or renaming the class requires editing both.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMain;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReservationMainViewModel_HiltModules {
  /**
   * Holder for the nested modules; the private constructor prevents instances.
   */
  private ReservationMainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMain.ReservationMainViewModel")
    public abstract ViewModel binds(ReservationMainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMain.ReservationMainViewModel";
    }
  }
}
