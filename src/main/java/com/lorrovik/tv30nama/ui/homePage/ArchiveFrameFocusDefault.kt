/*
 * A focus-change handler that does nothing with the state it gets.
 */
package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.ui.focus.FocusState

internal object ArchiveFrameFocusDefault : Function1<FocusState, Unit> {
    override fun invoke(it: FocusState) {
    }
}
