/*
 * Module-internal focus callback that discards each FocusState it is handed.
 */
package com.lorrovik.tv30nama.ui.playground

import androidx.compose.ui.focus.FocusState

internal object IconButtonPGFocusDefault: (FocusState) -> Unit {
    override fun invoke(it: FocusState) {}
}
