/*
 * Empty parent callback that does nothing when called.
 */
package com.lorrovik.tv30nama.ui.homePage

internal object HomePageItemsParentDefault : () -> Unit {
    override fun invoke() {}
}
