/*
 * Registers CategoryPageViewModel with Hilt's view-model lookup. BindsModule maps the class name
 * to the ViewModel binding, and KeyModule contributes the same name to the key set, so the two
 * literals must match.
 */
package com.lorrovik.tv30nama.ui.categoryPage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CategoryPageViewModel_HiltModules {
  private CategoryPageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key equal to the string in KeyModule.provide when renaming or moving the class.
     */
    @Binds
    @IntoMap
    @StringKey("com.lorrovik.tv30nama.ui.categoryPage.CategoryPageViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CategoryPageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorrovik.tv30nama.ui.categoryPage.CategoryPageViewModel";
    }
  }
}
