/*
 * Wraps PlaygroundViewModel's key-set string in a Dagger factory. Both get and provide return
 * KeyModule.provide's value, passed through a non-null check. create always returns the single
 * instance held by InstanceHolder, which is created the first time that holder class is
 * initialised.
 */
package com.lorrovik.tv30nama.ui.playground;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaygroundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlaygroundViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlaygroundViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PlaygroundViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlaygroundViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
