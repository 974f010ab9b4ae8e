/*
 * Module-internal click callback; invoking it does nothing and returns Unit.
 */
package com.lorrovik.tv30nama.ui.playground

internal object ScaleTestSecondClick : Function0<Unit> {
    override fun invoke() {}
}
