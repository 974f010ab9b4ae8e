/*
 * Builds SinglePageViewModel objects: the three providers stored at construction are each queried
 * on every get() call, and their values pass through newInstance into the view model's
 * constructor, so create() only wires providers while newInstance serves callers already holding
 * the dependencies.
 */
package com.lorrovik.tv30nama.ui.singlePage;

import android.app.Application;

import com.lorrovik.tv30nama.api.Api;
import com.lorrovik.tv30nama.util.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SinglePageViewModel_Factory implements Factory<SinglePageViewModel> {
  private final Provider<Api> apiProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<Application> applicationProvider;

  public SinglePageViewModel_Factory(Provider<Api> apiProvider,
      Provider<DataStore> dataStoreProvider, Provider<Application> applicationProvider) {
    this.apiProvider = apiProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SinglePageViewModel get() {
    // Nothing is cached here; each call yields a new view model from whatever the providers
    // currently return.
    return newInstance(apiProvider.get(), dataStoreProvider.get(), applicationProvider.get());
  }

  public static SinglePageViewModel_Factory create(Provider<Api> apiProvider,
      Provider<DataStore> dataStoreProvider, Provider<Application> applicationProvider) {
    return new SinglePageViewModel_Factory(apiProvider, dataStoreProvider, applicationProvider);
  }

  public static SinglePageViewModel newInstance(Api api, DataStore dataStore,
      Application application) {
    return new SinglePageViewModel(api, dataStore, application);
  }
}
