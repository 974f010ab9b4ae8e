/*
 * Builds StoreModel objects for Dagger from three stored providers for Api, DataStore and
 * Application. Each get call asks every provider for a value and hands the three to newInstance,
 * which calls the StoreModel constructor.
 */
package com.lorrovik.tv30nama;

import android.app.Application;

import com.lorrovik.tv30nama.api.Api;
import com.lorrovik.tv30nama.util.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreModel_Factory implements Factory<StoreModel> {
  private final Provider<Api> apiProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<Application> applicationProvider;

  public StoreModel_Factory(Provider<Api> apiProvider, Provider<DataStore> dataStoreProvider,
      Provider<Application> applicationProvider) {
    this.apiProvider = apiProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StoreModel get() {
    // Providers are asked in constructor-argument order on each call, so whether a dependency is
    // shared or new is decided by its provider, not here.
    return newInstance(apiProvider.get(), dataStoreProvider.get(), applicationProvider.get());
  }

  public static StoreModel_Factory create(Provider<Api> apiProvider,
      Provider<DataStore> dataStoreProvider, Provider<Application> applicationProvider) {
    return new StoreModel_Factory(apiProvider, dataStoreProvider, applicationProvider);
  }

  /**
   * Skips the providers, so code that already holds all three dependencies can build a StoreModel
   * directly.
   */
  public static StoreModel newInstance(Api api, DataStore dataStore, Application application) {
    return new StoreModel(api, dataStore, application);
  }
}
