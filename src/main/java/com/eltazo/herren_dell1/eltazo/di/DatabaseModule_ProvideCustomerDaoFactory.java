/*
 * Supplies a CustomerDao to the dependency graph by calling DatabaseModule's provideCustomerDao
 * with an AppDatabase taken from a provider on each get. Callers build the factory through create,
 * and the static provideCustomerDao does the module call plus a non-null check.
 */
package com.eltazo.herren_dell1.eltazo.di;

import com.eltazo.herren_dell1.eltazo.db.AppDatabase;
import com.eltazo.herren_dell1.eltazo.db.CustomerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideCustomerDaoFactory implements Factory<CustomerDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideCustomerDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CustomerDao get() {
    // The database comes from its provider anew on each call, so whether it is shared depends on
    // that provider's scope.
    return provideCustomerDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideCustomerDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideCustomerDaoFactory(module, appDatabaseProvider);
  }

  public static CustomerDao provideCustomerDao(DatabaseModule instance, AppDatabase appDatabase) {
    // A null returned by the module method fails here instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerDao(appDatabase));
  }
}
