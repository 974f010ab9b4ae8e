/*
 * Animates the parent scroll to 26.1% of its maximum, truncated, so a max of 2000 lands on 522.
 */
package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class ScrollToCwRow(
    private val parentListState: State<ScrollState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        parentListState.value.animateScrollTo((parentListState.value.maxValue * 0.261F).toInt())
    }
}
