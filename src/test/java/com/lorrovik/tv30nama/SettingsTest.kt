/*
 * Checks the settings page's user card for a signed-in user and for a guest. The guest path gets
 * past the login page through guest entry and ends back on that page.
 */
package com.lorrovik.tv30nama

import android.view.KeyEvent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppHost

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val app = AppHost()

    /**
     * Reaches settings with one right press and three down presses, then waits for the version
     * label, so it depends on where focus starts and on the order of the items it passes.
     */
    private fun openSettings() {
        app.key(KeyEvent.KEYCODE_DPAD_RIGHT)
        repeat(3) { app.key(KeyEvent.KEYCODE_DPAD_DOWN) }
        app.awaitText("نسخه برنامه")
    }

    @Test
    fun theUserCardShowsTheSignedInUser() {
        app.openHome()
        openSettings()
        app.awaitText("Sara Test")
        assertTrue(app.texts().containsAll(listOf("قرمز", "روز های مانده:", "1405/10/22", "v0.1.11")))
    }

    @Test
    fun aGuestSeesTheGuestCard() {
        app.prefs.edit().putInt("version", 12).commit()
        app.launch(MainActivity::class.java)
        app.awaitText("${app.stub.base}/auth/")
        app.click("ورود به عنوان مهمان")
        app.awaitText("Northern Lights")
        openSettings()
        app.awaitText("مهمان")
        // The stub's user answer for a guest has no user_expire, so the remaining-days label must
        // be absent.
        assertFalse("روز های مانده:" in app.texts())
        app.click("ورود")
        app.awaitText("${app.stub.base}/auth/")
    }
}
