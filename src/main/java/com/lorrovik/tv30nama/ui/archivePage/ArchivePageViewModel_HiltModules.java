/*
 * Registers ArchivePageViewModel with Hilt's view-model lookup through two Dagger modules that
 * share one key string. BindsModule puts the view model into the map of ViewModel bindings under
 * its fully qualified class name, and KeyModule adds the same name to the key set.
 */
package com.lorrovik.tv30nama.ui.archivePage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ArchivePageViewModel_HiltModules {
  private ArchivePageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string returned by KeyModule.provide must stay identical, including
     * after a rename or move.
     */
    @Binds
    @IntoMap
    @StringKey("com.lorrovik.tv30nama.ui.archivePage.ArchivePageViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ArchivePageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorrovik.tv30nama.ui.archivePage.ArchivePageViewModel";
    }
  }
}
