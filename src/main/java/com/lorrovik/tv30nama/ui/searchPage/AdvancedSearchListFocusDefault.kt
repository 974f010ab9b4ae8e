/*
 * No-op focus callback for the advanced search list.
 */
package com.lorrovik.tv30nama.ui.searchPage

internal object AdvancedSearchListFocusDefault : Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
