/*
 * Renders one dub choice in the player's lazy dub list as a NamaButton. Clicking stores the dub's
 * value in the view model and applies it. Gaining focus scrolls the list so the previous entry
 * stays visible. The button shows as selected while its value equals selectedDub.
 */
package com.lorrovik.tv30nama.ui.videoPlayer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.colorResource

import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.data.api.Nama.stream.Dub
import com.lorrovik.tv30nama.ui.composables.NamaButton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DubListItemContent(
    private val items: List<Dub>,
    private val focusRequester: FocusRequester,
    private val selectedDub: State<String?>,
    private val playerViewModel: VideoPlayerViewModel,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val itemsInlined: List<Dub>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        val modifier = Modifier.focusRequester(focusRequester)
        val isSelected = item.value == selectedDub.value
        val value = item.name

        // Positional arguments follow the named order used by the episode buttons: modifier,
        // click, focus change, text, four colours, text size, scale animation off, shadow off.
        NamaButton(
            modifier,
            {
                playerViewModel._selectedDub.value = item.value
                // setDub runs after the new value is stored, so it sees this dub in _selectedDub.
                playerViewModel.setDub()
            },
            {
                // Keep the focused dub in view, together with the one before it
                if (it.isFocused) {
                    coroutineScope.launch {
                        // Example: index 0 gives -1, clamped to 0; index 4 scrolls to item 3,
                        // leaving one entry above the focused one.
                        listState.animateScrollToItem((index - 1).coerceIn(0, itemsInlined.size))
                    }
                }
            },
            value,
            colorResource(R.color.color_fonts_50),
            colorResource(R.color.color_bg_8),
            colorResource(R.color.color_fonts_900),
            colorResource(R.color.color_bg_2),
            R.string.font_size_h5,
            false,
            false,
            selected = isSelected
        )
    }
}
