/*
 * Focus listener for one row of a choice list: on gaining focus it calls onFocus, then animates
 * genreListState in a coroutine so the row lands three items below the top.
 */
package com.lorrovik.tv30nama.ui.searchPage

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusState

import com.lorrovik.tv30nama.data.api.Nama.searchParameters.Choice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AdvancedSearchItemFocusHandler(
    val onFocus: () -> Unit,
    val coroutineScope: CoroutineScope,
    val genreListState: LazyListState,
    val index: Int,
    val items: List<Choice>,
) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            onFocus()
            coroutineScope.launch {
                // Index 5 scrolls to item 2; indices below 3 clamp to item 0.
                val position = (index - 3).coerceIn(0, items.size)

                genreListState.animateScrollToItem(position)
            }
        }
    }
}
