package com.lorrovik.tv30nama;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A collection of {@link dagger.Module Modules} for
 * {@link com.lorrovik.tv30nama.StoreModel}.
 */
public final class StoreModel_HiltModules {
  private StoreModel_HiltModules() {
  }

  /**
   * {@link StoreModel}'s key to its {@link ViewModel} class.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the StoreModel class name to the set of ViewModel keys this app knows.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorrovik.tv30nama.StoreModel";
    }
  }

  /**
   * Installs {@link StoreModel}'s Binds methods.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string from KeyModule.provide; if the two differ, the ViewModel
     * is never found by its key.
     */
    @Binds
    @IntoMap
    @StringKey("com.lorrovik.tv30nama.StoreModel")
    @HiltViewModelMap
    public abstract ViewModel binds(StoreModel vm);
  }
}
