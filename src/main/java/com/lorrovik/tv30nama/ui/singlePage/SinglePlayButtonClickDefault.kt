package com.lorrovik.tv30nama.ui.singlePage

/**
 * Shared no-op callback for the play button; invoking it changes no state.
 */
object SinglePlayButtonClickDefault : () -> Unit {
    /**
     * One shared, stateless instance, so it compares equal wherever it is passed.
     */
    override fun invoke() {
        // No operation
    }
}
