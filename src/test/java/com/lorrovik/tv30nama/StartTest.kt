package com.lorrovik.tv30nama

import com.lorrovik.tv30nama.api.Api
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppHost

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val app = AppHost()

    @Test
    fun withoutSessionTheSplashLeadsToLogin() {
        app.launch(MainActivity::class.java)
        app.awaitText("${app.stub.base}/auth/")
        assertEquals(app.stub.base, app.prefs.getString("endpoint", null))
        assertTrue(app.stub.requests.containsAll(listOf("POST /action/home_stream", "POST /action/menu")))
    }

    @Test
    fun withSessionTheSplashLeadsToTheMainPage() {
        app.signIn()
        app.launch(MainActivity::class.java)
        app.awaitText("Northern Lights")
        assertTrue("POST /action/user" in app.stub.requests)
    }

    @Test
    fun theEndpointIsTheListedHostThatAnswers() = runBlocking {
        val api = Api()
        assertEquals(app.stub.base, api.initialize("test"))
        assertEquals("ok", api.namaApi!!.menu().body()!!.msg)
    }
}
