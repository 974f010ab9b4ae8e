/*
 * Registers VideoPlayerViewModel with Hilt in two parts: BindsModule files it in the ViewModel map
 * under its class name, and KeyModule adds that same name to the key set.
 */
package com.lorrovik.tv30nama.ui.videoPlayer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideoPlayerViewModel_HiltModules {
  private VideoPlayerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string KeyModule returns, since both entries name the same view
     * model.
     */
    @Binds
    @IntoMap
    @StringKey("com.lorrovik.tv30nama.ui.videoPlayer.VideoPlayerViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(VideoPlayerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorrovik.tv30nama.ui.videoPlayer.VideoPlayerViewModel";
    }
  }
}
