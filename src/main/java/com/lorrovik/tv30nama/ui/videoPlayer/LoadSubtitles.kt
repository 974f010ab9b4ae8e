/*
 * Downloads the en and fa subtitle files linked from the view model's stream, parses each with
 * webVttParser and posts the parsed result to _enSub or _faSub. Any exception makes the view model
 * set its source again on the main thread.
 */
package com.lorrovik.tv30nama.ui.videoPlayer

import android.util.Log
import com.lorrovik.tv30nama.util.webVttParser
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadSubtitles(private val model: VideoPlayerViewModel) : suspend (CoroutineScope) -> Unit {

    // Loads both subtitle tracks; on any failure the source is set again on the main thread.
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (model.fullHls.value?.file?.subtitle?.en != null)
                // readText blocks this thread until the whole file is read; en is loaded before
                // fa, so an en failure skips fa entirely.
                model._enSub.postValue(webVttParser(URL(model._fullHls.value?.file?.subtitle?.en).readText()))
            if (model.fullHls.value?.file?.subtitle?.fa != null)
                model._faSub.postValue(webVttParser(URL(model._fullHls.value?.file?.subtitle?.fa).readText()))
        } catch (e: SocketTimeoutException) {
            // Catches are tried in order. SocketTimeoutException is an IOException, which is an
            // Exception, so the first match handles it, and all three do the same: setSrc on Main,
            // then a log line.
            withContext(Dispatchers.Main) {
                model.setSrc()
            }
            Log.e("io exception", e.message.toString())
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                model.setSrc()
            }
            Log.e("io exception", e.message.toString())
        }catch (e: Exception) {
            withContext(Dispatchers.Main) {
                model.setSrc()
            }
            Log.e("io exception", e.message.toString())
        }
    }
}
