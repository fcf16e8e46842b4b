package com.eltazo.herren_dell1.eltazo.repository.tab.reservation;

import dagger.internal.Factory;

/**
 * Dagger factory for MainAlarmDataSourceImpl, which has no dependencies, so one shared factory instance is enough for
 * every caller.
 */
public final class MainAlarmDataSourceImpl_Factory implements Factory<MainAlarmDataSourceImpl> {
  @Override
  public MainAlarmDataSourceImpl get() {
    // No scoping here: each get() builds a new MainAlarmDataSourceImpl.
    return newInstance();
  }

  public static MainAlarmDataSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainAlarmDataSourceImpl newInstance() {
    return new MainAlarmDataSourceImpl();
  }

  private static final class InstanceHolder {
    private static final MainAlarmDataSourceImpl_Factory INSTANCE = new MainAlarmDataSourceImpl_Factory();
  }
}
