/*
 * Builds EventWebViewActivityViewModel for Dagger from a single StoreEventRepository provider.
 * create() wraps the provider in a new factory. get() draws a repository from it on each call and
 * hands it to newInstance(), which calls the view model's constructor directly.
 */
package com.eltazo.herren_dell1.eltazo.ui.event;

import com.eltazo.herren_dell1.eltazo.repository.storeEvent.StoreEventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventWebViewActivityViewModel_Factory implements Factory<EventWebViewActivityViewModel> {
  private final Provider<StoreEventRepository> repositoryProvider;

  public EventWebViewActivityViewModel_Factory(Provider<StoreEventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EventWebViewActivityViewModel get() {
    // A new view model is made per call. Whether the repository is shared across view models
    // follows the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static EventWebViewActivityViewModel_Factory create(
      Provider<StoreEventRepository> repositoryProvider) {
    return new EventWebViewActivityViewModel_Factory(repositoryProvider);
  }

  public static EventWebViewActivityViewModel newInstance(StoreEventRepository repository) {
    return new EventWebViewActivityViewModel(repository);
  }
}
