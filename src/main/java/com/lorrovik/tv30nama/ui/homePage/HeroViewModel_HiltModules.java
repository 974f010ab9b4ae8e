/*
 * Registers HeroViewModel with Hilt's view-model lookup. BindsModule places it in the ViewModel
 * map under its fully qualified name, and KeyModule adds that same name to the key set.
 */
package com.lorrovik.tv30nama.ui.homePage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HeroViewModel_HiltModules {
  private HeroViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string returned by KeyModule.provide exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.lorrovik.tv30nama.ui.homePage.HeroViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HeroViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorrovik.tv30nama.ui.homePage.HeroViewModel";
    }
  }
}
