/*
 * Covers start-up: the splash leading to login or to the main page by session, the endpoint picked
 * from the stub's host list, a retry after a dropped list, and the home lists reaching StoreModel.
 * The exact-match request checks only match requests sent without a form.
 */
package com.lorrovik.tv30nama

import android.app.Application
import com.lorrovik.tv30nama.api.Api
import com.lorrovik.tv30nama.util.DataStore
import java.net.ServerSocket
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
    fun aFailedEndpointListIsFetchedAgain() {
        // Status 0 makes the stub close the first endpoint-list request without answering;
        // reaching the login page shows the list was fetched again.
        app.stub.fail("/sdk-endpoint.json", 1)
        app.launch(MainActivity::class.java)
        app.awaitText("${app.stub.base}/auth/")
    }

    @Test
    fun theHomeListsReachTheStoreModelsObservers() {
        val model = StoreModel(Api(), DataStore(), app.context as Application)
        model.initializeApi()
        assertTrue(app.await { model.apiInitialized.value == true })
        assertEquals(listOf("Northern Lights 2021", "The Last Harbor 2019", "River Town 2020"), model.heroPosts.value?.map { it.title?.english })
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
        // Binding port 0 takes a free port and use closes it at once, so the first listed host
        // refuses connections and initialize has to fall through to the stub.
        val closedPort = ServerSocket(0).use { it.localPort }
        app.stub.hosts = listOf("http://127.0.0.1:$closedPort", app.stub.base)
        val api = Api()
        assertEquals(app.stub.base, api.initialize("test"))
        assertEquals("ok", api.namaApi!!.menu().body()!!.msg)
    }
}
