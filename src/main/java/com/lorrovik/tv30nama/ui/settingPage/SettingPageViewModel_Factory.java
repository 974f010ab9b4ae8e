/*
 * Builds SettingPageViewModel instances for Dagger by taking one value from each of four stored
 * providers and passing them to the view model's constructor. Every get call queries each provider
 * again, so whether dependencies are shared depends on how those providers are scoped.
 */
package com.lorrovik.tv30nama.ui.settingPage;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.lorrovik.tv30nama.api.Api;
import com.lorrovik.tv30nama.util.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPageViewModel_Factory implements Factory<SettingPageViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Api> apiProvider;

  public SettingPageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStore> dataStoreProvider, Provider<Application> applicationProvider,
      Provider<Api> apiProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.applicationProvider = applicationProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SettingPageViewModel get() {
    // The order must match newInstance and the SettingPageViewModel constructor: saved state,
    // DataStore, Application, Api. This differs from the login and main page factories, so
    // argument lists can't be copied between them.
    return newInstance(savedStateHandleProvider.get(), dataStoreProvider.get(), applicationProvider.get(), apiProvider.get());
  }

  public static SettingPageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<DataStore> dataStoreProvider,
      Provider<Application> applicationProvider, Provider<Api> apiProvider) {
    return new SettingPageViewModel_Factory(savedStateHandleProvider, dataStoreProvider, applicationProvider, apiProvider);
  }

  /**
   * Static, so callers already holding all four values can construct the view model without
   * providers.
   */
  public static SettingPageViewModel newInstance(SavedStateHandle savedStateHandle,
      DataStore dataStore, Application application, Api api) {
    return new SettingPageViewModel(savedStateHandle, dataStore, application, api);
  }
}
