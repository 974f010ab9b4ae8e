package com.lorrovik.tv30nama.ui.searchPage

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * After 100 ms, lifts the key to z-index 1 while focused, otherwise 0; cancellation skips the
 * update.
 */
internal class RaiseFocusedKeysUtilKey(
    private val zIndex: MutableState<Float>,
    private val focusState: FocusState
) : suspend (CoroutineScope) -> Unit {

    /**
     * Same logic as RaiseFocusedKeyboardKey, applied to the utility keys; change both together.
     * With overlapping calls, the last delay to end decides the z-index.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Short pause, then the focused key is drawn above its neighbours
        delay(100)
        // Focus is read after the delay, so a key that lost focus during the wait drops back to 0.
        zIndex.value = if (focusState.isFocused) 1f else 0f
    }
}
