/*
 * Supplies KeyModule's StoreModel key string as a Dagger Factory, and create hands out one shared
 * stateless instance.
 */
package com.lorrovik.tv30nama;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the {@link String} key contributed by
 * {@link StoreModel_HiltModules.KeyModule}.
 */
public final class StoreModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StoreModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on first use, so the single instance is made lazily and only
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of returning null if KeyModule.provide yields null.
    return Preconditions.checkNotNullFromProvides(StoreModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StoreModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoreModel_HiltModules_KeyModule_ProvideFactory();
  }
}
