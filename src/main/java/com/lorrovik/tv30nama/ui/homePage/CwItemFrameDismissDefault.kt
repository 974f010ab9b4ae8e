/*
 * No-op dismiss callback: invoking it does nothing and returns Unit.
 */
package com.lorrovik.tv30nama.ui.homePage


internal object CwItemFrameDismissDefault : Function0<Unit> {
    override fun invoke() {
    }
}
