/*
 * Renders one entry of a player setting list, used for both quality and channel choices as chosen
 * by type. Clicking stores the entry in the matching view model field, reloads the source only
 * when it changed, and toggles the selection. Focusing runs onFocus and scrolls the list. One
 * fixed entry is bound to the requester and asks for focus when composed.
 */
package com.lorrovik.tv30nama.ui.videoPlayer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.colorResource
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.composables.NamaButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SettingListItemContent(
    private val items: List<String>,
    private val focusRequester: FocusRequester,
    private val selectedChannelState: State<String?>,
    private val selectedQualityState: State<String?>,
    private val type: String,
    private val playerViewModel: VideoPlayerViewModel,
    private val onFocus: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val itemsInlined: List<String>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope, index: Int) {
        with(item) {
            val currentItem = items[index]
            // Only the automatic option is bound to the requester, as it is the one to take focus.
            val itemModifier = if (currentItem == "خودکار") Modifier.focusRequester(focusRequester) else Modifier
            // The check mark shows if the item matches the selection of this list's type.
            val isSelectedItem =
                if (type == "quality") selectedQualityState.value == currentItem else selectedChannelState.value == currentItem
            // getItemText gives the shown label only; the raw entry is what gets compared and
            // stored.
            val itemText = getItemText(currentItem)
            NamaButton(
                modifier = itemModifier,
                buttonClick = {
                    if (type == "quality") {
                        // Example: clicking the quality already stored skips setSrc, but
                        // toggleQualitySelection below still runs, so the selection is toggled
                        // either way.
                        if (playerViewModel._selectedQuality.value != currentItem) {
                            playerViewModel._selectedQuality.value = currentItem
                            playerViewModel.setSrc()
                        }
                    } else {
                        if (playerViewModel._selectedChannel.value != currentItem) {
                            playerViewModel._selectedChannel.value = currentItem
                            playerViewModel.setSrc()
                        }
                    }
                    playerViewModel.toggleQualitySelection()
                },
                buttonFocusChange = { isFocused ->
                    if (isFocused.isFocused) {
                        // onFocus runs at once; the scroll is launched and finishes later.
                        onFocus()
                        coroutineScope.launch {
                            // Example: index 0 gives -1, clamped to 0; index 3 scrolls to 2, so
                            // the entry above stays in view.
                            listState.animateScrollToItem((index - 1).coerceIn(0, itemsInlined.size))
                        }
                    }
                },
                buttonText = itemText,
                textColor = colorResource(id = R.color.color_fonts_50),
                buttonBackgroundColor = colorResource(id = R.color.color_bg_8),
                focusedTextColor = colorResource(id = R.color.color_fonts_900),
                focusedButtonBackgroundColor = colorResource(id = R.color.color_bg_2),
                textSize = R.string.font_size_h5,
                scaleShouldBeAnimated = false,
                shadowEnabled = false,
                selected = isSelectedItem,
            )
            // The automatic option takes the focus
            if (currentItem == "خودکار") {
                // Runs once when the option enters composition, after its requester is attached.
                LaunchedEffect(Unit) {
                    // A lazy list disposes entries that scroll out, so this entry requests focus
                    // again each time it comes back into composition.
                    focusRequester.requestFocus()
                }
            }
        }
    }
}
