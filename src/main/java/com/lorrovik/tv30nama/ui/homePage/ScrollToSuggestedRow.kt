/*
 * Scrolls the parent to a fixed share of its maximum offset, choosing the share by whether
 * continue-watching data is present.
 */
package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State
import com.lorrovik.tv30nama.data.api.Nama.continueWatching.Post
import kotlinx.coroutines.CoroutineScope

internal class ScrollToSuggestedRow(
    private val parentListState: State<ScrollState>,
    private val cwData: State<List<Post>?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An empty but non-null list also counts as present. A max of 1000 gives 450 here, or 322
        // in the other branch.
        if (cwData.value != null) {
            parentListState.value.animateScrollTo((parentListState.value.maxValue * 0.45F).toInt())
        } else {
            parentListState.value.animateScrollTo((parentListState.value.maxValue * 0.322F).toInt())
        }
    }
}
