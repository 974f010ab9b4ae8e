/*
 * Suspending action that waits 100 ms, then sets focusedRow to "1". If the coroutine is cancelled
 * during the delay, the row stays unchanged.
 */
package com.lorrovik.tv30nama.ui.searchPage

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class FocusKeyboardFaRow1(
    private val focusedRow: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Short pause before the focused row is switched
        delay(100)
        focusedRow.value = "1"
    }
}
