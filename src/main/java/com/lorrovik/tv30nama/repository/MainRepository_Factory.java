/*
 * Supplies MainRepository objects to Dagger. The factory keeps a Provider of ApiHelper, and each
 * get call takes an ApiHelper from it and passes it to newInstance, which calls the repository
 * constructor.
 */
package com.lorrovik.tv30nama.repository;

import com.lorrovik.tv30nama.api.ApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainRepository_Factory implements Factory<MainRepository> {
  private final Provider<ApiHelper> apiHelperProvider;

  public MainRepository_Factory(Provider<ApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public MainRepository get() {
    // Every get builds a new MainRepository, so any reuse or scoping has to be arranged outside
    // this factory.
    return newInstance(apiHelperProvider.get());
  }

  public static MainRepository_Factory create(Provider<ApiHelper> apiHelperProvider) {
    return new MainRepository_Factory(apiHelperProvider);
  }

  public static MainRepository newInstance(ApiHelper apiHelper) {
    return new MainRepository(apiHelper);
  }
}
