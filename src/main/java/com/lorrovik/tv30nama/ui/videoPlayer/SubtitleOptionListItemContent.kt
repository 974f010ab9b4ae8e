/*
 * Renders one subtitle setting option as a NamaButton. Its click passes the option text to
 * onClick, and its focus gain runs onFocus and scrolls the list. items supplies the entry for
 * index, while options only bounds the scroll target.
 */
package com.lorrovik.tv30nama.ui.videoPlayer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.colorResource

import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.composables.NamaButton
import com.lorrovik.tv30nama.util.SubSetting

import kotlinx.coroutines.CoroutineScope

class SubtitleOptionListItemContent(
    private val items: List<String>,
    private val focusRequester: FocusRequester,
    private val onClick: (String) -> Unit,
    private val subSettingDelegate: State<SubSetting?>,
    private val onFocus: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val options: List<String>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // While subSettingDelegate holds null, every comparison below is false and no option is
        // marked. Otherwise the same text is marked in any list where one of the four fields
        // equals it.
        val it = items[index]

        // An option is marked when it matches any of the current subtitle settings
        val isSelected =
            subSettingDelegate.value?.language == it ||
                    subSettingDelegate.value?.backgroundColor == it ||
                    subSettingDelegate.value?.textColor == it ||
                    subSettingDelegate.value?.fontSize == it

        // Every option gets the same focusRequester. The click handler is remembered per onClick
        // and option text, while a new SubtitleOptionFocusChange is built on each recomposition.
        NamaButton(
            modifier = Modifier.focusRequester(focusRequester),
            buttonClick = remember(onClick, it) {
                SubtitleOptionClick(onClick, it)
            },
            buttonFocusChange = SubtitleOptionFocusChange(
                onFocus, coroutineScope, listState, index, options
            ),
            buttonText = it,
            textColor = colorResource(id = R.color.color_fonts_50),
            buttonBackgroundColor = colorResource(id = R.color.color_bg_8),
            focusedTextColor = colorResource(id = R.color.color_fonts_900),
            focusedButtonBackgroundColor = colorResource(id = R.color.color_bg_2),
            textSize = R.string.font_size_h5,
            scaleShouldBeAnimated = false,
            shadowEnabled = false,
            selected = isSelected,
        )
    }
}
