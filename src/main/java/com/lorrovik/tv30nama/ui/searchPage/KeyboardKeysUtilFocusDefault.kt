/*
 * Utility-key focus callback that has no effect.
 */
package com.lorrovik.tv30nama.ui.searchPage

internal object KeyboardKeysUtilFocusDefault : () -> Unit {

    override fun invoke() {
    }
}
