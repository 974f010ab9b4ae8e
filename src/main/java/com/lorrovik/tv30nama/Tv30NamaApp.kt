/*
 * Application class marked so Hilt generates and attaches its injection components.
 */
package com.lorrovik.tv30nama

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class Tv30NamaApp : Hilt_Tv30NamaApp()
