/*
 * Registers HomePageViewModel with Hilt's view-model lookup. BindsModule places it in the
 * ViewModel map under its fully qualified name, and KeyModule puts the same name in the key set.
 */
package com.lorrovik.tv30nama.ui.homePage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomePageViewModel_HiltModules {
  private HomePageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string from KeyModule.provide must stay identical.
     */
    @Binds
    @IntoMap
    @StringKey("com.lorrovik.tv30nama.ui.homePage.HomePageViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HomePageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorrovik.tv30nama.ui.homePage.HomePageViewModel";
    }
  }
}
