/*
 * Playback tests through AppHost against the stub server. grantStream lets the stub serve streams;
 * the tests then check resume position, subtitle cues, the quality in the playlist path, progress
 * reporting, audio language choice, episode buttons, and the VideoPlayerProgram entry with and
 * without a session. player is the first PlayerView's player, or null before one exists. requested
 * waits until any GET in the whole log starts with the path.
 */
package com.lorrovik.tv30nama

import android.view.KeyEvent
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppHost

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    @get:Rule
    val app = AppHost()

    private val player: Player? get() = app.views().filterIsInstance<PlayerView>().firstOrNull()?.player

    private fun requested(path: String) = app.await { app.stub.requests.any { it.startsWith("GET $path") } }

    @Test
    fun aSubscriberWatchesTheChosenQualityFromWhereTheyLeft() {
        app.stub.grantStream()
        app.stub.watched[103] = mapOf("post_id" to 103, "file_id" to 1103, "time" to 40, "duration" to 120)
        // The stored quality picks the playlist; the path segment is the string's hashCode as
        // unsigned, as computed below.
        app.prefs.edit().putString("quality", "1080").commit()
        app.openHome()
        app.click("Paper Kites")
        app.awaitText("Reza Amini")
        app.click("Play Video")
        // The cue of 40 s to 43.5 s, in both languages, as playback resumes at 40 s
        app.awaitText("Subtitle 1103 line 11")
        assertTrue(app.texts().containsAll(listOf("Paper Kites 2023", "زیرنویس 1103 شماره 11")))
        // The position lies inside the 40 s to 43.5 s cue window.
        assertTrue(player!!.currentPosition in 40_000L..43_500L)
        assertTrue(requested("/media/1103/${"1080".hashCode().toUInt()}/default/master.m3u8"))
        // Progress at 45 s of playback reaches the server
        assertTrue(app.await { app.stub.watched[103]?.get("time") == 45 })
        // The controls hide while playing; the first press brings them back
        assertTrue(app.await { "کیفیت" !in app.texts() })
        // The first centre press only shows the controls again, so the click after it can reach
        // the quality button.
        app.key(KeyEvent.KEYCODE_DPAD_CENTER)
        app.click("کیفیت")
        val texts = app.texts()
        // The texts after the language header are exactly the two audio languages, so they must be
        // the last texts on screen.
        assertEquals(listOf("Persian", "English"), texts.subList(texts.indexOf("زبان") + 1, texts.size))
        app.click("English")
        // This machine's player has no audio decoder; it is told the language to play
        assertEquals(listOf("en"), player!!.trackSelectionParameters.preferredAudioLanguages)
    }

    @Test
    fun theEpisodeButtonsGoToTheNextAndThePreviousSeason() {
        app.stub.grantStream()
        app.stub.watched[201] = mapOf("post_id" to 201, "file_id" to 2013, "time" to 40, "duration" to 600)
        app.openHome()
        app.click("River Town")
        app.awaitText("S1E3")
        app.click("Play Video")
        // requested scans the whole request log, so each check shows only that the path was
        // fetched at some point.
        assertTrue(requested("/media/2013/"))
        app.click("قسمت بعدی")
        assertTrue(requested("/media/2021/"))
        app.click("قسمت قبلی")
        assertTrue(requested("/media/2011/"))
    }

    @Test
    fun theProgramAsksForTheSignInWithoutSession() {
        // No session is stored, so the program asks for sign-in and makes no stream request.
        app.launch(VideoPlayerProgram::class.java) { putExtra("id", "103") }
        app.awaitText("برای تماشا از داخل اپلیکیشن وارد حساب کاربری خود شوید.")
        assertTrue(app.stub.requests.none { "stream" in it })
    }

    @Test
    fun theProgramPlaysTheTitleWithTheStoredSession() {
        app.stub.grantStream()
        app.signIn()
        // The program reads the server endpoint from prefs.
        app.prefs.edit().putString("endpoint", app.stub.base).commit()
        // The stream's playlist fails until the player gives up once; it then loads it again
        app.stub.fail("/master.m3u8", 4, 503)
        app.launch(VideoPlayerProgram::class.java) { putExtra("id", "103") }
        app.awaitText("Paper Kites 2023")
        assertTrue(app.await { player?.isPlaying == true })
    }
}
