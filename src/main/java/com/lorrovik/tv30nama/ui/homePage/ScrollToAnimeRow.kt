/*
 * Suspends while the parent scroll state animates to its maximum offset, the far end of the
 * scrollable content.
 */
package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope

internal class ScrollToAnimeRow(
    private val parentListState: State<ScrollState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        parentListState.value.animateScrollTo(parentListState.value.maxValue)
    }
}
