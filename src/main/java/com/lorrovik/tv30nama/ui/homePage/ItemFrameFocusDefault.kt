package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.ui.focus.FocusState

// Default focus listener that ignores focus changes
internal object ItemFrameFocusDefault : (FocusState) -> Unit {
    /**
     * Focus events passed here are dropped, so callers that need focus must supply their own
     * listener.
     */
    override fun invoke(it: FocusState) {}
}
