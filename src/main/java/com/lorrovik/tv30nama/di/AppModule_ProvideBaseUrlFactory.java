/*
 * Feeds the Application from its provider into AppModule.provideBaseUrl on every get and caches
 * nothing, so preferences are read again on each call. create builds the factory from that
 * provider.
 */
package com.lorrovik.tv30nama.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The String that AppModule_ProvideRetrofitFactory takes as its base URL.
 */
public final class AppModule_ProvideBaseUrlFactory implements Factory<String> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideBaseUrlFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    return provideBaseUrl(applicationProvider.get());
  }

  public static AppModule_ProvideBaseUrlFactory create(Provider<Application> applicationProvider) {
    return new AppModule_ProvideBaseUrlFactory(applicationProvider);
  }

  public static String provideBaseUrl(Application application) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBaseUrl(application));
  }
}
