/*
 * Exposes the ArchivePageViewModel key string as a Dagger Factory. Both get and the static provide
 * return KeyModule.provide after a non-null check, and create returns one shared instance.
 */
package com.lorrovik.tv30nama.ui.archivePage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArchivePageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ArchivePageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ArchivePageViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building the single instance until create first reads it, relying on
   * the JVM's lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final ArchivePageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArchivePageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
