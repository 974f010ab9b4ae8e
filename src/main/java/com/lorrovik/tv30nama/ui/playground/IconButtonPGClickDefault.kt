/*
 * Shared click callback object that ignores every call and returns Unit.
 */
package com.lorrovik.tv30nama.ui.playground

object IconButtonPGClickDefault: Function0<Unit> {
    override fun invoke() {}
}
