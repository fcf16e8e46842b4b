/*
 * Builds ReservationOriginalViewModel instances for Dagger. The factory keeps a Provider of
 * ReservationOriginalRepository, and each get() asks that provider for a repository and passes it
 * to the view model's constructor through newInstance. The static create() wraps a provider in a
 * new factory. newInstance() builds a view model from a repository the caller already holds.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.addReservation;

import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.addReservation.ReservationOriginalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationOriginalViewModel_Factory implements Factory<ReservationOriginalViewModel> {
  private final Provider<ReservationOriginalRepository> repositoryProvider;

  public ReservationOriginalViewModel_Factory(
      Provider<ReservationOriginalRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReservationOriginalViewModel get() {
    // A fresh view model is built on every call, while the repository is whatever the provider
    // hands back, shared or new depending on its scoping.
    return newInstance(repositoryProvider.get());
  }

  public static ReservationOriginalViewModel_Factory create(
      Provider<ReservationOriginalRepository> repositoryProvider) {
    return new ReservationOriginalViewModel_Factory(repositoryProvider);
  }

  public static ReservationOriginalViewModel newInstance(ReservationOriginalRepository repository) {
    return new ReservationOriginalViewModel(repository);
  }
}
