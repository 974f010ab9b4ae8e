/*
 * Click callback object whose invocation does nothing and returns Unit.
 */
package com.lorrovik.tv30nama.ui.playground

object ScaleTestFirstClick: Function0<Unit> {
    override fun invoke() {}
}
