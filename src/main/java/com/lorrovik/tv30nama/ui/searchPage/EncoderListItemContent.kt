/*
 * Per-index content for the list of encoder strings. It draws each string as a NamaButton with
 * fixed styling that is never selected. Focus changes go to an EncoderItemFocusHandler built from
 * the coroutine scope, the list state, this index and inlinedItems.
 */
package com.lorrovik.tv30nama.ui.searchPage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.composables.NamaButton

import kotlinx.coroutines.CoroutineScope

class EncoderListItemContent(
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
        // An index outside items throws before the button is drawn.
        val item = items[index]
        // Corner rounding is 10 percent and the text uses the h3 size resource.
        NamaButton(
            buttonFocusChange = EncoderItemFocusHandler(
                coroutineScope,
                genreListState,
                index,
                inlinedItems
            ),
            buttonText = item,
            // White text on the grey chip, red text on the white chip while focused.
            buttonBackgroundColor = Color(0xFF4B4B4B),
            focusedButtonBackgroundColor = Color.White,
            textColor = Color.White,
            focusedTextColor = Color(0xFFF84443),
            textSize = R.string.font_size_h3,
            selected = false,
            roundedCornerPercent = 10,
            enabled = enabled,
        )
    }
}
