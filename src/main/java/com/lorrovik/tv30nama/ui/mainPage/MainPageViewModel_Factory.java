/*
 * Creates MainPageViewModel instances for Dagger by pulling one value from each of four stored
 * providers and handing them to the view model's constructor. Each get call asks every provider
 * again, so the providers' own scoping decides whether dependencies are shared between view
 * models.
 */
package com.lorrovik.tv30nama.ui.mainPage;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.lorrovik.tv30nama.api.Api;
import com.lorrovik.tv30nama.util.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPageViewModel_Factory implements Factory<MainPageViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Api> apiProvider;

  private final Provider<DataStore> dataStoreProvider;

  public MainPageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider, Provider<Api> apiProvider,
      Provider<DataStore> dataStoreProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
    this.apiProvider = apiProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public MainPageViewModel get() {
    // The order must match newInstance and the MainPageViewModel constructor: saved state,
    // Application, Api, DataStore. This differs from the login factory's order, so don't copy
    // argument lists between them.
    return newInstance(savedStateHandleProvider.get(), applicationProvider.get(), apiProvider.get(), dataStoreProvider.get());
  }

  public static MainPageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider, Provider<Api> apiProvider,
      Provider<DataStore> dataStoreProvider) {
    return new MainPageViewModel_Factory(savedStateHandleProvider, applicationProvider, apiProvider, dataStoreProvider);
  }

  /**
   * Static, so callers that already hold the four values can build the view model directly.
   */
  public static MainPageViewModel newInstance(SavedStateHandle savedStateHandle,
      Application application, Api api, DataStore dataStore) {
    return new MainPageViewModel(savedStateHandle, application, api, dataStore);
  }
}
