/*
 * Exposes the HeroViewModel key string as a Dagger Factory. get and provide both return
 * KeyModule.provide after a non-null check, and create always returns the same instance.
 */
package com.lorrovik.tv30nama.ui.homePage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HeroViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HeroViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The singleton is created lazily, when create first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final HeroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HeroViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
