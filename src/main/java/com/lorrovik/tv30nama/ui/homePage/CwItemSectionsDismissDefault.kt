/*
 * Empty dismiss callback; calling it has no effect.
 */
package com.lorrovik.tv30nama.ui.homePage


internal object CwItemSectionsDismissDefault : Function0<Unit> {
    override fun invoke() {
    }
}
