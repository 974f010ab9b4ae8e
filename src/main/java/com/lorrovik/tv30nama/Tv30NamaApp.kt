package com.lorrovik.tv30nama

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * Hilt needs this annotation on the Application to generate the app-level injection container.
 */
@HiltAndroidApp
class Tv30NamaApp : Application()
