/*
 * Supplies a StoreEventService through the singleton ServiceModule.INSTANCE, using the Retrofit
 * that the provider yields on each get call. The static create builds the factory.
 * provideStoreEventService is the shared path, and it does not let a null service reach the graph.
 */
package com.eltazo.herren_dell1.eltazo.di;

import com.eltazo.herren_dell1.eltazo.repository.storeEvent.StoreEventService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ServiceModule_ProvideStoreEventServiceFactory implements Factory<StoreEventService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideStoreEventServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StoreEventService get() {
    return provideStoreEventService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideStoreEventServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideStoreEventServiceFactory(retrofitProvider);
  }

  public static StoreEventService provideStoreEventService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideStoreEventService(retrofit));
  }
}
