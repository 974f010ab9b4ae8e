/*
 * Backs the settings screen. When created, it loads the user profile into the shared DataStore if
 * none is cached, retrying while requests throw. It also reads and removes the stored session
 * string in private shared preferences.
 */
package com.lorrovik.tv30nama.ui.settingPage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lorrovik.tv30nama.api.Api
import com.lorrovik.tv30nama.api.RETRY_DELAY
import com.lorrovik.tv30nama.util.DataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class SettingPageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val dataStore: DataStore,
    application: Application,
    val api: Api,
) : AndroidViewModel(application) {

    /**
     * getSession and clearSession both use this one preferences file and its "session" key, so
     * they always see the same stored value.
     */
    private val preferences: SharedPreferences = application
        .getSharedPreferences("30namaPref", Context.MODE_PRIVATE)

    init {
        viewModelScope.launch {
            // Skips the request entirely when DataStore already holds a user.
            if (dataStore.user == null)
                getUserData()
        }
    }

    // Retries a second after any failure until the user data is loaded, or the coroutine is
    // cancelled.
    private suspend fun getUserData() {
        try {
            val response = api.namaApi?.user()

            // If the client, the response body or its result is null, null is stored and the
            // method returns without retrying; only thrown exceptions lead to another attempt.
            dataStore.user = response?.body()?.result

        } catch (ex: SocketTimeoutException) {
            ex.printStackTrace()
            delay(RETRY_DELAY)
            getUserData()
        } catch (ex: IOException) {
            // Retries IOException without printing the stack trace, unlike the other two branches.
            delay(RETRY_DELAY)
            getUserData()
        } catch (ex: Exception) {
            ex.printStackTrace()
            delay(RETRY_DELAY)
            getUserData()
        }
    }

    fun clearSession() {
        Log.e("clearSession", "done")
        // apply() updates the in-memory map at once and writes to disk later, so getSession
        // returns null right after this call.
        preferences.edit().remove("session").apply()
    }

    fun getSession(): String? {
        return preferences.getString("session", null)
    }
}
