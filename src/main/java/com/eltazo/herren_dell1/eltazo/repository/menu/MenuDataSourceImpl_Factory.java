package com.eltazo.herren_dell1.eltazo.repository.menu;

import dagger.internal.Factory;

/**
 * Dagger factory for MenuDataSourceImpl, which has no dependencies, so one shared factory instance is enough for
 * every caller.
 */
public final class MenuDataSourceImpl_Factory implements Factory<MenuDataSourceImpl> {
  @Override
  public MenuDataSourceImpl get() {
    // No scoping here: each get() builds a new MenuDataSourceImpl.
    return newInstance();
  }

  public static MenuDataSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuDataSourceImpl newInstance() {
    return new MenuDataSourceImpl();
  }

  private static final class InstanceHolder {
    private static final MenuDataSourceImpl_Factory INSTANCE = new MenuDataSourceImpl_Factory();
  }
}
