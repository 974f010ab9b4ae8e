/*
 * Launches MainActivity with the "play_ground" route extra and checks that the sample sentence
 * appears at least twice on that page.
 */
package com.lorrovik.tv30nama

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppHost

@RunWith(RobolectricTestRunner::class)
class PlaygroundTest {
    @get:Rule
    val app = AppHost()

    @Test
    fun thePlaygroundRouteShowsTheTextSamples() {
        app.launch(MainActivity::class.java) { putExtra("route", "play_ground") }
        app.awaitText("H1")
        assertTrue(app.texts().count { it == "The quick brown fox jumps over the lazy dog" } >= 2)
    }
}
