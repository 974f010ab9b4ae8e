/*
 * Holds the main page state. On creation one coroutine loads the user, then the continue-watching
 * list, then the patch notes, each waiting for the one before it to return. Sidebar clicks pass
 * through a 200 ms debounce that updates the selected screen at once and the cross-fade route only
 * when no newer click arrives. SharedPreferences keeps the session and the patch-notes version
 * last handled.
 */
package com.lorrovik.tv30nama.ui.mainPage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lorrovik.tv30nama.api.Api
import com.lorrovik.tv30nama.api.RETRY_DELAY
import com.lorrovik.tv30nama.util.DataStore
import com.lorrovik.tv30nama.util.UiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MainPageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    application: Application,
    val api: Api,
    val dataStore: DataStore
) : AndroidViewModel(application) {

    /**
     * Read and written by checkPatchnotes, getSession and clearSession under the keys version,
     * subHeight and session.
     */
    private val preferences: SharedPreferences = application.getSharedPreferences("30namaPref", Context.MODE_PRIVATE)

    /**
     * Route the screen cross-fades to. It is set only after the debounce or by a Navigate event,
     * so it can trail selectedScreen by up to 200 ms.
     */
    val _crossFadeRoute = MutableLiveData("home_screen")
    val crossFadeRoute: LiveData<String> = _crossFadeRoute

    private var pageChangeJob: Job? = null
    val _selectedScreen = MutableLiveData("home_screen")
    val selectedScreen: LiveData<String> = _selectedScreen

    private val _uiEvent = Channel<UiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    val _patchnotes = MutableLiveData<String>()
    val patchnotes: LiveData<String> get() = _patchnotes

    val _showPatchnotes = MutableLiveData(false)
    val showPatchnotes: LiveData<Boolean> get() = _showPatchnotes

    /**
     * getUserData retries until a call completes, so checkCW and checkPatchnotes do not start
     * before then.
     */
    init {
        viewModelScope.launch {
            getUserData()
            checkCW()
            checkPatchnotes()
        }
    }

    private suspend fun checkPatchnotes() {
        val version = preferences.getInt("version", 0)
        // Any stored version below 12, including a missing one read as 0, clears subHeight and
        // fetches the notes. getPatchnotes catches its own errors, so 12 is written whether or not
        // notes arrived, and later launches skip the fetch.
        if(version == 0 || version < 12){
            preferences.edit().remove("subHeight").apply()
            getPatchnotes()
            preferences.edit().putInt("version", 12).apply()
        }
    }

    fun changePageDebounce(route: String) {
        // Example: clicks on A then B 100 ms apart cancel A's job. selectedScreen shows B at once,
        // and crossFadeRoute becomes B 200 ms after the second click.
        pageChangeJob?.cancel()
        _selectedScreen.value = route

        pageChangeJob = viewModelScope.launch {
            delay(200)
            _crossFadeRoute.value = _selectedScreen.value
            // selectedScreen was given a non-null route just before this job was launched.
            // sideBarNavigate then writes that same route to crossFadeRoute a second time.
            sideBarNavigate(_selectedScreen.value!!)
        }
    }

    suspend fun getPatchnotes() {
        try {
            Log.e("mainpageviewmodel", "try getPatchnotes")
            val res = api.getPatchnotes()
            Log.e("res patchnotes", res?.body.toString())
            res?.let {
                _patchnotes.value = it.body
                _showPatchnotes.value = true
            }
        } catch (e: SocketTimeoutException) {
            Log.e("mainpageviewmodel", "trying again getPatchnotes 1")
            Log.e("mainpageviewmodel", e.message.toString())
            getPatchnotes()
            e.printStackTrace()
        } catch (e: IOException) {
            Log.e("mainpageviewmodel", "trying again getPatchnotes 2")
            Log.e("mainpageviewmodel", e.message.toString())
            // Other IO errors retry only when the message equals this exact text. Any other
            // failure ends the attempt with nothing shown.
            if (e.message.toString() == "java.io.IOException: Required SETTINGS preface not received") {
                getPatchnotes()
            }
            e.printStackTrace()
        } catch (e: Exception) {
            Log.e("mainpageviewmodel", "trying again getPatchnotes 3")
            Log.e("mainpageviewmodel", e.message.toString())
            e.printStackTrace()
        }
    }

    /**
     * Every caught exception type retries a second later by recursion until a call completes; a
     * cancelled coroutine ends there, since the delay throws again. A null API or body still
     * stores null as the user.
     */
    private suspend fun getUserData() {
        try {
            val userRes = api.namaApi?.user()
            val userN = userRes?.body()
            val user = userN?.result
            dataStore.setUser(user)

        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            delay(RETRY_DELAY)
            getUserData()
        } catch (e: IOException) {
            delay(RETRY_DELAY)
            getUserData()
        } catch (e: Exception) {
            e.printStackTrace()
            delay(RETRY_DELAY)
            getUserData()
        }
    }

    suspend fun checkCW(){
        try{
            val req = api.namaApi?.continueWatching()?.body()
            // A null body stores nothing, while a body with a null result stores null posts.
            // Errors follow the same retry rules as getPatchnotes.
            req?.let { cw ->
                val post = req.result?.posts
                dataStore.setContinueData(post)
            }
        }catch (e: SocketTimeoutException) {
            Log.e("mainpageviewmodel", "trying again checkCW 1")
            Log.e("mainpageviewmodel", e.message.toString())
            checkCW()
            e.printStackTrace()
        } catch (e: IOException) {
            Log.e("mainpageviewmodel", "trying again checkCW 2")
            Log.e("mainpageviewmodel", e.message.toString())
            if (e.message.toString() == "java.io.IOException: Required SETTINGS preface not received") {
                checkCW()
            }
            e.printStackTrace()
        } catch (e: Exception) {
            Log.e("mainpageviewmodel", "trying again checkCW 3")
            Log.e("mainpageviewmodel", e.message.toString())
            e.printStackTrace()
        }
    }

    fun sideBarNavigate(route: String) {
        sendUiEvent(UiEvent.Navigate(route))
    }

    fun getSession(): String? {
        return preferences.getString("session", null)
    }

    fun clearSession(){
        Log.e("clearSession", "done")
        // The KTX edit block applies the change asynchronously by default.
        preferences.edit {
            remove("session")
        }
    }

    private fun sendUiEvent(event: UiEvent) {
        // Only Navigate has an effect, setting the cross-fade route; every other event is dropped.
        when (event) {
            is UiEvent.Navigate -> {
                _crossFadeRoute.value = event.route
            }

            else -> {}
        }
    }
}
