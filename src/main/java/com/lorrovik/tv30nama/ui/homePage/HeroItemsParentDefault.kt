/*
 * No-op callback; invoking it does nothing.
 */
package com.lorrovik.tv30nama.ui.homePage

object HeroItemsParentDefault : () -> Unit {
    override fun invoke() {
    }
}
