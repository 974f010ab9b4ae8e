/*
 * Robolectric tests drive the category page through AppHost with D-pad keys and clicks, against
 * its stub server. openCategories reaches the page from home: right into the side bar, then down
 * twice. The checks read the on-screen texts, filtered to the stub's English card titles, and the
 * request log, filtered to archive calls.
 */
package com.lorrovik.tv30nama

import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppHost

@RunWith(RobolectricTestRunner::class)
class CategoryArchiveTest {
    @get:Rule
    val app = AppHost()

    /**
     * shownCards keeps these titles in on-screen order, so the tests compare order as well as
     * content.
     */
    private val cards = listOf("Northern Lights", "The Last Harbor", "Paper Kites", "Silent Orbit", "River Town", "The Glass Key", "Sky Blade")

    private fun openCategories() {
        app.openHome()
        app.key(KeyEvent.KEYCODE_DPAD_RIGHT)
        app.key(KeyEvent.KEYCODE_DPAD_DOWN)
        app.key(KeyEvent.KEYCODE_DPAD_DOWN)
        app.awaitText("ژانر ها")
    }

    private fun shownCards() = app.texts().filter { it in cards }

    private fun archiveRequests() = app.stub.requests.filter { it.startsWith("POST /action/archive") }

    @Test
    fun aCategoryOpensItsArchiveAndFocusComesBackToIt() {
        openCategories()
        assertTrue(app.texts().containsAll(listOf("تازه ها", "فیلم ها", "سریال ها", "اکشن", "کمدی", "علمی تخیلی")))
        app.click("فیلم ها")
        // The category title becoming the first text on screen shows the archive page is open.
        assertTrue(app.await { app.texts().first() == "فیلم ها" })
        assertEquals(listOf("Northern Lights", "The Last Harbor", "Paper Kites", "Silent Orbit"), shownCards())
        app.key(KeyEvent.KEYCODE_BACK)
        // Back returns focus to the tile that opened the archive.
        assertTrue(app.await { "فیلم ها" in app.focusedTexts() })
    }

    @Test
    fun aFailedFirstLoadIsTriedAgainAndAPostWithoutEnglishTitleShows() {
        // Post 103 gets only a local title, so it shows under a name outside cards; the expected
        // list below lacks Paper Kites for that reason.
        app.stub.edits[103] = { it["title"] = mapOf("local" to "بادبادک های کاغذی") }
        openCategories()
        // The stub fails archive requests as set here, so cards appearing at all shows the page
        // asks again.
        app.stub.fail("/action/archive", 1, 200)
        app.click("فیلم ها")
        assertTrue(app.await { shownCards() == listOf("Northern Lights", "The Last Harbor", "Silent Orbit") })
    }

    @Test
    fun eachSortOrderAsksTheServerForItsKey() {
        openCategories()
        app.click("تازه ها")
        assertTrue(app.await { shownCards().size == 6 })
        val keys = mapOf(
            "بروز شده" to "update", "محبوب ترین" to "favorite", "سال تولید" to "year",
            "امتیاز 30نما" to "30nama-rate", "امتیاز IMDb" to "imdb-rate", "همه" to "relevant"
        )
        for ((label, key) in keys) {
            app.click(label)
            // Each sort label sends its own orderby key, always for page 1 of the same slug.
            assertTrue(label, app.await { archiveRequests().last() == "POST /action/archive slugs=new-releases&page=1&streamonly=true&orderby=$key" })
        }
        app.click("سال تولید")
        // The year order puts these three cards first.
        assertTrue(app.await { shownCards().take(3) == listOf("Sky Blade", "Paper Kites", "Silent Orbit") })
    }

    @Test
    fun theNextPageLoadsNearTheEndUntilTheLastPage() {
        openCategories()
        app.click("تازه ها")
        assertTrue(app.await { shownCards().size == 6 })
        // One press down near the end of the first page asks for page 2.
        app.key(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(app.await { archiveRequests().size == 2 })
        app.key(KeyEvent.KEYCODE_DPAD_DOWN)
        // Sky Blade is the seventh card, so reaching it shows page 2 arrived.
        assertTrue(app.await { "Sky Blade" in app.focusedTexts() })
        repeat(3) { app.key(KeyEvent.KEYCODE_DPAD_UP) }
        app.advance(2000)
        // Page numbers are cut out of each request, e.g. "…page=2&streamonly…" gives 2; exactly 1
        // and 2 means scrolling back and waiting asked for no third page.
        assertEquals(listOf(1, 2), archiveRequests().map { it.substringAfter("page=").substringBefore("&").toInt() })
    }
}
