/*
 * Builds LoginViewModel instances for Dagger by taking one value from each of four stored
 * providers and passing them to the view model's constructor. The providers are kept from
 * construction, and every get call asks each of them again. Whether the view model gets shared or
 * fresh dependencies therefore depends on how those providers are scoped.
 */
package com.lorrovik.tv30nama.ui.loginPage;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.lorrovik.tv30nama.api.Api;
import com.lorrovik.tv30nama.util.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Api> apiProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DataStore> dataStoreProvider;

  public LoginViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Api> apiProvider, Provider<Application> applicationProvider,
      Provider<DataStore> dataStoreProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.apiProvider = apiProvider;
    this.applicationProvider = applicationProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public LoginViewModel get() {
    // The argument order must match newInstance and the LoginViewModel constructor: saved state,
    // Api, Application, DataStore.
    return newInstance(savedStateHandleProvider.get(), apiProvider.get(), applicationProvider.get(), dataStoreProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Api> apiProvider,
      Provider<Application> applicationProvider, Provider<DataStore> dataStoreProvider) {
    return new LoginViewModel_Factory(savedStateHandleProvider, apiProvider, applicationProvider, dataStoreProvider);
  }

  /**
   * Static, so a caller that already holds all four values can build the view model without
   * wrapping them in providers.
   */
  public static LoginViewModel newInstance(SavedStateHandle savedStateHandle, Api api,
      Application application, DataStore dataStore) {
    return new LoginViewModel(savedStateHandle, api, application, dataStore);
  }
}
