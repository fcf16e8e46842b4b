/*
 * Supplies a SearchCustomerService built from the Retrofit instance that the provider yields. No
 * module object is held, because the call goes through the singleton ServiceModule.INSTANCE. get
 * fetches Retrofit again on each call, and the static provideSearchCustomerService rejects a null
 * result before returning it.
 */
package com.eltazo.herren_dell1.eltazo.di;

import com.eltazo.herren_dell1.eltazo.service.SearchCustomerService;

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
public final class ServiceModule_ProvideSearchCustomerServiceFactory implements Factory<SearchCustomerService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideSearchCustomerServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchCustomerService get() {
    return provideSearchCustomerService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideSearchCustomerServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideSearchCustomerServiceFactory(retrofitProvider);
  }

  public static SearchCustomerService provideSearchCustomerService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSearchCustomerService(retrofit));
  }
}
