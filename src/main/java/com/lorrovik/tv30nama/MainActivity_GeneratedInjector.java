/*
 * Hilt_MainActivity.inject casts the activity component to this type to inject the activity.
 */
package com.lorrovik.tv30nama;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
