/*
 * A singleton zero-argument callback whose invoke does nothing.
 */
package com.lorrovik.tv30nama.ui.singlePage

object BottomTabItemsClickDefault : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
