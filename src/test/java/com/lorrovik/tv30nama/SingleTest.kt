/*
 * Opens title pages from home and checks what they show: the full details with a resume label, the
 * extra-info menu, and the blocked player for an unpaid user. It also covers a title stripped of
 * scores, crew and country, and the route to login for a guest. The stub server is primed before
 * home opens, because it builds its answers on each request.
 */
package com.lorrovik.tv30nama

import android.view.KeyEvent
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppHost

@RunWith(RobolectricTestRunner::class)
class SingleTest {
    @get:Rule
    val app = AppHost()

    @Test
    fun theTitlePageShowsTheDetailsAndPlays() {
        // Stores progress for post 201, file 2013. The stub's progress() turns this into
        // 40*100/600 = 6 percent and display time 00:40, and single() includes it only when a
        // known session token is sent.
        app.stub.watched[201] = mapOf("post_id" to 201, "file_id" to 2013, "time" to 40, "duration" to 600)
        app.openHome()
        app.click("River Town")
        app.awaitText("شهری کوچک در کنار رودخانه اش زندگی می کند.")
        assertTrue(app.texts().containsAll(listOf(
            "River Town ", "شهر رودخانه", "Helen Wu", "Canada", "45 دقیقه", "2020",
            "Ruth Ames", "Dan Cole", "خانوادگی", "ماجراجویی", "8.8", "8.3", "S1E3", "تماشا"
        )))
        app.click("اطلاعات بیشتر")
        app.awaitText("لیست های من")
        assertTrue(app.texts().containsAll(listOf("مورد علاقه", "اعلان ها")))
        app.key(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(app.await { "لیست های من" !in app.texts() })
        app.click("Play Video")
        // The unpaid user gets the subscription message and no stream
        app.awaitText("برای تماشا اشتراک تهیه کنید.")
        // Each log entry carries the form after the path, so startsWith matches a stream request
        // for any post id.
        assertTrue(app.stub.requests.none { it.startsWith("POST /action/stream") })
    }

    @Test
    fun aTitleWithoutScoresCrewOrCountryShows() {
        app.stub.edits[103] = {
            it.remove("score")
            it["crew"] = mapOf("director" to emptyList<Any>(), "creator" to emptyList<Any>())
            it["country"] = emptyList<Any>()
        }
        app.openHome()
        app.click("Paper Kites")
        app.awaitText("پسری برای به دست آوردن دوباره دوستانش بادبادک می سازد.")
        assertTrue("Iran" !in app.texts())
    }

    @Test
    fun withoutSessionTheTitlePageLeadsToLogin() {
        app.launch(MainActivity::class.java)
        app.awaitText("${app.stub.base}/auth/")
        app.click("ورود به عنوان مهمان")
        app.awaitText("Northern Lights")
        app.click("Paper Kites")
        app.awaitText("Reza Amini")
        app.click("Login")
        app.awaitText("${app.stub.base}/auth/")
    }
}
