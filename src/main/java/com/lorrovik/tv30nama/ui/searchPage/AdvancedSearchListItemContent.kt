/*
 * Per-index content for the advanced search choice list. It draws each Choice as a NamaButton
 * labelled with its name, using fixed styling and never selected. Focus changes go to an
 * AdvancedSearchItemFocusHandler built for this index. That handler is given the onFocus callback,
 * the coroutine scope, the list state and inlinedItems.
 */
package com.lorrovik.tv30nama.ui.searchPage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.data.api.Nama.searchParameters.Choice
import com.lorrovik.tv30nama.ui.composables.NamaButton

import kotlinx.coroutines.CoroutineScope

class AdvancedSearchListItemContent(
    val items: List<Choice>,
    val enabled: Boolean,
    val onFocus: () -> Unit,
    val coroutineScope: CoroutineScope,
    val genreListState: LazyListState,
    val inlinedItems: List<Choice>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // An index outside items throws here, before the button is built.
        val item = items[index]
        // Every button gets a 10 percent corner rounding and the h3 size resource. It is drawn
        // unselected and follows the shared enabled flag.
        NamaButton(
            buttonFocusChange = AdvancedSearchItemFocusHandler(
                onFocus,
                coroutineScope,
                genreListState,
                index,
                inlinedItems
            ),
            buttonText = item.name,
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
