/*
 * Wraps AppModule.providePlayer so the component can build a Player from the Application on
 * demand. create takes the provider, get forwards to the static method, and
 * checkNotNullFromProvides throws if the builder yields null.
 */
package com.lorrovik.tv30nama.di;

import android.app.Application;

import androidx.media3.common.Player;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unscoped, so each injection gets a new player.
 */
public final class AppModule_ProvidePlayerFactory implements Factory<Player> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvidePlayerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Player get() {
    return providePlayer(applicationProvider.get());
  }

  public static AppModule_ProvidePlayerFactory create(Provider<Application> applicationProvider) {
    return new AppModule_ProvidePlayerFactory(applicationProvider);
  }

  public static Player providePlayer(Application application) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePlayer(application));
  }
}
