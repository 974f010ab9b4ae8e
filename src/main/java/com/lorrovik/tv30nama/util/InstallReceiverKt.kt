package com.lorrovik.tv30nama.util

/**
 * Log tag shared across this package, including the else branch of InstallReceiver.
 */
internal const val TAG: String = "AppInstaller"
