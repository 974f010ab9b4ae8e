/*
 * Builds ArchivePageViewModel objects from a SavedStateHandle and an Api. Each comes from its own
 * Provider when get runs, not when the factory is created. create wraps the providers once, and
 * newInstance calls the constructor directly for callers that already hold both values.
 */
package com.lorrovik.tv30nama.ui.archivePage;

import androidx.lifecycle.SavedStateHandle;

import com.lorrovik.tv30nama.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArchivePageViewModel_Factory implements Factory<ArchivePageViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Api> apiProvider;

  public ArchivePageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Api> apiProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ArchivePageViewModel get() {
    // Both providers are queried on every call, in constructor order (handle first, then Api), and
    // a new view model is returned each time.
    return newInstance(savedStateHandleProvider.get(), apiProvider.get());
  }

  public static ArchivePageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Api> apiProvider) {
    return new ArchivePageViewModel_Factory(savedStateHandleProvider, apiProvider);
  }

  public static ArchivePageViewModel newInstance(SavedStateHandle savedStateHandle, Api api) {
    return new ArchivePageViewModel(savedStateHandle, api);
  }
}
