/*
 * Focus listener for a subtitle option. When focus is gained it calls onFocus, then launches a
 * scroll to the entry before index, clamped at 0, so index 0 stays put and index 5 scrolls to 4.
 */
package com.lorrovik.tv30nama.ui.videoPlayer

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SubtitleOptionFocusChange(
    private val onFocus: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val index: Int,
    private val options: List<String>,
) : (FocusState) -> Unit {
    override fun invoke(isFocused: FocusState) {
        if (isFocused.isFocused) {
            onFocus()
            coroutineScope.launch {
                listState.animateScrollToItem((index - 1).coerceIn(0, options.size))
            }
        }
    }
}
