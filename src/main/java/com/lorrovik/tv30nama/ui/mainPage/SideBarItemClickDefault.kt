/*
 * A singleton no-op function object, usable wherever a () -> Unit callback is needed.
 */
package com.lorrovik.tv30nama.ui.mainPage

internal object SideBarItemClickDefault : () -> Unit {
    override fun invoke() {}
}
