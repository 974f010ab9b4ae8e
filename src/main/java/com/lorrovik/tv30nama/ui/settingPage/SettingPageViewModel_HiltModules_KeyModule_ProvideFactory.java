/*
 * Provides SettingPageViewModel's key-set string through a Dagger factory. Both get and provide
 * return KeyModule.provide's value after checking it is not null. create always returns the single
 * instance held by InstanceHolder, which is created lazily the first time that holder class is
 * initialised.
 */
package com.lorrovik.tv30nama.ui.settingPage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingPageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SettingPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
