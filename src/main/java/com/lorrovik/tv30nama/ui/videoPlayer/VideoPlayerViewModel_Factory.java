/*
 * Builds VideoPlayerViewModel objects: the four providers kept from construction are each queried
 * on every get() call, and their values flow through newInstance into the view model's
 * constructor. create() matches the constructor, while newInstance serves callers already holding
 * a Player, Api, Application and DataStore.
 */
package com.lorrovik.tv30nama.ui.videoPlayer;

import android.app.Application;

import androidx.media3.common.Player;

import com.lorrovik.tv30nama.api.Api;
import com.lorrovik.tv30nama.util.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPlayerViewModel_Factory implements Factory<VideoPlayerViewModel> {
  private final Provider<Player> playerProvider;

  private final Provider<Api> apiProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DataStore> dataStoreProvider;

  public VideoPlayerViewModel_Factory(Provider<Player> playerProvider, Provider<Api> apiProvider,
      Provider<Application> applicationProvider, Provider<DataStore> dataStoreProvider) {
    this.playerProvider = playerProvider;
    this.apiProvider = apiProvider;
    this.applicationProvider = applicationProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public VideoPlayerViewModel get() {
    // Every call builds a new view model and nothing is cached, so whether the Player is shared
    // with other screens depends only on how its provider is bound.
    return newInstance(playerProvider.get(), apiProvider.get(), applicationProvider.get(), dataStoreProvider.get());
  }

  public static VideoPlayerViewModel_Factory create(Provider<Player> playerProvider,
      Provider<Api> apiProvider, Provider<Application> applicationProvider,
      Provider<DataStore> dataStoreProvider) {
    return new VideoPlayerViewModel_Factory(playerProvider, apiProvider, applicationProvider, dataStoreProvider);
  }

  public static VideoPlayerViewModel newInstance(Player player, Api api, Application application,
      DataStore dataStore) {
    return new VideoPlayerViewModel(player, api, application, dataStore);
  }
}
