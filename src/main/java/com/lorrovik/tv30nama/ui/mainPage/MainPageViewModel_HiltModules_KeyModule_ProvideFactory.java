/*
 * Exposes MainPageViewModel's key-set string as a Dagger factory. Both get and provide return
 * KeyModule.provide's value after a non-null check. create hands back one shared instance, which
 * InstanceHolder builds the first time it is initialised.
 */
package com.lorrovik.tv30nama.ui.mainPage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MainPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MainPageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MainPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
