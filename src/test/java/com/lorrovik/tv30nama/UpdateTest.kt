/*
 * Checks self-update. With the stub offering version 13, the APK is downloaded and handed to the
 * package installer. With the stub's default version, nothing is downloaded and no install session
 * opens. InstallReceiver either starts the confirmation activity or only logs the status.
 */
package com.lorrovik.tv30nama

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInstaller
import androidx.test.core.app.ApplicationProvider
import com.lorrovik.tv30nama.util.InstallReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import runner.AppHost

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    @get:Rule
    val app = AppHost()

    private val installer get() = app.context.packageManager.packageInstaller

    @Test
    fun aNewerVersionIsDownloadedAndInstalled() {
        app.stub.version = 13
        app.launch(MainActivity::class.java)
        // The installer of the host finishes the committed session at once, reporting to the
        // session's status receiver.
        assertTrue(app.await { ShadowLog.getLogsForTag("AppInstaller").isNotEmpty() })
        assertTrue("GET /files/update.apk" in app.stub.requests)
        // The stub's APK body is the text "update to version 13", which is 20 bytes, so the
        // downloader must log exactly that count.
        assertTrue(ShadowLog.getLogsForTag("ApkDownloader").any { it.msg == "downloaded ${"update to version 13".length} bytes" })
    }

    @Test
    fun theSameVersionIsNotDownloaded() {
        app.launch(MainActivity::class.java)
        app.awaitText("${app.stub.base}/auth/")
        // The stub answers any path that ends in updater.txt, so this repository path reaches it.
        assertTrue("GET /example-org/tv-app/main/updater.txt" in app.stub.requests)
        assertFalse("GET /files/update.apk" in app.stub.requests)
        assertTrue(installer.allSessions.isEmpty())
    }

    @Test
    fun theReceiverAsksForConfirmationOrLogsTheStatus() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val confirm = Intent("android.content.pm.action.CONFIRM_INSTALL")
        InstallReceiver().onReceive(context, Intent()
            .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION)
            .putExtra(Intent.EXTRA_INTENT, confirm))
        val started = shadowOf(context).nextStartedActivity
        assertEquals(confirm.action, started.action)
        // The receiver starts the activity from an application context, which needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        InstallReceiver().onReceive(context, Intent()
            .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE_STORAGE)
            .putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, "no space"))
        assertNull(shadowOf(context).nextStartedActivity)
        // STATUS_FAILURE_STORAGE is 6, so the log line joins the status number and the message; no
        // activity starts for a failure.
        assertTrue(ShadowLog.getLogsForTag("AppInstaller").any { it.msg == "received 6 and no space" })
    }
}
