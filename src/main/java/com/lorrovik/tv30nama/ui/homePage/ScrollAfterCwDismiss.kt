/*
 * Animates the parent scroll to 26.1% of its maximum, truncated to an Int, so a max of 1000 lands
 * on 261. This is the same target ScrollToCwRow uses.
 */
package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class ScrollAfterCwDismiss(
    private val parentListState: State<ScrollState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        parentListState.value.animateScrollTo((parentListState.value.maxValue * 0.261F).toInt())
    }
}
