/*
 * Creates SearchPageViewModel instances for Dagger from a single Api provider. That provider is
 * asked again on every get call. newInstance lets callers that already hold an Api build the view
 * model without a provider.
 */
package com.lorrovik.tv30nama.ui.searchPage;

import com.lorrovik.tv30nama.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPageViewModel_Factory implements Factory<SearchPageViewModel> {
  private final Provider<Api> apiProvider;

  public SearchPageViewModel_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SearchPageViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static SearchPageViewModel_Factory create(Provider<Api> apiProvider) {
    return new SearchPageViewModel_Factory(apiProvider);
  }

  public static SearchPageViewModel newInstance(Api api) {
    return new SearchPageViewModel(api);
  }
}
