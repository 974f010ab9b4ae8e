/*
 * Turns SearchPageViewModel's key-set string into a Dagger factory. Both get and provide return
 * KeyModule.provide's value after a non-null check. create returns one shared instance, which
 * InstanceHolder builds lazily the first time it is initialised.
 */
package com.lorrovik.tv30nama.ui.searchPage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SearchPageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SearchPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
