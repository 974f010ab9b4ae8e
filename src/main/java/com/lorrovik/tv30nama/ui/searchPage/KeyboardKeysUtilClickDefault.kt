/*
 * Utility-key click callback that has no effect.
 */
package com.lorrovik.tv30nama.ui.searchPage

internal object KeyboardKeysUtilClickDefault : () -> Unit {

    override fun invoke() {
    }
}
