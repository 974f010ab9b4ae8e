/*
 * Suspending action that waits 100 ms, then sets focusedRow to "4". Cancelling it during the delay
 * leaves focusedRow as it was.
 */
package com.lorrovik.tv30nama.ui.searchPage

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class FocusKeyboardFaRow4(
    private val focusedRow: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Short pause before the focused row is switched
        delay(100)
        focusedRow.value = "4"
    }
}
