/*
 * Registers MainPageViewModel with Hilt's view model lookup. BindsModule puts the view model into
 * the map under its class name, and KeyModule contributes the same name to the key set.
 */
package com.lorrovik.tv30nama.ui.mainPage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainPageViewModel_HiltModules {
  private MainPageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lorrovik.tv30nama.ui.mainPage.MainPageViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MainPageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorrovik.tv30nama.ui.mainPage.MainPageViewModel";
    }
  }
}
