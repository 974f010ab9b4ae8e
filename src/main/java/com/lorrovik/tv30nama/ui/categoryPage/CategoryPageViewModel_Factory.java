/*
 * Creates CategoryPageViewModel objects from three providers: SavedStateHandle, DataStore and Api.
 * The constructor stores the providers, and each get resolves all three and passes them to
 * newInstance. Because newInstance calls the constructor directly, callers that already hold the
 * three values can skip the providers.
 */
package com.lorrovik.tv30nama.ui.categoryPage;

import androidx.lifecycle.SavedStateHandle;

import com.lorrovik.tv30nama.api.Api;
import com.lorrovik.tv30nama.util.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryPageViewModel_Factory implements Factory<CategoryPageViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<Api> apiProvider;

  public CategoryPageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStore> dataStoreProvider, Provider<Api> apiProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public CategoryPageViewModel get() {
    // The providers are queried in constructor parameter order (handle, DataStore, then Api), and
    // a new view model is built on every call.
    return newInstance(savedStateHandleProvider.get(), dataStoreProvider.get(), apiProvider.get());
  }

  public static CategoryPageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<DataStore> dataStoreProvider,
      Provider<Api> apiProvider) {
    return new CategoryPageViewModel_Factory(savedStateHandleProvider, dataStoreProvider, apiProvider);
  }

  public static CategoryPageViewModel newInstance(SavedStateHandle savedStateHandle,
      DataStore dataStore, Api api) {
    return new CategoryPageViewModel(savedStateHandle, dataStore, api);
  }
}
