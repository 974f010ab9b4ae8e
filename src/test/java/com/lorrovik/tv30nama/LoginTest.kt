/*
 * Tests the QR sign-in page of MainActivity through AppHost and its stub. Each test starts with no
 * session and reads the auth URL off the screen, then checks whether a session was saved in prefs.
 * url() returns the first text starting with the stub's auth path and throws if none shows.
 */
package com.lorrovik.tv30nama

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppHost

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val app = AppHost()

    private fun url() = app.texts().first { it.startsWith("${app.stub.base}/auth/") }

    @Test
    fun theApprovedQrCodeSignsIn() {
        // The first poll fails; the next ones go on
        app.stub.fail("/action/qrlogin_login", 2)
        app.launch(MainActivity::class.java)
        app.awaitText("${app.stub.base}/auth/")
        // Collects content descriptions, so the QR code's description must carry the shown URL.
        val qr = app.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription) }.flatten()
        assertTrue(url() in qr)
        app.openShownUrl()
        app.awaitText("Northern Lights")
        assertNotNull(app.prefs.getString("session", null))
        // The release notes show after sign-in; the centre press closes them, then the side bar
        // leads to the profile.
        app.awaitText("Faster search")
        app.key(KeyEvent.KEYCODE_DPAD_CENTER)
        app.key(KeyEvent.KEYCODE_DPAD_RIGHT)
        repeat(3) { app.key(KeyEvent.KEYCODE_DPAD_DOWN) }
        app.awaitText("Sara Test")
    }

    @Test
    fun theCodeIsPolledUntilApproved() {
        app.launch(MainActivity::class.java)
        app.awaitText("${app.stub.base}/auth/")
        // Six seconds of waiting yields at least two polls, and with no approval the URL stays and
        // no session is stored.
        app.advance(6000)
        assertTrue(app.stub.requests.count { it.startsWith("POST /action/qrlogin_login") } >= 2)
        assertTrue(url() in app.texts())
        assertNull(app.prefs.getString("session", null))
    }

    @Test
    fun aGuestEntersWithoutSession() {
        app.launch(MainActivity::class.java)
        app.awaitText("${app.stub.base}/auth/")
        // The guest button sits below; entering as a guest leaves no session, no play button and
        // one sign-in button.
        app.key(KeyEvent.KEYCODE_DPAD_DOWN)
        app.key(KeyEvent.KEYCODE_DPAD_CENTER)
        app.awaitText("Northern Lights")
        assertNull(app.prefs.getString("session", null))
        assertFalse("تماشای آنلاین" in app.texts())
        assertEquals(1, app.texts().count { it == "ورود" })
    }
}
