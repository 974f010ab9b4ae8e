/*
 * Supplies the single-page view model's key string; get() and provide() both return
 * KeyModule.provide() after a null check.
 */
package com.lorrovik.tv30nama.ui.singlePage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SinglePageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SinglePageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SinglePageViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on first use, so the one shared factory is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final SinglePageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SinglePageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
