/*
 * Dagger factory that hands out the OkHttpClient built by AppModule.provideOkHttpClient. Since it
 * needs no dependencies, it is served as one shared factory instance.
 */
package com.lorrovik.tv30nama.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public static AppModule_ProvideOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    // Each call invokes AppModule anew and rejects a null result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkHttpClient());
  }

  /**
   * Initialized lazily by class loading on the first create().
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideOkHttpClientFactory INSTANCE = new AppModule_ProvideOkHttpClientFactory();
  }
}
