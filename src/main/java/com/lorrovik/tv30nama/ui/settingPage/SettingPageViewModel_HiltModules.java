/*
 * Registers SettingPageViewModel with Hilt's view model lookup. BindsModule maps the view model
 * under its class name, and KeyModule contributes the identical name to the key set of registered
 * view models.
 */
package com.lorrovik.tv30nama.ui.settingPage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingPageViewModel_HiltModules {
  private SettingPageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lorrovik.tv30nama.ui.settingPage.SettingPageViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SettingPageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorrovik.tv30nama.ui.settingPage.SettingPageViewModel";
    }
  }
}
