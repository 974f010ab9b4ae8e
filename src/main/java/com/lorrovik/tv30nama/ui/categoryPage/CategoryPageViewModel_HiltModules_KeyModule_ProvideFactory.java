/*
 * Exposes the CategoryPageViewModel key string as a Dagger Factory. get and provide both return
 * KeyModule.provide after a non-null check, and create returns one shared instance.
 */
package com.lorrovik.tv30nama.ui.categoryPage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CategoryPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CategoryPageViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder builds the singleton lazily, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final CategoryPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoryPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
