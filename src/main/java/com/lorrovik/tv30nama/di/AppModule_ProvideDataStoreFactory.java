/*
 * Dagger factory that supplies the DataStore from AppModule.provideDataStore. It takes no inputs,
 * so every caller shares one stateless factory instance.
 */
package com.lorrovik.tv30nama.di;

import com.lorrovik.tv30nama.util.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDataStoreFactory implements Factory<DataStore> {
  @Override
  public DataStore get() {
    return provideDataStore();
  }

  public static AppModule_ProvideDataStoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataStore provideDataStore() {
    // Each call asks AppModule again, and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDataStore());
  }

  /**
   * Holder idiom: the single instance is created when the JVM first initializes this class, on the
   * first create() call.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideDataStoreFactory INSTANCE = new AppModule_ProvideDataStoreFactory();
  }
}
