/*
 * Tests the search page through AppHost and its stub: typing on the on-screen keyboard, the pause
 * before a request, the three-letter minimum, loading more results, the keyboard input classes on
 * their own, and the advanced search lists in SearchPageViewModel. searches() filters the request
 * log to search calls.
 */
package com.lorrovik.tv30nama

import android.view.KeyEvent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import com.lorrovik.tv30nama.ui.searchPage.EnglishKeyboardInput
import com.lorrovik.tv30nama.ui.searchPage.FarsiKeyboardInput
import com.lorrovik.tv30nama.ui.searchPage.SearchPageViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppHost

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule
    val app = AppHost()

    private fun openSearch() {
        app.openHome()
        app.key(KeyEvent.KEYCODE_DPAD_RIGHT)
        app.key(KeyEvent.KEYCODE_DPAD_DOWN)
        app.awaitText("جستجو کنید...")
    }

    /**
     * Clicks each key label in order.
     */
    private fun type(vararg keys: String) = keys.forEach { app.click(it) }

    private fun searches() = app.stub.requests.filter { it.startsWith("POST /action/search") }

    @Test
    fun typedLettersFindTitlesThatOpen() {
        openSearch()
        type("t", "h", "e", "x")
        // Icon 2 removes the last letter and icon 1 adds a space: "thex" becomes "the", then "the
        // ", and "g" makes "the g", sent as the%20g.
        app.click("search page icon", 2)
        app.click("search page icon", 1)
        type("g")
        app.advance(1000)
        // Only one request after the pause, so the earlier partial queries were never sent.
        assertEquals("POST /action/search query=the%20g&streamonly=true&page=1", searches().single())
        app.awaitText("The Glass Key")
        app.click("The Glass Key")
        app.awaitText("کارآگاهی ردّ یک کلید را تا جنایتی قدیمی دنبال می کند.")
    }

    @Test
    fun oneOrTwoLettersDoNotSearchAndClearEmptiesTheQuery() {
        openSearch()
        type("r", "i")
        app.advance(1500)
        assertTrue(searches().isEmpty())
        // Icon 0 clears the query, so the next letters start from empty.
        app.click("search page icon", 0)
        type("r", "i", "v")
        app.advance(1000)
        assertEquals("POST /action/search query=riv&streamonly=true&page=1", searches().single())
    }

    @Test
    fun moreResultsLoadAsTheFocusMovesDown() {
        openSearch()
        type("2", "0", "2")
        app.awaitText("Northern Lights")
        assertFalse("Sky Blade" in app.texts())
        // Moving left into the results asks for the second page.
        app.key(KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue(app.await { searches().size == 2 })
        app.key(KeyEvent.KEYCODE_DPAD_DOWN)
        app.awaitText("Sky Blade")
    }

    @Test
    fun theKeysEditTheQueryAndSwitchTheLayout() {
        val input = mutableStateOf("ab")
        val english = mutableStateOf(true)
        val en = EnglishKeyboardInput(input, english)
        // Traced: "ab", c gives "abc", space "abc ", d "abc d", and two deletes give "abc".
        listOf("c", "space", "d", "delete", "delete").forEach(en)
        assertEquals("abc", input.value)
        en("trash")
        // trash empties the query, and delete on an empty query leaves it empty.
        en("delete")
        assertEquals("", input.value)
        en("language")
        assertFalse(english.value)
        // Each layout's language key flips the same english flag.
        FarsiKeyboardInput(input, english)("language")
        assertTrue(english.value)
    }

    @Test
    fun theAdvancedSearchListsComeFromTheServer() {
        openSearch()
        // The activity's ViewModelProvider returns the model the page uses; searchParameters stays
        // null until the server answers.
        val model = ViewModelProvider(app.activity as androidx.activity.ComponentActivity)[SearchPageViewModel::class.java]
        assertTrue(app.await { model.searchParameters.value != null })
        val parameters = model.searchParameters.value!!
        assertEquals(listOf("اکشن", "کمدی", "خانوادگی", "علمی تخیلی", "ماجراجویی"), parameters.genre.map { it.name })
        assertEquals(2018, parameters.min_year)
    }
}
