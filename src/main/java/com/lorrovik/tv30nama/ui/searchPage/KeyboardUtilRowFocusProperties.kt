/*
 * Focus-properties callback that leaves every property as it was received.
 */
package com.lorrovik.tv30nama.ui.searchPage

import androidx.compose.ui.focus.FocusProperties

internal object KeyboardUtilRowFocusProperties : (FocusProperties) -> Unit {

    override fun invoke(focusProperties: FocusProperties) {
    }
}
