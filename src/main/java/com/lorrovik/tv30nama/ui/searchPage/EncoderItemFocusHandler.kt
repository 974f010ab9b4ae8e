/*
 * Focus listener for one row of a string list: on gaining focus it animates genreListState in a
 * coroutine so the row lands three items below the top, with no extra callback.
 */
package com.lorrovik.tv30nama.ui.searchPage

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EncoderItemFocusHandler(
    val coroutineScope: CoroutineScope,
    val genreListState: LazyListState,
    val index: Int,
    val items: List<String>,
) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            coroutineScope.launch {
                // Index 2 gives -1, which is clamped to item 0.
                val position = (index - 3).coerceIn(0, items.size)

                genreListState.animateScrollToItem(position)
            }
        }
    }
}
