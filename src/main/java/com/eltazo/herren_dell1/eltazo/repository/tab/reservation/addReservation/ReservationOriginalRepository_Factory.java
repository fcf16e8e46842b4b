/*
 * create wraps a SearchCustomerService provider, and get() pulls a service from it and passes it
 * to newInstance, which builds the ReservationOriginalRepository.
 */
package com.eltazo.herren_dell1.eltazo.repository.tab.reservation.addReservation;

import com.eltazo.herren_dell1.eltazo.service.SearchCustomerService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that gives each ReservationOriginalRepository the SearchCustomerService current at get() time.
 */
public final class ReservationOriginalRepository_Factory implements Factory<ReservationOriginalRepository> {
  /**
   * Held as a provider rather than a service, so no service is requested until get() runs.
   */
  private final Provider<SearchCustomerService> serviceProvider;

  public ReservationOriginalRepository_Factory(Provider<SearchCustomerService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ReservationOriginalRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static ReservationOriginalRepository_Factory create(Provider<SearchCustomerService> serviceProvider) {
    return new ReservationOriginalRepository_Factory(serviceProvider);
  }

  /**
   * Callers that already hold a service can build the repository here without a provider.
   */
  public static ReservationOriginalRepository newInstance(SearchCustomerService service) {
    return new ReservationOriginalRepository(service);
  }
}
