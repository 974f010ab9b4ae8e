/*
 * Holds one title's detail, fetched by id, and a session string, and exposes each as read-only
 * LiveData. The session is read once from shared preferences while the view model is built. The
 * detail comes from a suspend call that sets LiveData's value directly, so callers must run it on
 * the main thread, where such an assignment is allowed.
 */
package com.lorrovik.tv30nama.ui.singlePage

import android.app.Application
import android.content.SharedPreferences
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorrovik.tv30nama.api.Api
import com.lorrovik.tv30nama.api.RETRY_DELAY
import com.lorrovik.tv30nama.data.api.Nama.single.Single
import com.lorrovik.tv30nama.util.DataStore
import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.IOException
import java.net.SocketTimeoutException

import javax.inject.Inject
import kotlinx.coroutines.delay

@HiltViewModel
class SinglePageViewModel @Inject constructor(
    private val api: Api,
    val dataStore: DataStore,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private val preferences: SharedPreferences =
        application.getSharedPreferences("30namaPref", 0)

    private val _singleData = MutableLiveData<Single?>()
    val singleData: LiveData<Single?> = _singleData

    /**
     * Stays null when no "session" key is stored.
     */
    private val _session = MutableLiveData<String?>(null)
    val session: LiveData<String?> = _session

    init {
        loadSession()
    }

    private fun loadSession() {
        val storedSession = preferences.getString("session", null)
        if (storedSession != null) {
            // postValue delivers later on the main thread, so observers get the session only after
            // construction finishes.
            _session.postValue(storedSession)
        }
    }

    suspend fun getSingleDetail(id: Int) {
        Log.e("get single detail 1", id.toString())
        // SocketTimeoutException is an IOException, so its catch must come first for timeouts to
        // retry.
        try {
            val response = api.namaApi?.single(id)
            // A null namaApi or a null body sets the detail to null.
            _singleData.value = response?.body()
        } catch (e: SocketTimeoutException) {
            Log.e("single detail 2", e.toString())
            // A timeout calls this again with the same id a second later, with no attempt count.
            delay(RETRY_DELAY)
            getSingleDetail(id)
            // This runs only after the nested retry call has returned.
            e.printStackTrace()
        } catch (e: IOException) {
            Log.e("single detail 3", e.toString())
            // Other I/O failures keep the previous detail and do not retry.
            e.printStackTrace()
        } catch (e: Exception) {
            Log.e("single detail 4", e.toString())
            // Returns without retrying when the message matches this cancellation text; every
            // other exception retries a second later, and any other cancellation ends in the
            // delay.
            if (e.message.toString() == "StandaloneCoroutine was cancelled") return
            delay(RETRY_DELAY)
            getSingleDetail(id)
            e.printStackTrace()
        }
    }
}
