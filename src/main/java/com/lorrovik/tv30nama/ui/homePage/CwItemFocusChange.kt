/*
 * When a card gains focus, reports it, clears the pending selection in the view model, and scrolls
 * the list so that the card's index comes first.
 */
package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CwItemFocusChange(
    private val itemFrameHasFocus: () -> Unit,
    private val viewModel: HomePageViewModel,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val index: Int,
) : Function1<FocusState, Unit> {
    override fun invoke(state: FocusState) {
        // Losing focus is ignored. Only gaining focus clears the selection, so the id stays set
        // until a card is focused.
        if (state.isFocused) {
            itemFrameHasFocus()
            viewModel.selectedItemId.value = null
            coroutineScope.launch { listState.animateScrollToItem(index = index) }
        }
    }
}
