/*
 * Fetches a file on the IO dispatcher into the app's cache directory, then streams it into a new
 * PackageInstaller session and commits it. downloadFile must be called from a coroutine; the
 * install runs right after the download, inside the same withContext block. Each call writes to
 * the same cache file, replacing any earlier download.
 */
package com.lorrovik.tv30nama.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.util.Log
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads a new version of the app and hands it to the PackageInstaller; the session's status
 * comes back to InstallReceiver.
 */
class ApkDownloader(private val context: Context) {

    suspend fun downloadFile(url: String) {
        withContext(Dispatchers.IO) {
            // A fixed name, so each download overwrites the last one.
            val apk = File(context.cacheDir, "update.apk")
            // use closes both streams even if the copy throws; a network or write failure
            // propagates out of downloadFile, and no install starts.
            URL(url).openStream().use { input -> apk.outputStream().use { input.copyTo(it) } }
            Log.e("ApkDownloader", "downloaded ${apk.length()} bytes")
            install(apk)
        }
    }

    private fun install(apk: File) {
        val installer = context.packageManager.packageInstaller
        // MODE_FULL_INSTALL makes the session carry a complete package rather than a partial one.
        val sessionId = installer.createSession(
            PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
        )
        // The write is opened with the file's length, and fsync flushes the bytes to disk before
        // the session is committed.
        installer.openSession(sessionId).use { session ->
            session.openWrite("update.apk", 0, apk.length()).use { out ->
                apk.inputStream().use { it.copyTo(out) }
                session.fsync(out)
            }
            // Mutable, since the installer adds the status extras that InstallReceiver reads.
            val status = PendingIntent.getBroadcast(
                context,
                sessionId,
                Intent(context, InstallReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
            // Commit returns at once; the outcome arrives later through the broadcast, whose
            // request code is the session id, so each session gets its own PendingIntent.
            session.commit(status.intentSender)
        }
    }
}
