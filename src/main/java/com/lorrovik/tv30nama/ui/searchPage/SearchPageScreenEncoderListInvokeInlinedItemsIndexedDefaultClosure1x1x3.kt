package com.lorrovik.tv30nama.ui.searchPage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.composables.NamaButton

import kotlinx.coroutines.CoroutineScope

class SearchPageScreenEncoderListInvokeInlinedItemsIndexedDefaultClosure1x1x3(
    val items: List<String>,
    val enabled: Boolean,
    val coroutineScope: CoroutineScope,
    val genreListState: LazyListState,
    val inlinedItems: List<String>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // Text comes from items while scroll clamping uses inlinedItems.
        val item = items[index]
        NamaButton(
            onFocusChanged = EncoderItemFocusHandler(
                coroutineScope,
                genreListState,
                index,
                inlinedItems
            ),
            text = item,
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
