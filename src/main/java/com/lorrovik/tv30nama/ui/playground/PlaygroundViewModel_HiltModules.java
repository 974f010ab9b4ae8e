/*
 * Registers PlaygroundViewModel with Hilt's view model lookup. BindsModule maps the view model
 * under its class name, and KeyModule adds that same name to the key set that lists registered
 * view models.
 */
package com.lorrovik.tv30nama.ui.playground;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlaygroundViewModel_HiltModules {
  private PlaygroundViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lorrovik.tv30nama.ui.playground.PlaygroundViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PlaygroundViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorrovik.tv30nama.ui.playground.PlaygroundViewModel";
    }
  }
}
