/*
 * Supplies PlaygroundViewModel instances for Dagger. The view model takes no dependencies, so
 * create returns one shared, stateless factory and each get builds a new view model.
 */
package com.lorrovik.tv30nama.ui.playground;

import dagger.internal.Factory;

public final class PlaygroundViewModel_Factory implements Factory<PlaygroundViewModel> {
  @Override
  public PlaygroundViewModel get() {
    return newInstance();
  }

  public static PlaygroundViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlaygroundViewModel newInstance() {
    return new PlaygroundViewModel();
  }

  private static final class InstanceHolder {
    private static final PlaygroundViewModel_Factory INSTANCE = new PlaygroundViewModel_Factory();
  }
}
