/*
 * Key-click callback that ignores the key string it receives.
 */
package com.lorrovik.tv30nama.ui.searchPage

internal object KeyboardKeyClickDefault : (String) -> Unit {

    override fun invoke(it: String) {
    }
}
