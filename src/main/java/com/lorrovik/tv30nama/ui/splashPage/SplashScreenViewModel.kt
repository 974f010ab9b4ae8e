/*
 * Plays the bundled splash video, checks for an app update and exposes the saved session to the
 * splash flow. Work starts in init: the injected player is set to play the raw splash clip, and
 * checkUpdate runs in viewModelScope. checkUpdate calls itself after RETRY_DELAY on timeouts and
 * most other errors until the scope is cancelled. initializeSession copies the stored session from
 * preferences into dataStore, which getSession and setApiSession read.
 */
package com.lorrovik.tv30nama.ui.splashPage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.RawResourceDataSource
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.api.Api
import com.lorrovik.tv30nama.api.RETRY_DELAY
import com.lorrovik.tv30nama.util.ApkDownloader
import com.lorrovik.tv30nama.util.DataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class SplashScreenViewModel @Inject constructor(
    val player: Player,
    application: Application,
    val dataStore: DataStore,
    val api: Api,
) : AndroidViewModel(application) {

    private val preferences: SharedPreferences =
        application.getSharedPreferences("30namaPref", Context.MODE_PRIVATE)

    private val context = application.applicationContext

    init {
        // playWhenReady set to true lets the clip start on its own once the player has loaded the
        // item.
        player.prepare()
        player.playWhenReady = true
        player.setMediaItem(
            MediaItem.fromUri(
                RawResourceDataSource.buildRawResourceUri(
                    R.raw.splash_video
                )
            )
        )

        // Because it runs in viewModelScope, the update check ends when this view model is
        // cleared.
        viewModelScope.launch {
            checkUpdate()
        }
    }


    /**
     * Returns null when no session has been saved, and that null is also stored in dataStore.
     */
    fun initializeSession(): String? {
        val session = preferences.getString("session", null)
        dataStore.session = session

        Log.e("initializeSession", (session != null).toString())

        return session
    }

    fun getSession(): String? {
        return dataStore.session
    }

    fun setApiSession() {
        api.setEndpoint(newSession = dataStore.session)
    }

    /**
     * SocketTimeoutException is caught before IOException, its parent class, so timeouts are
     * retried and other I/O errors end the check.
     */
    private suspend fun checkUpdate() {
        try {
            val vc = api.getVersion()

            if (vc?.version != null) {
                // A version of 13 starts a download of vc.link, while 12 or lower only logs. A
                // non-numeric version throws NumberFormatException, which the generic branch
                // catches and retries.
                if (vc.version.toInt() > 12) {
                    Log.e("updater", "updating")

                    ApkDownloader(context).downloadFile(vc.link)
                } else {
                    Log.e("updater", "app is up-to-date")
                }
            }

        } catch (e: SocketTimeoutException) {
            Log.e("checkUpdate", "1")
            e.printStackTrace()
            delay(RETRY_DELAY)
            checkUpdate()
        } catch (e: IOException) {
            Log.e("checkUpdate", "2")
            e.printStackTrace()
        } catch (e: Exception) {
            Log.e("checkUpdate", "${e.message}")
            // A cancellation carrying this exact message returns here, so it schedules no further
            // retry.
            if (e.message.toString() == "StandaloneCoroutine was cancelled") {
                return
            }
            e.printStackTrace()
            // Checked again a second later, until the splash's scope is cancelled.
            delay(RETRY_DELAY)
            checkUpdate()
        }
    }
}
