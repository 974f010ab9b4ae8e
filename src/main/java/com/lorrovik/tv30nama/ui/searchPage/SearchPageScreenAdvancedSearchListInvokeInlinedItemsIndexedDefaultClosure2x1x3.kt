package com.lorrovik.tv30nama.ui.searchPage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.data.api.Nama.searchParameters.D
import com.lorrovik.tv30nama.ui.composables.NamaButton

import kotlinx.coroutines.CoroutineScope

class SearchPageScreenAdvancedSearchListInvokeInlinedItemsIndexedDefaultClosure2x1x3(
    val items: List<D>,
    val enabled: Boolean,
    val onFocus: () -> Unit,
    val coroutineScope: CoroutineScope,
    val genreListState: LazyListState,
    val inlinedItems: List<D>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // The row reads from items, but the focus handler clamps against inlinedItems.
        val item = items[index]
        // Each composition builds a fresh handler carrying this row's index for the scroll offset.
        NamaButton(
            onFocusChanged = AdvancedSearchItemFocusHandler(
                onFocus,
                coroutineScope,
                genreListState,
                index,
                inlinedItems
            ),
            text = item.name,
            backgroundColor = Color.White,
            backgroundColorFocused = Color(0xFF4B4B4B),
            textColor = Color.White,
            textColorFocused = Color(0xFFF84443),
            fontSize = R.string.font_size_h3,
            isSelected = false,
            cornerRadius = 10,
            enabled = enabled,
        )
    }
}
