/*
 * Supplies HeroViewModel objects, whose only dependency is a DataStore. get pulls a DataStore from
 * the stored provider and hands it to newInstance, which calls the constructor.
 */
package com.lorrovik.tv30nama.ui.homePage;

import com.lorrovik.tv30nama.util.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeroViewModel_Factory implements Factory<HeroViewModel> {
  private final Provider<DataStore> dataStoreProvider;

  public HeroViewModel_Factory(Provider<DataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public HeroViewModel get() {
    // The provider is consulted on each call, and a new HeroViewModel is returned every time.
    return newInstance(dataStoreProvider.get());
  }

  public static HeroViewModel_Factory create(Provider<DataStore> dataStoreProvider) {
    return new HeroViewModel_Factory(dataStoreProvider);
  }

  public static HeroViewModel newInstance(DataStore dataStore) {
    return new HeroViewModel(dataStore);
  }
}
