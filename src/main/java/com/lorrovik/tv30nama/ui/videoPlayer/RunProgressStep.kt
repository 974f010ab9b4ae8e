/*
 * Coroutine body that calls runProgressFunction on the view model once and returns when it does.
 */
package com.lorrovik.tv30nama.ui.videoPlayer

import kotlinx.coroutines.CoroutineScope

class RunProgressStep(private val model: VideoPlayerViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.runProgressFunction()
    }
}
