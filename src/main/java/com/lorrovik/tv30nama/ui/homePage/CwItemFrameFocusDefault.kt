/*
 * Focus listener that ignores every FocusState it is given.
 */
package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.ui.focus.FocusState

internal object CwItemFrameFocusDefault : Function1<FocusState, Unit> {
    override fun invoke(it: FocusState) {
    }
}
