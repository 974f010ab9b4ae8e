/*
 * A singleton zero-argument callback whose invoke does nothing.
 */
package com.lorrovik.tv30nama.ui.singlePage

object SingleLoginButtonClickDefault : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
