/*
 * Owns the app-wide component and injects the application into it at start-up. The component is
 * built only when generatedComponent is first called, which onCreate does before anything else.
 * Later callers get that same component through componentManager.
 */
package com.lorrovik.tv30nama;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's Gradle plugin would generate for {@link Tv30NamaApp}: it builds the app's
 * Dagger component (generated from Tv30NamaApp_HiltComponents) and injects the app.
 */
public abstract class Hilt_Tv30NamaApp extends Application implements GeneratedComponentManagerHolder {
  /**
   * The supplier gives the component this application as its context module, so bindings that ask
   * for the Application or its Context receive this instance.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerTv30NamaApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_Tv30NamaApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Injection runs before Application.onCreate, so a subclass that calls super first already has
   * its fields set.
   */
  @CallSuper
  @Override
  public void onCreate() {
    ((Tv30NamaApp_GeneratedInjector) generatedComponent()).injectTv30NamaApp(UnsafeCasts.<Tv30NamaApp>unsafeCast(this));
    super.onCreate();
  }
}
