/*
 * Robolectric tests of the home page through AppHost and its stub server: the hero carousel and
 * its buttons with and without a session, posts missing optional fields, the continue-watching row
 * with retries and dismissal, and row and archive navigation. Two tests work below the UI,
 * building HeroViewModel from a DataStore and reaching the repository inside HomePageViewModel.
 * watched seeds the stub with a watch record, which the continue-watching row then shows.
 */
package com.lorrovik.tv30nama

import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.lorrovik.tv30nama.data.api.Nama.homeStream.Post
import com.lorrovik.tv30nama.repository.MainRepository
import com.lorrovik.tv30nama.ui.homePage.HeroViewModel
import com.lorrovik.tv30nama.ui.homePage.HomePageViewModel
import com.lorrovik.tv30nama.util.DataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppHost

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val app = AppHost()

    /**
     * Records a watch at time 30 of duration 600 for the given post and file.
     */
    private fun watched(postId: Int, fileId: Int) {
        app.stub.watched[postId] = mapOf("post_id" to postId, "file_id" to fileId, "time" to 30, "duration" to 600)
    }

    @Test
    fun theHeroMovesOnEveryEightSecondsAndOpensItsTitle() {
        app.openHome()
        app.awaitText("Northern Lights ")
        // 8500 ms passes one eight-second step, so the hero moves to the second post.
        app.advance(8500)
        app.awaitText("The Last Harbor ", 2)
        app.click("بیشتر")
        app.awaitText("یک راهنمای بندر شبکه ای از قاچاقچیان را افشا می کند.")
    }

    @Test
    fun theHeroPlaysWithSession() {
        app.openHome()
        // The stub has no stream grant here, so playing ends at the subscription prompt.
        app.click("تماشای آنلاین")
        app.awaitText("برای تماشا اشتراک تهیه کنید.")
    }

    @Test
    fun theHeroSignsInWithoutSession() {
        app.launch(MainActivity::class.java)
        // With no saved session the app starts on the sign-in page, which shows the auth URL.
        app.awaitText("${app.stub.base}/auth/")
        app.click("ورود به عنوان مهمان")
        app.awaitText("Northern Lights")
        app.click("ورود")
        app.awaitText("${app.stub.base}/auth/")
    }

    @Test
    fun postsWithoutAnImdbScoreOrAnEnglishTitleStillShow() {
        @Suppress("UNCHECKED_CAST")
        app.stub.edits[101] = { it["score"] = (it["score"] as Map<String, Any?>) - "imdb" }
        app.stub.edits[103] = { it["title"] = mapOf("local" to "بادبادک های کاغذی") }
        app.openHome()
        app.awaitText("Sky Blade")
        // A local title from the stub still appears on the page.
        assertTrue("شفق قطبی" in app.texts())
    }

    @Test
    fun aFailedContinueWatchingRequestIsPolledAgain() {
        watched(201, 2012)
        // The stub fails the continue-watching request several times; the row appearing shows it
        // is polled again.
        app.stub.fail("/action/continue_watching", 3)
        app.openHome()
        app.awaitText("ادامه تماشا")
    }

    @Test
    fun aContinueWatchingCardPlays() {
        watched(201, 2012)
        app.openHome()
        app.awaitText("ادامه تماشا")
        assertTrue("فصل 1 قسمت 2" in app.texts())
        // One press down moves focus into the continue-watching row.
        app.key(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue("River Town 2020" in app.focusedTexts())
        app.key(KeyEvent.KEYCODE_DPAD_CENTER)
        app.key(KeyEvent.KEYCODE_DPAD_CENTER)
        app.awaitText("برای تماشا اشتراک تهیه کنید.")
    }

    @Test
    fun aDismissedCardLeavesTheRowAndTheFocusGoesToItsNeighbour() {
        watched(201, 2012)
        watched(101, 1101)
        app.openHome()
        app.awaitText("ادامه تماشا")
        app.click("Northern Lights 2021")
        app.click("Dismiss Video")
        // Dismissing removes the record from the stub's watched map.
        assertTrue(app.await { !app.stub.watched.containsKey(101) })
        // Focus moves on to the remaining card.
        assertTrue(app.await(2) { app.focusedTexts().any { "River Town" in it } })
        // The eight texts from the row's header onwards no longer contain that title.
        assertFalse("شفق قطبی" in app.texts().drop(app.texts().indexOf("ادامه تماشا")).take(8))
    }

    @Test
    fun aRowCardOpensItsTitleAndTheArchiveTileTheArchive() {
        app.openHome()
        app.click("Paper Kites")
        app.awaitText("پسری برای به دست آوردن دوباره دوستانش بادبادک می سازد.")
        app.key(KeyEvent.KEYCODE_BACK)
        app.awaitText("Northern Lights")
        app.click("آرشیو کلی")
        // The archive tile opens the archive, whose header is the first text on screen.
        assertTrue(app.await { app.texts().firstOrNull() == "پیشنهادی ها" && "Sky Blade" in app.texts() })
    }

    @Test
    fun theHeroIndexWrapsAfterTheLastPost() {
        val dataStore = DataStore().apply { homeStreamHero = listOf(post(1), post(2)) }
        val hero = HeroViewModel(dataStore)
        // The index steps 1 and then wraps to 0 with two posts; each wait is long enough for one
        // eight-second step.
        assertTrue(app.await(9) { hero.heroIndex.value == 1 })
        assertTrue(app.await(9) { hero.heroIndex.value == 0 })
    }

    @Test
    fun theRepositorysTestCallEchoesThisClient() {
        app.openHome()
        val homeModel = ViewModelProvider(app.activity as ComponentActivity)[HomePageViewModel::class.java]
        // Reads the private field by reflection, so the test depends on its name mainRepository.
        val repository = HomePageViewModel::class.java.getDeclaredField("mainRepository")
            .apply { isAccessible = true }.get(homeModel) as MainRepository
        // Run on Dispatchers.IO, away from the main thread; the stub echoes the caller's IP and
        // client name.
        val result = runBlocking(Dispatchers.IO) { repository.testApi() }.body()!!.result
        assertEquals("127.0.0.1", result.ip.ip)
        assertTrue(result.device.client.startsWith("okhttp"))
    }

    /**
     * Only the fifth argument, the id, is set, so this depends on Post's constructor order.
     */
    private fun post(id: Int) = Post(null, null, null, null, id, null, null, null, null, null, null, null, null)
}
