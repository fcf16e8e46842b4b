package com.eltazo.herren_dell1.eltazo.application;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * What @HiltAndroidApp generates for GongApplication: it owns the singleton component, which every
 * activity, fragment, view model and receiver component is built beneath.
 */
public abstract class Hilt_GongApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  // The component is built on first use, with this application as its context.
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerGongApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_GongApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Injects before Application.onCreate, so GongApplication's own onCreate already sees its
   * members.
   */
  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((GongApplication_GeneratedInjector) generatedComponent()).injectGongApplication(UnsafeCasts.<GongApplication>unsafeCast(this));
    }
  }
}
