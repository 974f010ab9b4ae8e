/*
 * Focus listener that calls onFocus on each change whose new state is focused.
 */
package com.lorrovik.tv30nama.ui.videoPlayer

import androidx.compose.ui.focus.FocusState

internal class EpisodeFocusChange(private val onFocus: () -> Unit) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) onFocus()
    }
}
