/*
 * Builds SplashScreenViewModel objects: the four providers kept from construction are each queried
 * on every get() call, and their values flow through newInstance into the view model's
 * constructor. create() is equivalent to the constructor, while newInstance serves callers that
 * already hold a Player, Application, DataStore and Api.
 */
package com.lorrovik.tv30nama.ui.splashPage;

import android.app.Application;

import androidx.media3.common.Player;

import com.lorrovik.tv30nama.api.Api;
import com.lorrovik.tv30nama.util.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashScreenViewModel_Factory implements Factory<SplashScreenViewModel> {
  private final Provider<Player> playerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<Api> apiProvider;

  public SplashScreenViewModel_Factory(Provider<Player> playerProvider,
      Provider<Application> applicationProvider, Provider<DataStore> dataStoreProvider,
      Provider<Api> apiProvider) {
    this.playerProvider = playerProvider;
    this.applicationProvider = applicationProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SplashScreenViewModel get() {
    // Every call builds a new view model and nothing is cached, so whether the Player or Api is
    // shared depends only on how those providers are bound.
    return newInstance(playerProvider.get(), applicationProvider.get(), dataStoreProvider.get(), apiProvider.get());
  }

  public static SplashScreenViewModel_Factory create(Provider<Player> playerProvider,
      Provider<Application> applicationProvider, Provider<DataStore> dataStoreProvider,
      Provider<Api> apiProvider) {
    return new SplashScreenViewModel_Factory(playerProvider, applicationProvider, dataStoreProvider, apiProvider);
  }

  public static SplashScreenViewModel newInstance(Player player, Application application,
      DataStore dataStore, Api api) {
    return new SplashScreenViewModel(player, application, dataStore, api);
  }
}
