/*
 * Supplies UsersDataSourceImpl instances through Dagger's Factory interface. One shared factory
 * object is created lazily in InstanceHolder, and each get() call builds a fresh instance with the
 * no-argument constructor.
 */
package com.eltazo.herren_dell1.eltazo.repository.users;

import dagger.internal.Factory;

public final class UsersDataSourceImpl_Factory implements Factory<UsersDataSourceImpl> {
  @Override
  public UsersDataSourceImpl get() {
    return newInstance();
  }

  public static UsersDataSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UsersDataSourceImpl newInstance() {
    return new UsersDataSourceImpl();
  }

  private static final class InstanceHolder {
    private static final UsersDataSourceImpl_Factory INSTANCE = new UsersDataSourceImpl_Factory();
  }
}
