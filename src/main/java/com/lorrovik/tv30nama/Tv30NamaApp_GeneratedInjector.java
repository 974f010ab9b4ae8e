/*
 * Declares an interface whose one method takes a Tv30NamaApp instance.
 */
package com.lorrovik.tv30nama;

public interface Tv30NamaApp_GeneratedInjector {
  void injectTv30NamaApp(Tv30NamaApp tv30NamaApp);
}
