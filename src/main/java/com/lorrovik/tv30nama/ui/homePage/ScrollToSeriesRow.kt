/*
 * Scrolls the parent to a fixed share of its maximum offset, choosing the share by whether
 * continue-watching data is present.
 */
package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State

import com.lorrovik.tv30nama.data.api.Nama.continueWatching.Post

import kotlinx.coroutines.CoroutineScope

internal class ScrollToSeriesRow(
    private val parentListState: State<ScrollState>,
    private val cwData: State<List<Post>?>,
) : suspend (CoroutineScope) -> Unit {
    // Scrolls a little less far when there is no continue-watching data
    override suspend fun invoke(scope: CoroutineScope) {
        // Any non-null list counts as present, even an empty one. A max of 1280 gives 1152 here,
        // or exactly 1100 in the other branch.
        if (cwData.value != null) {
            parentListState.value.animateScrollTo((parentListState.value.maxValue * 0.9F).toInt())
        } else {
            parentListState.value.animateScrollTo((parentListState.value.maxValue * 0.859375F).toInt())
        }
    }
}
