package com.lorrovik.tv30nama.ui.playground

/**
 * A no-op action; invoking it has no effect.
 */
object PlaygroundComposablesScaleTestClosure1x1: Function0<Unit> {
    override fun invoke() {}
}
