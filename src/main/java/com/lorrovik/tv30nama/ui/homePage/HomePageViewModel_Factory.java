/*
 * Builds HomePageViewModel objects, the view model with the most dependencies shown here. The
 * factory holds five providers: SavedStateHandle, MainRepository, Api, DataStore and Application.
 * The constructor stores them, and get resolves each one and passes the values to newInstance,
 * which calls the view model constructor. The MainRepository provider can be backed by
 * MainRepository_Factory, which in turn needs an ApiHelper.
 */
package com.lorrovik.tv30nama.ui.homePage;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.lorrovik.tv30nama.api.Api;
import com.lorrovik.tv30nama.repository.MainRepository;
import com.lorrovik.tv30nama.util.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePageViewModel_Factory implements Factory<HomePageViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<Api> apiProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The parameter order here must match the order create passes its arguments in, since all five
   * are Provider types distinguished only by type argument.
   */
  public HomePageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<Api> apiProvider,
      Provider<DataStore> dataStoreProvider, Provider<Application> applicationProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.apiProvider = apiProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomePageViewModel get() {
    // All five providers are queried on every call, in constructor order. A provider that builds
    // new objects, such as a MainRepository factory, therefore yields a fresh dependency for each
    // view model.
    return newInstance(savedStateHandleProvider.get(), mainRepositoryProvider.get(), apiProvider.get(), dataStoreProvider.get(), applicationProvider.get());
  }

  public static HomePageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<Api> apiProvider,
      Provider<DataStore> dataStoreProvider, Provider<Application> applicationProvider) {
    return new HomePageViewModel_Factory(savedStateHandleProvider, mainRepositoryProvider, apiProvider, dataStoreProvider, applicationProvider);
  }

  /**
   * Callers that already have the five values can build the view model directly here, skipping the
   * providers.
   */
  public static HomePageViewModel newInstance(SavedStateHandle savedStateHandle,
      MainRepository mainRepository, Api api, DataStore dataStore, Application application) {
    return new HomePageViewModel(savedStateHandle, mainRepository, api, dataStore, application);
  }
}
