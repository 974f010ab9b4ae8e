/*
 * Tests the main page around the home screen through AppHost: the side bar switching inner pages,
 * signing out, release notes shown once per version, and leaving with two back presses.
 */
package com.lorrovik.tv30nama

import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppHost

@RunWith(RobolectricTestRunner::class)
class MainPageTest {
    @get:Rule
    val app = AppHost()

    @Test
    fun theSideBarSwitchesTheInnerPages() {
        app.openHome()
        // Right enters the side bar; each press down opens the next page, checked by one text on
        // each.
        app.key(KeyEvent.KEYCODE_DPAD_RIGHT)
        app.key(KeyEvent.KEYCODE_DPAD_DOWN)
        app.awaitText("جستجو کنید...")
        app.key(KeyEvent.KEYCODE_DPAD_DOWN)
        app.awaitText("ژانر ها")
        app.key(KeyEvent.KEYCODE_DPAD_DOWN)
        app.awaitText("نسخه برنامه")
        app.click("خانه")
        app.awaitText("Northern Lights")
    }

    @Test
    fun signingOutForgetsTheSession() {
        app.openHome()
        app.key(KeyEvent.KEYCODE_DPAD_RIGHT)
        app.click("خروج")
        app.awaitText("${app.stub.base}/auth/")
        assertNull(app.prefs.getString("session", null))
    }

    @Test
    fun theReleaseNotesShowOnceAfterAnUpgrade() {
        app.signIn()
        // Removing the stored version makes the next launch show the release notes.
        app.prefs.edit().remove("version").commit()
        app.launch(MainActivity::class.java)
        app.awaitText("Faster search")
        app.key(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(app.await(2) { "Faster search" !in app.texts() })
        // Closing them stores version 12, so they stay hidden after that.
        assertEquals(12, app.prefs.getInt("version", 0))
    }

    @Test
    fun theReleaseNotesAreNotShownAgain() {
        app.openHome()
        app.advance(3000)
        // With a version already stored, no request for the latest release is made.
        assertFalse(app.stub.requests.any { it.endsWith("/releases/latest") })
        assertFalse("Faster search" in app.texts())
    }

    @Test
    fun backTwiceLeavesTheApp() {
        app.openHome()
        // The first back press does not finish the activity; the second does.
        app.key(KeyEvent.KEYCODE_BACK)
        assertFalse(app.activity.isFinishing)
        app.key(KeyEvent.KEYCODE_BACK)
        assertTrue(app.activity.isFinishing)
    }
}
