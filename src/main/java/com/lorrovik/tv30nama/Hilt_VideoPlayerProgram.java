/*
 * Gives VideoPlayerProgram its injection and view model factory in the same way as the main
 * activity's base. A context listener set in the constructor calls inject. inject casts the
 * activity component to the program's injector and passes the activity to it once.
 */
package com.lorrovik.tv30nama;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's Gradle plugin would generate for {@link VideoPlayerProgram}: the activity is injected
 * from its ActivityC as soon as it has a context, and its view models come from Hilt's factory.
 */
public abstract class Hilt_VideoPlayerProgram extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Null until componentManager is first called. It is checked once outside and once inside the
   * lock, so only one manager is ever created.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_VideoPlayerProgram() {
    super();
    // ComponentActivity fires this listener from its onCreate, so fields are injected before any
    // subclass code that follows super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((VideoPlayerProgram_GeneratedInjector) generatedComponent()).injectVideoPlayerProgram(UnsafeCasts.<VideoPlayerProgram>unsafeCast(this));
    }
  }

  /**
   * View models are made by Hilt's factory, which falls back on the default factory passed in.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
