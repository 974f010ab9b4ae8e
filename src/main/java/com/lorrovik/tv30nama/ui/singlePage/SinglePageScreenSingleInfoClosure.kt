package com.lorrovik.tv30nama.ui.singlePage

/**
 * Shared no-op callback for the info action; invoking it changes no state.
 */
object SinglePageScreenSingleInfoClosure : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
