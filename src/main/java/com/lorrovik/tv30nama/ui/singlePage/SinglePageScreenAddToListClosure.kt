package com.lorrovik.tv30nama.ui.singlePage

/**
 * Shared no-op callback for the add-to-list action; invoking it changes no state.
 */
object SinglePageScreenAddToListClosure : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
