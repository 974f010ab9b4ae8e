/*
 * Scrolls the parent to a fixed share of its maximum offset, choosing the share by whether
 * continue-watching data is present.
 */
package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State
import com.lorrovik.tv30nama.data.api.Nama.continueWatching.Post
import kotlinx.coroutines.CoroutineScope

internal class ScrollToMoviesRow(
    private val parentListState: State<ScrollState>,
    private val cwData: State<List<Post>?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any non-null list, even an empty one, takes this branch. A max of 1000 gives 650 here,
        // or 546 in the other branch because toInt truncates 546.875.
        if (cwData.value != null) {
            parentListState.value.animateScrollTo((parentListState.value.maxValue * 0.65F).toInt())
        } else {
            parentListState.value.animateScrollTo((parentListState.value.maxValue * 0.546875F).toInt())
        }
    }
}
