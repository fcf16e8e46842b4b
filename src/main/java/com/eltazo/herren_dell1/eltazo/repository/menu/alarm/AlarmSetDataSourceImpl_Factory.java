package com.eltazo.herren_dell1.eltazo.repository.menu.alarm;

import dagger.internal.Factory;

/**
 * Dagger factory for AlarmSetDataSourceImpl, which has no dependencies, so one shared factory instance is enough for
 * every caller.
 */
public final class AlarmSetDataSourceImpl_Factory implements Factory<AlarmSetDataSourceImpl> {
  @Override
  public AlarmSetDataSourceImpl get() {
    // No scoping here: each get() builds a new AlarmSetDataSourceImpl.
    return newInstance();
  }

  public static AlarmSetDataSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AlarmSetDataSourceImpl newInstance() {
    return new AlarmSetDataSourceImpl();
  }

  private static final class InstanceHolder {
    private static final AlarmSetDataSourceImpl_Factory INSTANCE = new AlarmSetDataSourceImpl_Factory();
  }
}
