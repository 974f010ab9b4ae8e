package com.lorrovik.tv30nama.ui.videoPlayer

import androidx.compose.foundation.ScrollState

import kotlinx.coroutines.CoroutineScope

/**
 * Scroll the subtitle part of the video player section
 */
internal class ScrollSubtitleSectionToTop(
    private val scrollState: ScrollState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs as a coroutine; the scroll stops early if the scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Animates back to offset 0, the top of the section.
        scrollState.animateScrollTo(0)
    }
}
