/*
 * A singleton () -> Unit whose invoke does nothing, usable as an empty callback.
 */
package com.lorrovik.tv30nama.ui.mainPage

internal object SideBarItemFocusChangeDefault : () -> Unit {
    override fun invoke() {}
}
