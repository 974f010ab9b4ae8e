/*
 * Registers SearchPageViewModel with Hilt's view model lookup. BindsModule places the view model
 * into the map keyed by its class name, and KeyModule adds that same name to the key set.
 */
package com.lorrovik.tv30nama.ui.searchPage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchPageViewModel_HiltModules {
  private SearchPageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lorrovik.tv30nama.ui.searchPage.SearchPageViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SearchPageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorrovik.tv30nama.ui.searchPage.SearchPageViewModel";
    }
  }
}
